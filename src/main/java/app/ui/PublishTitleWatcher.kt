/*
 * Mirrors the publish title into the model of the current scene. In album publishing it goes to
 * the paid video media model; in re-edit it goes to the markup caption, after which the paid
 * publish model is rebuilt. Re-edit can also mark the video as edited. The title is also written
 * to the view model's titleText, and other scenes are ignored.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCoursePublishContentAssem

/** 发布页标题输入监听：相册发布场景同步到 pcsPaidVideoMediaModel.videoTitle，re-edit 场景同步到 postPageModel.markupCaption，并按需标记已编辑 */
class PublishTitleWatcher(
    val contentAssem: PcsCoursePublishContentAssem,
    val changed: BooleanHolder,
) : TextWatcherBase() {
    override fun afterTextChanged(s: Editable) {
        val scene = contentAssem.getCachedSource()
        // A null cached source matches neither scene, so nothing is updated.
        if (scene?.scene == PublishScene.CHOOSE_FROM_ALBUM) {
            val vm = contentAssem.getPublishVm()
            val title = s.toString()
            val model = (vm.getState() as VideoPublishVMState).publishModel
            if (model != null) {
                // Written only when every link of the chain is non-null; the view model title is
                // updated either way.
                toVideoEditModel(model)?.creativeModel?.pcsPaidVideoMediaModel?.videoTitle = title
            }
            vm.setState { copy(titleText = title) }
        } else if (contentAssem.getCachedSource()?.scene == PublishScene.RE_EDIT_SCENE) {
            val vm = contentAssem.getReEditVm()
            val title = s.toString()
            val model = (vm.getState() as VideoReEditVMState).publishModel
            if (model != null) {
                toVideoEditModel(model)?.creativeModel?.postPageModel?.markupCaption = title
            }
            vm.setState { copy(titleText = title) }
            val builder = PublishDelegate
            // Read again after setState, so it reflects the state with the new title.
            val edit = (contentAssem.getReEditVm().getState() as VideoReEditVMState).publishModel
            if (edit != null) {
                val editModel = toVideoEditModel(edit)
                if (editModel != null) {
                    // Rebuilds from the edit model that now holds the new caption.
                    builder.buildPaidVideoPublishModel(editModel, true)
                    // The shared holder decides whether typing counts as an edit; while it is
                    // false the edited flag is left alone.
                    if (changed.element) {
                        val reEditVm = contentAssem.getReEditVm()
                        // Skips the state update when already edited, so repeated keystrokes cause
                        // no extra emissions.
                        if (!(reEditVm.getState() as VideoReEditVMState).isEdited) {
                            reEditVm.setState { copy(isEdited = true) }
                        }
                    }
                }
            }
        }
    }
}
