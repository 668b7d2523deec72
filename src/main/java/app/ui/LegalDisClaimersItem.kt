/*
 * A list entry keyed by uuid that treats any SlotGroupItem as the same item.
 */
package app.ui

data class LegalDisClaimersItem(
    val uuid: String,
) : SlotGroupItem(uuid, EdgeEvent.START) {

    override val key: String
        get() = uuid

    override fun areItemTheSame(other: DiffItem?): Boolean {
        return other is SlotGroupItem
    }
}
