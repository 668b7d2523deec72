/*
 * Reloads the pending join-request count for a group into the view state.
 */
package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel

internal suspend fun ManageGroupViewModel.refreshAuditSize(groupId: Long) {
  val auditResponse = apiService.getAuditList(1, groupId, 0L)
  // A null response or count becomes 0 through orZero.
  val size = auditResponse?.totalCount.orZero()
  setState { copy(joinRequestSize = size) }
}
