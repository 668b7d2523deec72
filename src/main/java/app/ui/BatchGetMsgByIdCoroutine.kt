/*
 * Forwards a batch message lookup to the center's use case between MethodTracer begin and end
 * calls. The keys, flags, callback and both optional conversation identifiers pass through in
 * constructor order, with nulls forwarded as given.
 */
package app.ui

import com.bytedance.im.core.proto.MessageKey

class BatchGetMsgByIdCoroutine(
    private val center: DefaultIMUseCaseCenter,
    private val messageKeys: List<MessageKey>,
    private val flags: Int,
    private val callback: ContentUpdateCallback<Boolean>,
    private val conversationShortId: Long?,
    private val conversationId: String?
) {
    suspend fun execute() {
        MethodTracer.begin("DefaultIMUseCaseCenter@568c.batchGetMsgById\$1")
        center.useCases.batchGetMsgByIdUseCase().batchGetMsgById(messageKeys, flags, callback, conversationShortId, conversationId)
        MethodTracer.end("DefaultIMUseCaseCenter@568c.batchGetMsgById\$1")
    }
}
