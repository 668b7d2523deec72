/*
 * A sent message shows when the predicate rejects it and its status is neither 2 nor 3; a no-data
 * event follows its scroll-to-bottom flag; every other event hides.
 */
package app.ui

class BasicVisibilityFilter : MessageVisibilityFilter {
    override fun shouldShow(
        event: NoDataEvent,
        messages: List<ChatMessage?>,
        predicate: (ChatMessage?) -> Boolean
    ): Boolean {
        if (event is OnSendMessageEvent) {
            return !(predicate(event.message)) &&
                   event.message.msgStatus != 2 &&
                   event.message.msgStatus != 3
        }

        if (event is NoDataMsgEvent) {
            return event.isScrollToBottom
        }
        return false
    }
}
