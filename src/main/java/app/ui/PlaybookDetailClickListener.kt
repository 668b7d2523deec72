/*
 * Handles a click on the detail dialog's "more" control. It decides whether editing is allowed,
 * logs the click, and then either calls handleMore on the dialog's request handler or shows a
 * toast message.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel
import com.ss.android.ugc.tiktok.lite.R

class PlaybookDetailClickListener(val dialog: PlaybookAnchorDetailDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        val canEdit: Boolean
        val activeModel: BasePlaybookViewModel? = dialog.viewModel
        // Both ids are read from the same view model. When that model or both playbooks are
        // missing, both ids are null and compare equal, so editing is refused.
        val activePlaybookId = activeModel?.activePlaybookData?.value?.playbook?.playbookId
        val holderModel: BasePlaybookViewModel? = dialog.viewModel
        val holderPlaybookId = holderModel?.playbookHolderData?.value?.playbook?.playbookId
        // Editing is only offered when the shown playbook is not the active one
        if (activePlaybookId != holderPlaybookId) {
            val isOuterEditClickableInvoke = dialog.detailConfig?.outerIsEditClickable
            // A missing outerIsEditClickable predicate counts as allowed. For example, with an
            // active id of A, a shown id of B and no predicate, canEdit becomes true.
            if (isOuterEditClickableInvoke == null || isOuterEditClickableInvoke.invoke()) {
                canEdit = true
            } else {
                canEdit = false
            }
        } else {
            canEdit = false
        }
        // Falls back to "playbook_detail" when the config or its detailType is null.
        val detailType = dialog.detailConfig?.detailType ?: "playbook_detail"
        val playbookId = dialog.viewModel?.playbookHolderData?.value?.playbook?.playbookId
        val isCustom = dialog.viewModel?.playbookHolderData?.value?.playbook?.isCustom()
        // The click is logged before the branch below, so it is recorded whether the edit proceeds
        // or the toast is shown.
        PlaybookTracker.logClick(detailType, "more", playbookId, null, ViewUtils.toTrackFlag(isCustom), 40)
        if (canEdit) {
            dialog.requestHandler.value.handleMore()
        } else {
            ToastUtils.showMessage(ResourceUtils.getString(R.string.w_m))
        }
    }
}
