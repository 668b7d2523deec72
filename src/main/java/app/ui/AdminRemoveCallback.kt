/*
 * Handles the result of removing one user's admin role. On success, it looks up that user by uid
 * in the view model's admin list. It reports the role change with the result's timing and code 0,
 * stores a copy of the list without that entry, and logs an analytics event that gives the
 * ordinary-member role. On failure, it reports the change with a status code resolved from the
 * error and sets the error flag in state.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.detailpage.manageadmin.viewmodel.ManageAdminViewModel
import java.util.Collections

class AdminRemoveCallback(
    val context: Context,
    val viewModel: ManageAdminViewModel,
    val userId: String
) : ResultCallback36<ConversationMember2> {
    override fun onRemoveAdminResult(result: SuccessResult16<ConversationMember2>) {
        val list = viewModel.state.adminItems
        // The copy keeps the current state list unchanged until setState replaces it.
        val list2 = ArrayList(list)
        val s = userId
        // A linear search for the first admin whose uid equals userId gives -1 when there is none.
        // For example, uids [a, b, c] with userId b gives 1.
        val i = list2.iterator().let { iterator ->
            var index = 0
            var found = -1
            while (iterator.hasNext()) {
                if (iterator.next().user.uid == s) {
                    found = index
                    break
                }
                index++
            }
            found
        }
        // If the user is not in the list, nothing is reported, removed or logged.
        if (i != -1) {
            GroupRoleChangeTracker.reportChangeRole(
                viewModel.user.user,
                result.timing,
                0
            )
            ListProtector.remove(list2, i)
            if (this.userId == UserIdProvider.getCurrentUid()) {
                viewModel.setState { copy(adminItems = list2) }
            } else {
                viewModel.setState { copy(adminItems = list2) }
            }
            GroupAnalytics.reportMembers(
                "admin_remove_button",
                MemberRole2.ORDINARY.value,
                Collections.singletonList(userId),
                viewModel.user.user,
                ServiceLocator5.instance.hostBridge()
            )
        }
    }

    override fun onFailure(result: FailureResult2) {
        GroupRoleChangeTracker.reportChangeRole(
            viewModel.user.user,
            result.timing,
            DisplayUtils3.resolveStatusCode(result.error)
        )
        result.error?.statusMsg
        viewModel.setState { copy(showError = true) }
    }
}
