/*
 * A NoDataEvent carrying a list of ChatMessage4 items.
 */
package app.ui

data class OnResolveMsgGapEvent(
    val list: List<ChatMessage4>
) : NoDataEvent
