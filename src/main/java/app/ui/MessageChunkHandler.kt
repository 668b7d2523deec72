/*
 * Applies a chunk result to its message and tells the operator handler about the outcome. invoke
 * stores the result's message in the shared box and tags it with the originating request. It then
 * branches on the mix-feed status: status 2 is saved as-is, status 4 is marked failed, and any
 * other status is forced to 4, saved, and closes the dispatch.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult
import unnamed.MessageAction2
import unnamed.MessageActionImpl
import unnamed.MessageConfig2
import unnamed.UpdateCommonInfo
import kotlin.math.max

class MessageChunkHandler(
    private val message: ValueBox<Message?>,
    private val result: MessageChunkResult,
    private val batchId: TakoOpChunkRequest,
    private val sendFn: MessageOperatorHandler,
    private val action: MessageActionImpl,
    private val h: IntHolder,
    private val u: IntHolder,
    private val position: UpdateCommonInfo,
    private val config: MessageConfig2
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The box is overwritten even with null, so any holder of it sees this result's message.
        message.element = result.messages
        result.messages?.let { msg ->
            TakoCallbacks.onUserAction?.invoke(msg.uuid, p1)
            msg.requestMessageData = batchId
            when {
                msg.mixFeed()?.status == 2 -> {
                    sendFn.updateOn(action, false)
                    sendFn.saveAndNotifyOperator(msg, false)
                    // The code sent is the larger of the two counters; for example, h=2 and u=5
                    // give 5.
                    sendFn.notifyMessageState(msg, action, max(h.element, u.element), position)
                    sendFn.notifyMessageChanged(
                        msg, action, max(h.element, u.element),
                        commonInfo = position, extra = result.extra
                    )
                }
                msg.mixFeed()?.status == 4 -> {
                    sendFn.updateOn(action, false)
                    sendFn.markMessageFailed(msg, config)
                    sendFn.notifyMessageState(msg, action, max(h.element, u.element), position)
                    sendFn.notifyMessageChanged(
                        msg, action, max(h.element, u.element),
                        commonInfo = position, extra = result.extra
                    )
                }
                else -> {
                    // This branch is also reached when mixFeed() is null.
                    msg.status = 4
                    sendFn.saveMessage(msg, config)
                    sendFn.notifyMessageState(msg, action, max(h.element, u.element), position)
                    MessageOperatorHandler.finishDispatch(action)
                    val element = message.element
                    // Prompt extraction is queued only for a non-empty reply id other than "0";
                    // the box holds the same message that was set at the top.
                    if (TextHelper.notEmpty(element?.replyMsgId) && element?.replyMsgId != "0") {
                        TaskLauncher.submit(MessageAction2.LaunchMode.IMMEDIATE, { }) {
                            sendFn.triggerPromptExtraction(action)
                        }
                    }
                }
            }
        }
    }
}
