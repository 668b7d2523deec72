/*
 * Handles the outcome of an add-member request on the group detail screen. On success it reports
 * through GroupLeaveTracker with code 0 and clears the view model's requestResult. On failure it
 * posts GroupActionEvent(false), reports the extracted error code, and passes the error to the
 * error monitor when one is available.
 */
package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils

class AddMemberCallback(private val session: Conversation?, private val viewModel: GroupDetailViewModel) : ResultCallback<String> {
    override fun onSuccess(data: SuccessResult<String>) {
        GroupLeaveTracker.reportLeave(session, data.requestTracker, 0)
        viewModel.setState { copy(requestResult = null) }
    }

    override fun onFailure(data: FailureResult) {
        val error = data.error
        EventBus.post(GroupActionEvent(false))
        GroupLeaveTracker.reportLeave(session, data.requestTracker, ErrorCodeUtils.getErrorCode(error))
        IIMErrorUtils.monitor()?.let {
            AwemeService.ensureContextReady()
            it.handleError(AppContextManager.getAppContext(), error)
        }
    }
}
