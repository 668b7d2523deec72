/*
 * Loads the invite popup for the controller's conversation on the IO dispatcher, then dismisses
 * the loading dialog and either shows the join panel or reports a failure. Each outcome records
 * prefetchEndTime and sends one reportPopupResult event. Business failures show the server's toast
 * text, while exceptions show fallbackMessage instead.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupRequest
import kotlinx.coroutines.withContext

internal suspend fun openJoinGroupPanelContinuation(
    scope: CoroutineScope2,
    loadingDialog: LoadingDialog3,
    controller: GroupJoinController,
    fallbackMessage: String,
) {
    try {
        val response = withContext(CoroutineDispatchers.io) {
            // A conversation id that is not a number, such as "abc", is sent as 0.
            val request = GroupInvitePopupRequest(
                "",
                controller.conversationId.toLongOrNull() ?: 0
            )
            GroupInvitePopupRepository.fetchAndCache(request)
        }
        GroupInvitationReporter.session.prefetchEndTime = System.currentTimeMillis()
        ViewUtils5.dismissLoading(loadingDialog)
        scope.checkActive()

        // 处理响应
        val statusCode = response.toastMeta.statusCode.toInt()
        // A non-zero toast status is a business failure: the toast appears only when the server
        // sent text, and the listener receives a null error.
        if (statusCode != 0) {
            GroupInvitationReporter.reportPopupResult(
                JoinResultEvent(
                    errorCode = statusCode,
                    resultStatus = ResultStatus6.BUSINESS_FAIL
                )
            )
            if (response.toastMeta.text.isNotEmpty()) {
                GroupDisplayMetaMapper.postToView(controller.toastViewContainer, response.toastMeta.text)
            }
            controller.callback?.onResult(null)
            return
        }

        // Both values are written to the shared reporter session before the success event is
        // reported.
        val sessionSource = ServiceRegistry5.getService5().getSessionSource(controller.conversationId)
        val groupType = ServiceRegistry5.getService5().getGroupType(controller.conversationId)
        GroupInvitationReporter.session.sessionSource = sessionSource
        GroupInvitationReporter.session.groupType = groupType

        GroupInvitationReporter.reportPopupResult(
            JoinResultEvent(
                userGroupStatus = response.popupMeta.userGroupStatus,
                resultStatus = ResultStatus6.SUCCESS
            )
        )

        val displayMeta = GroupDisplayMetaMapper.mapPopupMeta(response.popupMeta)
        controller.showJoinPanel(displayMeta)

    } catch (ex: Exception) {
        GroupInvitationReporter.session.prefetchEndTime = System.currentTimeMillis()
        // Only ApiException4 carries a server code; any other exception is reported as -1.
        val statusCode = if (ex is ApiException4) (ex as ApiErrorException).errorCode else -1
        GroupInvitationReporter.reportPopupResult(
            JoinResultEvent(
                errorCode = statusCode,
                resultStatus = ResultStatus6.ABNORMAL_FAIL
            )
        )
        ViewUtils5.dismissLoading(loadingDialog)
        GroupDisplayMetaMapper.postToView(controller.toastViewContainer, fallbackMessage)
        // Listeners get an ApiError2 with a code and message only for API failures; other
        // exceptions give null, as business failures do.
        val error = if (ex is ApiException4) {
            ApiError2.newBuilder().apply {
                apiError.status = ex.errorCode
                apiError.statusMsg = ex.errorMsg
            }.apiError
        } else {
            null
        }
        controller.callback?.onResult(error)
    }
}
