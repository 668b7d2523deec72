/*
 * Decides whether the image album layout applies. It rejects when the flag is off, the model is
 * null, the layout is disallowed, or the editor is a photo or text-to-image editor.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object ImageAlbumLayoutGate {
  val flag: LazyValue<Boolean> = createLazy { FlagProvider.isEnabled }

  fun isImageAlbumLayoutAllowed(editorModel: VideoPublishEditModel?): Boolean {
    if (!flag.value) return false
    if (editorModel == null) return false
    if (!MusicLayoutUtils.isLayoutAllowed(editorModel)) return false
    if (PublishEditHelper.isPhotoEditorType(editorModel)) return false
    if (PublishEditHelper.hasText2ImageText(editorModel)) return false
    // Non-drafts pass, while drafts pass only when their album data has the optimized
    // differentiated layout, so a draft without album data is rejected.
    if (!editorModel.creativeModel.draftInfoModel.isDraft) return true
    val imageAlbumData = editorModel.imageAlbumData
    return imageAlbumData != null && imageAlbumData.isOptimizedDifferentiatedLayout
  }
}
