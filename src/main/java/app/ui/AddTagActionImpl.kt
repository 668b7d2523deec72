/*
 * Opens the add-tag sheet from the playbook editor dialog when the editor has a PGC view model and
 * both its data channel and playbook service are set. Picked tags go back to the view model, and
 * the new sheet is stored on the host so a repeat call while it is visible is ignored.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.PGCPlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.tag.PlaybookEditorAddTagDialog

class AddTagActionImpl(val dialog: PlaybookEditorDialog): PlaybookTitleListener {
    override fun show() {
        Logger.i("Editor_PlaybookEditorDialog", "showEditorSelectEntityDialog")

        dialog.addTagDialog?.let {
            if (it.isVisible) {
                return
            }
        }

        val viewModel = dialog.getViewModel() as? PGCPlaybookEditorViewModel ?: return

        dialog.dataChannel ?: return
        dialog.playbookService ?: return

        val addTagDialog = PlaybookEditorAddTagDialog(viewModel) { tagItemList->
            if (tagItemList.isEmpty()) return@PlaybookEditorAddTagDialog

            dialog.navigate.back(PlaybookEditorDialog.TAG_CHILD)
            viewModel.onChangeTag(tagItemList)
        }.also {
            dialog.addTagDialog = it
        }

        try {
            dialog.sheetHolder?.showFragment(addTagDialog, "PlaybookEditorAddTagDialog")
        } catch (e: Throwable) {
            Logger.e("EditorUtils", e.message)
        }
    }

}
