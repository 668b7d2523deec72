/*
 * A listener for one sent message, sourceMessage, that updates the view model when that message's
 * status changes or a reply is delivered. Each handled path first removes this listener from
 * viewModel.listeners. It then applies batch updates built from a copy of the source message,
 * inserts messages, and adjusts isWaitingReply or playingCardUuid through setState. The add and
 * remove callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import unnamed.BotSessionRecord
import unnamed.UpdateCommonInfo

class MessageStatusCallback(
    val viewModel: MessageViewModel,
    val sourceMessage: Message?,
) : SugMessageCallback {

    override fun onMessageAdded(message: Message?) {
    }

    override fun onMessageRemoved(message: Message?) {
    }

    override fun onMessageStatusChanged(
        message: Message?,
        code: Int,
        reason: String?,
        extraInfo: Map<String?, String?>?,
    ) {
        // Only status 3 is handled here. A null message throws at the !! before any check. On a
        // match, the listener unregisters and the message is set to status 6 and inserted with
        // that status.
        if (message!!.status == 3) {
            this.viewModel.listeners.remove(this)
            message.status = 6
            this.viewModel.insertMessage(message, false, 6)
            val copyMessage = Message.copyMessage(this.sourceMessage, null, false, 0, false, -33554433, 16383)
            // The same batch update of the source copy is passed both as the first argument and as
            // the only list element.
            this.viewModel.updateMessagesBatch(
                buildBatchUpdate(copyMessage, listOf(3)),
                listOf(buildBatchUpdate(copyMessage, listOf(3))),
                false,
            )
            // Clears the waiting flag so the page no longer expects a reply for this send.
            this.viewModel.setState { it.copy(isWaitingReply = false) }
        }
    }

    override fun onMessageDelivered(
        message: Message?,
        extraType: Int,
        isSuccess: Boolean,
        reason: String?,
        position: Int,
        str: String?,
        extras: Extra?,
        feedField: String?,
        feedFieldRes: String?,
        level: Int?,
        reserveField1: String?,
        pushMobParams: PushMobParams?,
        clientExtra: Map<String?, String?>?,
    ) {
        // Removal happens before any check, so every delivery callback unregisters the listener,
        // even when the message below is rejected.
        this.viewModel.listeners.remove(this)
        // Continues only for a valid message whose replyMsgId is non-empty and not "0"; anything
        // else just ends after unregistering.
        if (MessageUtils.isValidMessage(message) && StringUtils.isNotEmpty(message!!.replyMsgId) && message.replyMsgId != "0") {
            if (MessageUtils.isTransitState(message)) {
                this.viewModel.setState { it.copy(isWaitingReply = false) }
            }

            if (!MessageUtils.hasReplyContent(message)) {
                // The reply carries nothing to show, so the pending source message is dropped
                this.viewModel.markUuidsState(
                    BotSessionRecord(
                        BotSessionRecord.EventType.DELETE,
                        listOf(this.sourceMessage),
                        commonInfo = UpdateCommonInfo(),
                    ),
                    false,
                )
                return
            }
            // The reply copy and the source copy each get a batch update in the list, while the
            // source copy alone goes first. The reply copy is then inserted with status 2.
            val copyMsg2 = Message.copyMessage(message, null, true, 0, false, -33554433, 16383)
            val copyMsg3 = Message.copyMessage(this.sourceMessage, null, false, 0, false, -33554433, 16383)
            this.viewModel.updateMessagesBatch(
                buildBatchUpdate(copyMsg3, listOf(3)),
                listOf(buildBatchUpdate(copyMsg2, listOf(3)), buildBatchUpdate(copyMsg3, listOf(3))),
                true,
            )
            message.status = 9
            this.viewModel.insertMessage(copyMsg2, true, 2)
            val feed = copyMsg3.feed()
            // Only a source copy whose feed has cardType 301 sets playingCardUuid to its uuid; a
            // null feed skips this.
            val isFeedTypeCard = (feed != null) && feed.cardType == 301
            if (isFeedTypeCard) {
                val uuid = copyMsg3.uuid
                this.viewModel.setState { it.copy(playingCardUuid = uuid) }
            }
        }
    }
}
