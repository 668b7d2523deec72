/*
 * Handles a bridge call that marks a conversation read and answers through the completion block.
 * An empty or null uuid clears the whole conversation's unread count. Otherwise the message with
 * that uuid is looked up in the container's latest message list, and its index becomes the new
 * read index. A result with code 1 is sent on success. Every exit path closes the trace section it
 * opened.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageListComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer

class MarkConversationReadCoroutine2(
  private val params: MarkConversationReadParams,
  private val bridgeContext: PigeonConnectionManager,
  private val completion: CompletionBlock<MarkConversationReadResult>,
  private val apiName: String,
  private val container: PigeonConversationDetailContainer
) {
  suspend fun markRead() {
    TraceUtil.beginSection("EcimMarkConversationReadMethodIDL@4e8a.handle\$1\$1")
    if (params.uuid.isNullOrEmpty()) {
      bridgeContext.client.getConversationListManager_2().clearUnread(params.conversationId)
    } else {
      // Any failure, including no message with a matching uuid (first throws), yields null instead
      // of propagating.
      val readIndex: Long? = runCatching {
        container.fetchMessagesAsync(PigeonMessageListComponentApi::class)
          .getMessageListState().asLastList().first { it.uuid == params.uuid }.index
      }.getOrNull()
      if (readIndex == null) {
        // Error 1006 is returned, and the method exits without touching the read index or sending
        // a success result.
        completion.sendError(1006, "msg is null")
        TraceUtil.endSection("EcimMarkConversationReadMethodIDL@4e8a.handle\$1\$1")
        return
      }
      bridgeContext.client.pigeonIMClient.imClient.conversationListModel().also {
        it.updateReadIndex(readIndex, params.conversationId)
      }
    }
    completion.sendResult(createModelFor(apiName, MarkConversationReadResult::class).apply {
      code = 1
    })
    TraceUtil.endSection("EcimMarkConversationReadMethodIDL@4e8a.handle\$1\$1")
  }
}
