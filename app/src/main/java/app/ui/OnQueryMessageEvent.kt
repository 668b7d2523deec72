/*
 * Carries a page of queried messages, plus their direction, source and start index.
 */
package app.ui

data class OnQueryMessageEvent(
    val list: List<ChatMessage4>,
    val direction: Int,
    val from: String?,
    val startIndex: Long?
) : NoDataEvent
