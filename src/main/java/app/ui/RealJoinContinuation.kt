/*
 * Sends the join request and passes its outcome to a GroupJoinCallback. It marks READY_TO_ACCEPT,
 * merges the invite config's event params with the controller's tracking map into the request
 * extras, and calls joinGroupV2 on the IO dispatcher. FINISH_ACCEPT is marked on both the normal
 * and the exception path. A non-zero toast status becomes onError with the server text; otherwise
 * the parsed status goes to the listener and then to onSuccess.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupJoinRequestV2
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

internal suspend fun realJoinContinuation(
    controller: GroupJoinController,
    joinCallback: GroupJoinCallback,
) {
    try {
        // 加入请求标记RequestStart
        GroupInvitationReporter.markAcceptStage(AcceptStage.READY_TO_ACCEPT)
        val config = GroupChatServiceFactory.getGroupChatApi().getInviteConfig()

        val eventParams = config.buildEventParams(
            enterFrom = controller.joinGroupEnterChatParams.enterFrom,
            enterMethod = controller.joinGroupEnterChatParams.enterMethod,
            inviteEventInfo = controller.inviteEventInfo,
            groupId = null
        )
        
        // The copy keeps the order of buildEventParams and lets extra keys be added without
        // changing that map.
        val extraParams = LinkedHashMap(eventParams)
        extraParams["comment_id"] = controller.eventTracking["comment_id"] ?: ""
        // Without inviteEventInfo, the three invite keys come from eventTracking; missing entries
        // become empty strings, as comment_id does.
        if (controller.inviteEventInfo == null) {
            extraParams["invite_enter_from"] = controller.eventTracking["invite_enter_from"] ?: ""
            extraParams["invite_enter_method"] = controller.eventTracking["invite_enter_method"] ?: ""
            extraParams["invite_event"] = controller.eventTracking["invite_event"] ?: ""
        }
        // userGroupStatus sends the controller's current join status; a conversation id that is
        // not a number becomes 0.
        val request = GroupJoinRequestV2(
            enterFrom = controller.enterFromForMob,
            conversationId = controller.conversationId.toLongOrNull() ?: 0,
            userGroupStatus = controller.joinStatus.value,
            joinApplyInfo = controller.joinApplyInfo,
            scene = controller.joinSource.value,
            extra = extraParams
        )

        val response = withContext(CoroutineDispatchers.io) {
            GroupInvitationNetworkApi.joinGroupV2(request)
        }
        // 加入请求结束
        GroupInvitationReporter.markAcceptStage(AcceptStage.FINISH_ACCEPT)
        // Join tracking runs whenever the response says IN_GROUP, before the toast status check,
        // so it can also run alongside a business failure.
        if (response.popupMeta.userGroupStatus == JoinStatus.IN_GROUP.value) {
            GroupEventTracker.trackJoinResult(
                controller.joinGroupEnterChatParams.enterFrom,
                controller.joinGroupEnterChatParams.enterMethod,
                controller.conversationId,
                response.status_code,
                response.popupMeta.userGroupStatus,
                controller.eventTracking
            )
        }
        // 处理响应
        val statusCode = response.toastMeta.statusCode.toInt()
        if (statusCode != 0) {
            GroupInvitationReporter.reportJoinResult(
                JoinResultEvent(
                    errorCode = statusCode,
                    resultStatus = ResultStatus6.BUSINESS_FAIL
                )
            )
            // The error object is null here; only the server's toast text is passed on.
            joinCallback.onError(null, response.toastMeta.text)
            return
        }

        val status = JoinStatus.fromValue(response.popupMeta.userGroupStatus)
        GroupInvitationReporter.reportJoinResult(
            JoinResultEvent(
                userGroupStatus = response.popupMeta.userGroupStatus,
                resultStatus = ResultStatus6.SUCCESS
            )
        )
        // The listener receives the status before onSuccess acts on it.
        joinCallback.callback?.onStatus(status)
        
        joinCallback.onSuccess(status, response)

    } catch (ex: Exception) {
        // 加入请求结束
        GroupInvitationReporter.markAcceptStage(AcceptStage.FINISH_ACCEPT)
        // Exceptions other than API errors are reported with code -1 and give onError a null
        // error.
        val statusCode = if (ex is ApiException4) (ex as ApiErrorException).errorCode else -1
        GroupInvitationReporter.reportJoinResult(
            JoinResultEvent(
                errorCode = statusCode,
                resultStatus = ResultStatus6.ABNORMAL_FAIL
            )
        )
        
        val error = if (ex is ApiException4) {
            ApiError2.newBuilder().apply {
                apiError.status = ex.errorCode
                apiError.statusMsg = ex.errorMsg
            }.apiError
        } else {
            null
        }

        // Exceptions always show this localized generic message, never the server's text.
        val errorText: String = controller.context.getString(R.string.jaf)
        
        joinCallback.onError(error, errorText)
    }
}
