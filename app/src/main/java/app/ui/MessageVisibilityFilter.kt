/*
 * Decides from an event, the current messages and a predicate whether to show.
 */
package app.ui

interface MessageVisibilityFilter {
    fun shouldShow(
        event: NoDataEvent,
        messages: List<ChatMessage?>,
        predicate: (ChatMessage?) -> Boolean
    ): Boolean
}
