/*
 * Allows draft publishing only when the flag is on, the model is not already a draft, the account
 * is not in children mode, and the editor is not a photo editor.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object DraftPublishGate {
  val flag: LazyValue<Boolean> = createLazy { FlagProvider3.isEnabled }

  fun canPublishDraft(editorModel: VideoPublishEditModel): Boolean {
    val value = flag.value
    if (!value) return false
    if (editorModel.creativeModel.draftInfoModel.isDraft) return false
    if (ServiceLocator.get().accountService.isChildrenMode()) return false
    return !PublishEditHelper.isPhotoEditorType(editorModel)
  }
}
