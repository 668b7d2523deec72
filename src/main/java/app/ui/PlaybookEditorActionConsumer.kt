/*
 * Handles the create, save and close actions of the playbook editor's menu, chosen by the action
 * code given at construction. Each accepted value is cast to MenuItemHolder and the keyboard is
 * hidden. Create and save then run the step check, report an event, and either publish directly or
 * ask for confirmation first. The confirmation callback receives the same menu item, view model
 * and dialog.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS237S0300000_26
import kotlin.jvm.internal.AwS584S0100000_22

class PlaybookEditorActionConsumer<T> (val editorDialog: PlaybookEditorDialog, val action: Int): ValueAcceptor<T> {
    override fun accept(value: T) {
        // Any value that is not a MenuItemHolder makes this cast throw before anything else runs.
        val menuItem = value as MenuItemHolder
        PlaybookEditorUtils.hideKeyboard(editorDialog.view)
        val dialog = editorDialog
        when (action) {
            0 -> {
                // create
                val viewModel = dialog.viewModel ?: return
                // Nothing is reported or published when the step check returns false, and a
                // missing view model stops the action silently.
                val hasEnough = PlaybookEditorUtils.checkStepsAndSelect(dialog.stepCountHolder, viewModel, AwS584S0100000_22(dialog, 864))
                if (hasEnough) {
                    PlaybookEventReporter2.reportEvent("edit_playbook", "create", dialog.playbookId, dialog.editType, dialog.isPlaybookPublished, null, null)
                    val publishCheck = SettingsHolder9.showCreateConfirm.value
                    // An unset setting counts as true, so the confirmation dialog is shown by
                    // default.
                    val shouldCheckPublish = if (publishCheck == null) true else publishCheck

                    if (!shouldCheckPublish) {
                        PlaybookEditorDialog.publishPlaybook(menuItem, viewModel, dialog)
                    } else {
                        val context = dialog.context ?: return
                        PlaybookEditorUtils.showConfirmDialog(
                            context,
                            DisplayUtils3.getStringResource(R.string.w9x),
                            DisplayUtils3.getStringResource(R.string.w9w),
                            DisplayUtils3.getStringResource(R.string.wog),
                            DisplayUtils3.getStringResource(R.string.w_v),
                            false,
                            AwS237S0300000_26(menuItem, viewModel, dialog, 83)
                        )
                    }
                }
            }
            1 -> {
                // save
                val playbook = dialog.playbook ?: return
                val viewModel = dialog.viewModel ?: return
                // Save needs both the playbook and the view model; if either is null, the action
                // ends without a report.
                val hasEnough = PlaybookEditorUtils.checkStepsAndSelect(dialog.stepCountHolder, viewModel, AwS584S0100000_22(dialog, 865))
                if (hasEnough) {
                    PlaybookEventReporter2.reportEvent("edit_playbook", "save", dialog.playbookId, dialog.editType, dialog.isPlaybookPublished, null, null)
                    // A playbook with no favorites is republished at once; once it has any, the
                    // user must confirm first.
                    if (playbook.totalFavorites <= 0) {
                        PlaybookEditorDialog.republishPlaybook(menuItem, viewModel, dialog)
                    } else {
                        val context = dialog.context ?: return
                        PlaybookEditorUtils.showConfirmDialog(
                            context,
                            DisplayUtils3.getStringResource(R.string.wag),
                            DisplayUtils3.getStringResource(R.string.wah),
                            DisplayUtils3.getStringResource(R.string.um9),
                            DisplayUtils3.getStringResource(R.string.w_v),
                            false,
                            AwS237S0300000_26(menuItem, viewModel, dialog, 84)
                        )
                    }
                }
            }
            // Action codes other than 0, 1 and 2 only hide the keyboard.
            2 -> {
                // close
                dialog.close(1)
            }
        }
    }
}
