package app.ui

import kotlin.Unit
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AFwS248S0000000_19
import kotlinx.coroutines.CoroutineScope

class NewMessageSyncCoroutine(
    private val `$receiveTime`: Long,
    private val `$acquireTime`: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("TakoWsClient@7403.handleNewMessageSync${'$'}1")

        // The last argument is the default-parameter bit mask.
        val repository = RetryHelper.`createRetry$default`(RetryHelper.INSTANCE, Logger.INSTANCE, AFwS196S0000000_19.`get$arr$`(702), null, null, null, null, 1L, 1, 0, 0, false, false, null, null, AFwS248S0000000_19.`get$arr$`(996), false, null, 228988)

        repository.loadConversationInfoWithDefaults(false, false, false, 0, null, false, null)

        val retryResult = repository.fetchConversation()

        if (retryResult.lastMessageTime < `$receiveTime`) {

            val extraMap = mutableMapOf<String, String>(
                "ws_receive_message_timestamp" to `$acquireTime`.toString()
            )

            val stateRequest = ConversationRequestFactory.createStateRequest(repository, true, 7, extraMap)
            repository.messageOperatorHandler.sendRequest(stateRequest)
        }

        TraceSection.end("TakoWsClient@7403.handleNewMessageSync${'$'}1")
    }
}
