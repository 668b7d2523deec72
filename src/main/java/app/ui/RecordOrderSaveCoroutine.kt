/*
 * Inside a trace section, sends the view model's hidden group ids to the server. On success, it
 * drops those ids from the hidden group list, dismisses the loading dialog and tracks a successful
 * save. On failure, it logs the error, shows an error string, dismisses the dialog and tracks a
 * failed save.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.model.UpdateShowGroupListRequest
import com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel
import com.ss.android.ugc.tiktok.lite.R

class RecordOrderSaveCoroutine(
    private val model: GroupListViewModel,
    private val loadingDialog: LoadingDialog3,
) {
    suspend fun invoke() {
        TraceLogger.begin("GroupListViewModel@5b8e.recordNewOrderAndSaveChanges\$2")
        try {
            val request = UpdateShowGroupListRequest(model.hiddenGroupIds)
            GroupInvitationNetworkApi.updateShowGroupList(request)
            // The shown list is kept as is. For example, hidden list [A, B, C] with hidden ids {B}
            // becomes [A, C].
            model.updateState(
                (model.state as GroupAssemState).diffItems.list,
                (model.state as GroupAssemState).groupItems.list.filter { !model.hiddenGroupIds.contains(it.id) },
                false,
                null
            )
            ViewUtils5.dismiss(loadingDialog)
            model.trackSaveButtonClick(true)
        } catch (e: Exception) {
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("update group order failed:").append(e))
            // Posts the error text with a null view, falling back to an empty string if the
            // resource is missing.
            GroupDisplayMetaMapper.postToView(null, ViewHelper3.getStringOrEmpty(R.string.jaf))
            // The dialog is dismissed on both paths, so it never stays open after an exception.
            ViewUtils5.dismiss(loadingDialog)
            model.trackSaveButtonClick(false)
        }
        TraceLogger.end("GroupListViewModel@5b8e.recordNewOrderAndSaveChanges\$2")
    }
}
