/*
 * Handles dismissal of the remove-off sheet. It first asks the settings dependency service, if one
 * is registered, to show its settings dialog. Then, unless the dismissal reason is a
 * DefaultSheetState, it records a "dismiss" event and submits the comment and reuse choices from
 * the shared view model, each kept only when its section was shown.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import com.ss.android.ugc.tiktok.pns.privacy.setting.prompt.removeoff.RemoveOffViewModel
import com.ss.android.ugc.tiktok.pns.props.RemoveOffProps

class RemoveOffDismissListener(
    val props: RemoveOffProps,
    val viewModel: RemoveOffViewModel,
    val source: String,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val service = pluggableSpi(
            IPrivacySettingsDepService::class.java,
        ) as IPrivacySettingsDepService?

        service?.showSettingsDialog()

        val sheetState = TuxSheet._pnsPageId

        // A DefaultSheetState reason ends the handler here, so neither the tracking event nor the
        // submission happens.
        val sheet = DialogUtils5.getDismissReason(dialog)
        if (sheet is DefaultSheetState) {
            return
        }
        PrivacyPopupTracker.trackAction(
            this.source,
            "dismiss",
            null,
            null,
            this.props.canChoose,
            this.props.showComment,
            this.props.showReuse,
        )

        val action = this.props.confirmActionRecords

        // A value becomes null when the popup did not show that section, so submitPermissions
        // leaves its key out.
        val comment = this.viewModel.commentPermission.value
        val filteredComment = if (comment != null && this.props.showComment) comment else null

        val reuse = this.viewModel.reusePermission.value
        val filteredReuse = if (reuse != null && this.props.showReuse) reuse else null

        RemoveOffPopup.submitPermissions(filteredComment, filteredReuse, action)
    }
}
