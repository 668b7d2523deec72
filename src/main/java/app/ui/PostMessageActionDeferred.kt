/*
 * Posts an action for one message to the chat action API and, on success, replaces the message's
 * protobuf content with the Base64-decoded payload from the response. It then clears local cache
 * entry 501, resubmits the message through the repository's retryMessage and returns success. A
 * null API, a null response, a non-zero status code or a missing payload is logged and returned as
 * a failure. Thrown errors are caught and logged with the ApiException response body when there is
 * one, then returned as a failure.
 */
package app.ui

import android.util.Base64
import com.ss.android.ugc.tools.chat.services.CreationChatMessageActionRequestBody
import com.ss.android.ugc.tools.chat.services.IAiChatMessageActionAPI
import okio.ByteString

class PostMessageActionDeferred(
    private val message: Message,
    private val request: ChatMessageRequest,
    private val service: AiChatGenerateService,
) {
    suspend fun run(): Result<Unit> =
        try {
            val body =
                CreationChatMessageActionRequestBody(
                    message.msgId.toString(),
                    message.conversationId,
                    message.conversationShortId.toString(),
                    request.value,
                )
            val response =
                (AiChatApiHolder.api.value as IAiChatMessageActionAPI?)?.postCreationChatMsgAction(
                    body,
                )
            // Only status_code 0 counts; a 0 status with a null contentPb still takes the failure
            // branch and logs that status.
            val contentPb =
                response?.takeIf { it.status_code == 0 }
                    ?.contentPb
            if (contentPb == null) {
                val errorMessage =
                    "API Error: status_code=${response?.status_code}, " +
                            "message=${response?.status_msg}"
                log("AiChatGenerateService", "postMessageAction Failed: $errorMessage", null)
                Result.failure(RuntimeException(errorMessage))
            } else {
                // Base64.decode throws IllegalArgumentException on malformed input, and the outer
                // catch turns that into a failure Result.
                val byteString =
                    ByteString.of(
                        *Base64.decode(contentPb, Base64.DEFAULT),
                    )
                message.setContentPB(byteString)
                // 清空 501
                message.putLocalCache(501, null)

                val imService: IConversationRepository = ImServices.getImService()
                val callback: Callback<Message> =
                    object : Callback<Message> {
                        override fun onFailure(error: Throwable?) {
                        }

                        override fun onSuccess(result: Message?) {
                        }
                    }
                // The callback ignores the outcome, so the returned Result reports only that the
                // content was replaced and the retry was submitted.
                imService.retryMessage(
                    CardUpdateEvent(
                        tag = "AiChatGenerateService",
                    ),
                    message,
                    callback,
                )
                Result.success(Unit)
            }
        } catch (throwable: Throwable) {
            // 异常时附带服务端返回内容记录日志
            val error =
                throwable
                    .takeIf { it is ApiException }
                    ?.let { (it as ApiException).response }

            log(
                "AiChatGenerateService",
                "postMessageAction Error:  $error",
                throwable,
            )
            Result.failure(throwable)
        }
}
