/*
 * Runs as one step of a publish check chain that may stop posting to show the privacy-permission
 * sheet. run either shows the sheet through PublishPermissionSheetHelper and holds the chain
 * pending until the sheet's done action marks this task passed, or marks it passed at once. The
 * caller's listeners and callbacks are handed through, and function receives each permission
 * picked in the sheet.
 */
package app.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.publish.privacy.PermissionConfigure
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import compliance.ComplianceConfig

class PermissionCheckTask(
    private val fragmentActivity: FragmentActivity,
    private val model: VideoPublishEditModel,
    private val configure: PermissionConfigure,
    private val dismissListener: DialogInterface.OnDismissListener?,
    private val runnable: Runnable?,
    private val function: (Int) -> Unit,
    private val showTips: Boolean,
    private val cancelListener: DialogInterface.OnCancelListener?
) :
    PublishCheck<Unit>() {

    override fun getCheckKey(): String = PublishCheckKeys.PERMISSION_CHECK.value.second

    override fun run(chain: CheckChain) {
        // The sheet is forced when currentPermission is -1 or the
        // refactor_publish_check_mock_permission setting reads 1; e.g. currentPermission 0 with
        // that setting at 0 goes to the else branch.
        if (configure.currentPermission == -1 || SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "refactor_publish_check_mock_permission", true) == 1) {
            runnable?.run()
            if (!showTips) {
                ServiceLocator.get().getPublishService().getAigcRemixTracker()
                    .trackPermissionCheck(
                        configure.currentPermission,
                        model,
                        "video_post_page",
                    ) { }
            }
            // Marked pending before the sheet opens; in this branch only the done action marks the
            // task passed, so a dismiss without it leaves the chain pending.
            chain.markPending(this)

            val sheetDismissListener = DialogInterface.OnDismissListener { dialog ->
                dismissListener?.onDismiss(dialog)
            }

            PublishPermissionSheetHelper.showPermissionSheet(
                configure,
                fragmentActivity,
                function,
                { chain.markPassed(this@PermissionCheckTask) },
                sheetDismissListener,
                cancelListener
            )
        } else {
            // A second sheet path needs showTips, the remove_set_as_default_tips_type setting at 2
            // and ComplianceConfig enabled; a tip state of 0 is reset instead, and the check
            // passes with no sheet.
            if (showTips && SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "remove_set_as_default_tips_type", true) == 2) {
                if (ComplianceConfig.isEnabled()) {
                    if (ComplianceConfig.getTipState() == 0) {
                        ComplianceConfig.resetTipState()
                    } else {
                        chain.markPending(this)
                        var isSettingApproved = false
                        // The flag stops a dismiss that follows approval from reaching the
                        // caller's dismiss listener.
                        val dismissChain = DialogInterface.OnDismissListener { dialog ->
                            if (!isSettingApproved) {
                                dismissListener?.onDismiss(dialog)
                            }
                        }
                        PublishPermissionSheetHelper.showPermissionSheet(
                            configure,
                            fragmentActivity,
                            function,
                            {
                                isSettingApproved = true
                                chain.markPassed(this@PermissionCheckTask)
                            },
                            dismissChain,
                            cancelListener,
                        )
                        // Skips the markPassed below; this path passes only through the done
                        // action.
                        return
                    }
                }
            }

            chain.markPassed(this)
        }
    }
}
