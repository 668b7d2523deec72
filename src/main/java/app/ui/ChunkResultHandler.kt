/*
 * Applies one chunk result to the chat session. It stores the chunk's message in messageRef, tags
 * its chunk source, then branches on the status of the message's mix feed. Feed status 2 and 4
 * both go through handleFailure, sendToQueue and dispatchToQueue, stamped by markSent or
 * fillConversationDefaults respectively. Any other state sets status 4, queues the message, runs
 * retryIfNeeded and may schedule a reply follow-up.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageChunkResult

class ChunkResultHandler(
    private val messageRef: ValueBox<Message?>,
    private val chunkResult: MessageChunkResult,
    private val chunkSource: ChunkSource,
    private val operator: ChatSession4,
    private val request: MessageAction2,
    private val leftIndex: IntHolder,
    private val rightIndex: IntHolder,
    private val callback: CommonInfo,
    private val config: MessageConfig2
) : () -> Unit {
    override fun invoke() {
        messageRef.element = chunkResult.messages
        // A null messages value is still written to messageRef before returning, so the holder
        // ends up null.
        val message = messageRef.element ?: return
        message.chunkSource = chunkSource
        val feed = message.getMixFeed()
        if (feed != null && feed.status == 2) {
            operator.handleFailure(request)
            operator.markSent(message)
            // The larger index goes to sendToQueue as the index and to dispatchToQueue as its type
            // argument; e.g. left 3 and right 5 give 5.
            operator.sendToQueue(message, request, Math.max(leftIndex.element, rightIndex.element), callback)
            operator.dispatchToQueue(
                message,
                request,
                Math.max(leftIndex.element, rightIndex.element),
                callback = callback,
                extra = chunkResult.extra
            )
        } else {
            val nextFeed = message.getMixFeed()
            if (nextFeed != null && nextFeed.status == 4) {
                operator.handleFailure(request)
                ChatSession4.fillConversationDefaults(message, config)
                operator.sendToQueue(message, request, Math.max(leftIndex.element, rightIndex.element), callback)
                operator.dispatchToQueue(
                    message,
                    request,
                    Math.max(leftIndex.element, rightIndex.element),
                    callback = callback,
                    extra = chunkResult.extra
                )
            } else {
                message.status = 4
                val maxIndex = Math.max(leftIndex.element, rightIndex.element)
                operator.sendToQueue(message, request, maxIndex, callback)
                ChatSession4.retryIfNeeded(request)
                val element = messageRef.element
                // A ReplyFollowUpAction is scheduled only when replyMsgId is present and not "0".
                if (element?.replyMsgId.isNotNullOrEmpty() && element?.replyMsgId != "0") {
                    MessageJobFactory.createJob(ExecMode.IMMEDIATE) {
                        ReplyFollowUpAction(operator).invoke()
                    }
                }
            }
        }
    }
}
