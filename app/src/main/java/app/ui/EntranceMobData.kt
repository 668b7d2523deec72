/*
 * Carries an event name plus optional sticker, music and timing fields, all defaulting to null.
 */
package app.ui

data class EntranceMobData(
    val eventName: String,
    val propSelectedFrom: String? = null,
    val musicId: String? = null,
    val stickerId: String? = null,
    val firstCrossShownTimeMs: Long? = null,
)
