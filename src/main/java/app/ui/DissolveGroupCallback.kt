/*
 * Handles the outcome of a dissolve-group request. Both paths track imsdk_group_chat_dissolve
 * through the shared GroupTrackingParamsHolder builder, and only when both the session and the
 * request tracker are non-null; success passes error code 0. On success it then sends EXIT_PAGE to
 * leave the page and, for a valid session, re-checks the public group entrance. On failure it
 * posts GroupActionEvent(false) and forwards the error to the error monitor if one exists.
 */
package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils

class DissolveGroupCallback(private val session: Conversation?, private val viewModel: ManageGroupViewModel) :
    ResultCallback<String> {
    override fun onSuccess(data: SuccessResult<String>) {
        val requestParams = data.requestTracker
        if (session != null && requestParams != null) {
            val paramsBuilder = GroupTrackingParamsHolder.params
            val trackParams = paramsBuilder.buildDissolveParams(session, requestParams.getTrackParams(), 0)
            AwemeService.ensureInitialized()
            IMEventTrack.trackEvent("imsdk_group_chat_dissolve", trackParams)
        }
        // The exit event is set even when tracking was skipped.
        viewModel.setState {
            copy(
                chatStateEvent = duxEventOf(ChatStateEvent.EXIT_PAGE)
            )
        }
        if (ChatSdkCompatUtil.getInstance().isValid(session)) {
            PublicGroupEntranceUtils.checkEntrance(
                ChatSdkCompatUtil.getService(), EntranceCheckScene.DISSOLVE_GROUP
            )
        }
    }

    override fun onFailure(data: FailureResult) {
        val requestTracker = data.requestTracker
        val error = data.error
        EventBus.post(GroupActionEvent(false))
        val errorCode = ErrorCodeUtils.getErrorCode(error)
        if (session != null && requestTracker != null) {
            val paramsBuilder = GroupTrackingParamsHolder.params
            // A null error code is reported as 0, the same value sent on success.
            val trackParams = paramsBuilder.buildDissolveParams(
                session, requestTracker.getTrackParams(), errorCode ?: 0
            )
            AwemeService.ensureInitialized()
            IMEventTrack.trackEvent("imsdk_group_chat_dissolve", trackParams)
        }
        IIMErrorUtils.monitor()?.let {
            AwemeService.ensureContextReady()
            it.handleError(AppContextManager.getAppContext(), error)
        }
    }
}
