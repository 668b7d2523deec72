/*
 * Opens the extra-action editor sheet from the playbook editor dialog, but only when the editor's
 * view model is the PGC kind. The result is routed back into that view model, and a call is
 * ignored while the previous sheet is still visible.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.extra.PlaybookEditorBizExtraDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.PGCPlaybookEditorViewModel

class AddExtraActionImpl(val dialog: PlaybookEditorDialog): PlaybookItemClickListener2 {
    override fun show() {
        Logger.i("Editor_PlaybookEditorDialog", "showAddExtraDialog")

        dialog.extraDialog?.let {
            if (it.isVisible) {
                return
            }
        }

        val viewModel = dialog.getViewModel() as? PGCPlaybookEditorViewModel ?: return

        val extraDialog = PlaybookEditorBizExtraDialog()
        extraDialog.viewModel = viewModel
        // On a result the host first jumps to its main page, passing 300 along, and only then
        // hands the result to the view model.
        extraDialog.onResult = {
            dialog.navigate.jump(PlaybookEditorDialog.MAIN_PAGE, 300)
            viewModel.onExtraEditorResult(it)
        }
        // The sheet is stored on the host before it is shown, so it stays stored even if showing
        // throws.
        dialog.extraDialog = extraDialog

        try {
            dialog.sheetHolder?.showFragment(extraDialog, "PlaybookEditorBizExtraDialog")
        } catch (e: Throwable) {
            Logger.e("EditorUtils", e.message)
        }
    }
}
