/*
 * Only nleTrackSlot is public; the two indices and commitLevel are private but still take part in
 * equality.
 */
package app.ui

data class MainTrackSlotMoveEvent(
    val nleTrackSlot: Any? = null,
    private val fromIndex: Int = 0,
    private val toIndex: Int = 0,
    private val commitLevel: Any? = null,
)
