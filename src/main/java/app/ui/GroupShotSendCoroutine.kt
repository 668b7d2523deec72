/*
 * Sends one AI group-shot request for each session id in the publish arguments and passes each
 * outcome to a success or failure callback. The request creates a shot or joins one, chosen by the
 * type of the shot source. Session ids are paired with uuidList by position, and each conversation
 * is looked up in the TIKTOK_SOCIAL_IM store. Both kinds of request carry the same image info and
 * the uuidMapper result. Success takes a non-null response with status_code 0; a null response,
 * any other code or a thrown exception takes the failure callback.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.creation.sender.IAIGroupShotApiService
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sdk.chat.feature.camera.publisher.auth.AIGroupShotCreateData
import com.ss.android.ugc.aweme.im.sdk.chat.feature.camera.publisher.auth.AIGroupShotJoinData
import com.ss.android.ugc.aweme.im.sdk.chat.feature.camera.publisher.auth.AIShotImageInfo
import kotlin.jvm.internal.AwS19S2200000_10
import kotlin.jvm.internal.AwS9S3300000_10

class GroupShotSendCoroutine(
    private val shotSource: ShortVideoPublishArgs,
    private val uuidList: List<String>,
    private val senderName: String,
    private val senderAvatar: String,
    private val imageSpec: ProgressInfo2,
    private val uuidMapper: (String) -> String,
    private val callbacks: AIGroupShotMode,
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("AIGroupShotSender@665.initiateProcess\$2\$onSuccess\$1")
        for ((index, uuid) in shotSource.getSessionIds().withIndex()) {
            // A null result for this index skips the session id, and neither callback runs for it.
            val uuidValue = ListUtils10.getOrNull(index, uuidList) ?: continue
            val store = ConversationManager2.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
            // A session id with no stored conversation is also skipped silently.
            val conv = store.getConversation(uuid) ?: continue
            // This label goes to both callbacks below, so one pair of callback types serves create
            // and join alike.
            val action = when (shotSource) {
                is JoinData -> "join"
                is CreateData -> "create"
            }

            val onSuccess = AwS19S2200000_10(action, uuidValue, shotSource, callbacks, 0)
            // Both callbacks are built before the request. Only the failure callback also gets the
            // session id and the conversation.
            val onFail = AwS9S3300000_10(action, shotSource, uuid, conv, uuidValue, callbacks, 0)

            when (shotSource) {
                is CreateData -> {
                    try {
                        val svc = pluggableSpiForReal(IAIGroupShotApiService::class.java)
                        // A missing service is reported like a request without a response.
                        val resp = if (svc == null) {
                            null
                        } else {
                            // Unlike a join, a create request identifies the conversation by its
                            // id, type and short id, and carries the source's sourceSpec.
                            val createData = AIGroupShotCreateData(
                                conv.conversationId,
                                conv.conversationType,
                                conv.conversationShortId,
                                shotSource.sourceSpec,
                                AIShotImageInfo(
                                    senderName,
                                    senderAvatar,
                                    imageSpec.width,
                                    imageSpec.height,
                                ),
                                uuidMapper(uuidValue),
                            )
                            svc.createAIGroupShot(createData)
                        }
                        // The log runs before the status check, so a null response is logged too,
                        // as status_code=null.
                        logComplete(uuidValue, resp)
                        // Only code 0 counts as success. For example, status_code 3 or a null
                        // response goes to onFail.
                        if (resp != null && resp.status_code == 0) {
                            onSuccess.invoke(resp)
                        } else {
                            onFail.invoke()
                        }
                    } catch (e: Exception) {
                        // An exception thrown anywhere in the try is logged with the uuid and
                        // reported through onFail. The loop then goes on to the next session id.
                        GroupShotSenderV2.logInfo("DMMediaApi.createAIGroupShot exception: uuid=$uuidValue")
                        onFail.invoke()
                    }
                }
                is JoinData -> {
                    try {
                        val svc = pluggableSpiForReal(IAIGroupShotApiService::class.java)
                        val resp = if (svc == null) {
                            null
                        } else {
                            val joinData = AIGroupShotJoinData(
                                shotSource.task_id,
                                AIShotImageInfo(
                                    senderName,
                                    senderAvatar,
                                    imageSpec.width,
                                    imageSpec.height,
                                ),
                                uuidMapper(uuidValue),
                            )
                            // A join names the existing shot only by the source's task_id, with no
                            // conversation fields.
                            svc.joinAIGroupShot(joinData)
                        }
                        logJoinComplete(uuidValue, resp)
                        if (resp != null && resp.status_code == 0) {
                            onSuccess.invoke(resp)
                        } else {
                            onFail.invoke()
                        }
                    } catch (e: Exception) {
                        GroupShotSenderV2.logInfo("DMMediaApi.joinAIGroupShot exception: uuid=$uuidValue")
                        onFail.invoke()
                    }
                }
            }
        }
        TraceSection.end("AIGroupShotSender@665.initiateProcess\$2\$onSuccess\$1")
    }

    /**
     * The status code is read null-safely, so a missing response prints null instead of throwing.
     */
    private fun logComplete(uid: String, resp: BaseResponse?) {
        GroupShotSenderV2.logInfo("DMMediaApi.createAIGroupShot complete: uuid=$uid. status_code=${resp?.status_code}")
    }

    private fun logJoinComplete(uid: String, resp: BaseResponse?) {
        GroupShotSenderV2.logInfo("DMMediaApi.joinAIGroupShot complete: uuid=$uid. status_code=${resp?.status_code}")
    }
}
