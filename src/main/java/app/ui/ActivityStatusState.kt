/*
 * Active flag plus status text; toString prints only the event type, not the text.
 */
package app.ui

data class ActivityStatusState(
    val isActive: Boolean = false,
    val text: ActivityStatusTextWithType = ActivityStatusTextWithType.EMPTY
) {
    override fun toString(): String = "isActive $isActive, text ${text.eventTypeEnum}"
}
