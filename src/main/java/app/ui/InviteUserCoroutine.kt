/*
 * Sends a shared-feed invite for a conversation. On success it records the invite state and
 * timestamps and opens the IM share panel with the invite card. The operator's inviteFeed call is
 * wrapped in runCatching. A success response moves the conversation to INVITE in the shared states
 * map, caches the server and local send times on the controller's companion, persists both to
 * Keva, then decodes the Base64 card payload into a template. The callback receives 0 when the
 * panel is shown, 1 when the card is empty or does not parse, an ApiServerException's errorCode,
 * or -1 for any other thrown error.
 */
package app.ui

import android.util.Base64
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedEntranceViewModel
import com.ss.android.ugc.aweme.vibefeed.model.VibeFeedInviteParam
import okio.ByteString

/**
 * Invite user to vibe feed.
 */
suspend fun VibeFeedEntranceViewModel.inviteUser(
    vibeFeedInviteParam: VibeFeedInviteParam,
    feedId: String,
    callback: ((Int) -> Unit)?
) {
    val conversationId = vibeFeedInviteParam.conversationId
    runCatching {
        operatorHolder.getValue().getOperator()
            .inviteFeed(feedId, vibeFeedInviteParam.toUserId, conversationId, feedScene)
    }.let {
        val inviteFeedResponse = it.getOrNull()
        if (it.isSuccess) {
            if (isSuccessResponse(inviteFeedResponse)) {
                val inviteTime = inviteFeedResponse?.inviteTimeStamp

                // 更新状态控制器
                val stateController = VibeFeedStateController.instance
                val inviteConversationId = vibeFeedInviteParam.conversationId
                // Integer division turns milliseconds into whole seconds, so 1700000123456 ms
                // becomes 1700000123.
                val currentTime = System.currentTimeMillis() / 1000
                val states = VibeFeedStateController.vibeFeedStates
                val state = VibeFeedState.INVITE
                // The map entry is written before logging, so the log line already shows INVITE
                // for this conversation.
                states.put(inviteConversationId, state)

                // 缓存时间戳到 companion object
                VibeFeedStateController.cachedInviteSendTimestamp = inviteTime ?: 0L
                VibeFeedStateController.cachedInviteLocalTimestamp = currentTime

                VibeLog.logInfo(
                    "VibeFeedStateController",
                    "updateFromInvite, vibeFeedState:$states inviteTime: $inviteTime"
                )
                stateController.updateState(state, inviteConversationId)

                // 存储邀请时间戳和本地发送时间到 Keva
                VibeFeedStateController.getKeva(getCurrentUserId() ?: "")
                    .run {
                        // Unlike the companion cache, these keys carry the conversation id, so
                        // each conversation keeps its own server and local send times.
                        storeLong(
                            "invite_send_timestamp_$inviteConversationId",
                            inviteTime ?: 0L
                        )
                        storeLong(
                            "invite_send_timestamp_local_$inviteConversationId",
                            currentTime
                        )
                    }

                val inviteCardContentPB = inviteFeedResponse?.inviteCardContentPB
                if (inviteCardContentPB.isNullOrEmpty()) {
                    callback?.invoke(1)
                } else {
                    // The flag 0 is Base64.DEFAULT, and the decoded bytes are spread into an okio
                    // ByteString for parseBaseTemplate.
                    val template: BaseTemplate? =
                        parseBaseTemplate(
                            ByteString.of(
                                *Base64.decode(
                                    inviteCardContentPB, 0
                                )
                            )
                        )
                    if (template == null) {
                        callback?.invoke(1)
                    } else {
                        // The callback gets 0 before the panel is configured and shown.
                        callback?.invoke(0)

                        ImSettingsProvider
                            .buildImSettings()
                            .run {
                                sessionInfo.enterParams = mapOf(
                                    "enter_type" to vibeFeedInviteParam.entranceType,
                                    "enter_method" to vibeFeedInviteParam.entranceType,
                                    "enter_from" to "chat",
                                    "panel_source" to "shared_feed_invite_panel"
                                )
                                // Group scenes and one-to-one scenes use different panel source
                                // labels.
                                sessionInfo.panelSource = if (feedScene.isGroup()) {
                                    "ci_share_feed_group_invitation"
                                } else {
                                    "PRM_ci_share_feed_invitation"
                                }
                                setTemplate(template)
                                sessionInfo.conversationId = conversationId
                                show(VibeInviteConversationTask(conversationId, vibeFeedInviteParam))
                            }
                    }
                }
            }
        }
        // On a successful call exceptionOrNull is null, so only a thrown inviteFeed reaches these
        // error codes.
        val error = it.exceptionOrNull()
        if (error != null) {
            VibeLog.logError("VibeFeedEntranceViewModel", "get item_list error")
            if (error is ApiServerException) {
                callback?.invoke(error.errorCode)
            } else {
                callback?.invoke(-1)
            }
        }
    }
}
