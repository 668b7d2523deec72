/*
 * Decides whether an incoming message event is shown, with a rule per event type: sent messages
 * pass unless the predicate matches or their status is 2 or 3, queries always pass, batches and
 * card-type messages pass only when the list is at its top, and deletions pass by the type of the
 * last removed message. Both lazy holders are resolved on every top check.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.isFakeMessage
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager

class ChatListVisibilityFilter(
    val layoutManagerLazy: DeferredValue2<out ChatLinearLayoutManager>,
    val submitterLazy: DeferredValue2<out MessageListSubmitter>
) : MessageVisibilityFilter {

    /**
     * True only when the first visible item is at position 0 or below, so a negative position also
     * counts, and the submitter reports it is attached.
     */
    fun isAtTop(): Boolean {
        return layoutManagerLazy.value.findFirstVisibleItemPosition() <= 0 &&
               submitterLazy.value.isAttached()
    }

    override fun shouldShow(
        event: NoDataEvent,
        messages: List<ChatMessage?>,
        predicate: (ChatMessage?) -> Boolean
    ): Boolean {
        if (event is OnSendMessageEvent) {
            return !predicate(event.message) &&
                   event.message.msgStatus != 2 &&
                   event.message.msgStatus != 3
        }

        if (event is QueryMessageEvent) {
            return true
        }

        if (event is BatchMessageEvent) {
            return isAtTop()
        }

        if (event is SingleMessageEvent) {
            // 状态不是 SUCCESS 时不显示
            if (event.status != StatusCodes2.SUCCESS) {
                return false
            }

            val msg = event.message
            if (msg.msgType == 4058) {
                return false
            }

            // 以下类型直接放行
            if (msg.msgType != 4000 &&
                msg.msgType != 4007 &&
                msg.msgType != 4011 &&
                msg.msgType != 4008 &&
                msg.msgType != 4013 &&
                msg.msgType != 4010
            ) {
                // Only types outside the six listed reach here; a successful type 4000 message,
                // for example, skips these checks and returns true below.
                if (MessageHelper2.isCardType(msg)) {
                    return isAtTop()
                }

                // A message that is neither fake nor matched by the predicate shows; otherwise the
                // result depends on the first message in the list.
                if (!(isFakeMessage(msg) || predicate(msg))) {
                    return true
                }

                // 根据列表首条消息的类型决定
                val firstMsg = ListUtils17.getOrNull(0, messages) as ChatMessage?
                return firstMsg != null &&
                        (PhotoSwapUtils.isPhotoSwapMsgType(firstMsg) || firstMsg.msgType == 1813)
            }
            // Reached only by the six listed types, which show whatever their fake status or
            // predicate result.
            return true
        }

        // An empty deletion never shows; otherwise only the last removed message counts, so
        // removing types [4000, 4008] shows while [4008, 4000] does not.
        if (event is MessageDeleteEvent) {
            return event.messages.isNotEmpty() &&
                   (ListUtils17.last(event.messages).msgType == 4007 ||
                    ListUtils17.last(event.messages).msgType == 4008 ||
                    ListUtils17.last(event.messages).msgType == 4010)
        }

        if (event is NoDataMsgEvent) {
            return event.isScrollToBottom
        }

        return false
    }
}
