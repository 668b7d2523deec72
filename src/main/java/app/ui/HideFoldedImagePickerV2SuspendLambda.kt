/*
 * Changes the visibility of composeView and rootView and replaces composeView's composable
 * content. It then turns off relayout on the active view's panel and selection on parentHost when
 * present, all inside one TraceLogger span.
 */
package app.ui

import kotlin.jvm.internal.AwS628S0100000_32

fun PreviewPanel.hideFoldedImagePickerV2AndShowDefaultImagePicker() {
    TraceLogger.begin("UploadPicStickerMattingViewV2@8d9.hideFoldedImagePickerAndShowDefaultImagePicker\$1")
    val root = rootView
    ViewUtils.setVisibilityOf(8, composeView)
    ViewUtils.setVisibilityOf(0, root)
    composeView.setContent(ComposableLambda2(-2090537179, AwS628S0100000_32(this, 42), true))
    getActiveView().getPanel().setRelayoutEnabled(false)
    parentHost?.setSelectionEnabled(false)
    TraceLogger.end("UploadPicStickerMattingViewV2@8d9.hideFoldedImagePickerAndShowDefaultImagePicker\$1")
}
