/*
 * Handles the result of a member-removal request for GroupDetailViewModel. Both outcomes report to
 * GroupRemoveMemberTracker. On success the returned list is stored in the view model's state as
 * selectedMember; on failure the error goes to the IM error handler when one is present.
 */
package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel

class GroupDetailCallback(
    val viewModel: GroupDetailViewModel
) : ResultCallback36<Any?> {
    override fun onSuccess(result: SuccessResult16<Any?>) {
        
        // Unchecked cast: the data is assumed to be a list of members.
        val members: List<ConversationMember2> = result.data as List<ConversationMember2>
        GroupRemoveMemberTracker.reportRemoveMember(
            this.viewModel.conversationId,
            result.requestInfo,
            result.error?.code
        )
       
        viewModel.setState {
            copy(selectedMember = members)
        }
    }

    override fun onFailure(failure: FailureResult2) {
        GroupRemoveMemberTracker.reportRemoveMember(
            this.viewModel.conversationId,
            failure.requestInfo,
            ErrorCodeUtils.resolveStatusCode(failure.error)
        )
        IMErrorUtilsHolder2.errorUtils?.let {
            it.handleError(
                ServiceLocator15.getAppEnv().getContext(),
                failure.error
            )
        }
    }
}
