/*
 * Changes the visibility of composeView and rootView and replaces composeView's composable
 * content. It then sets visibility on the active view if one exists and turns off selection on
 * parentHost if present, all between matching TraceLogger begin and end calls.
 */
package app.ui

import kotlin.jvm.internal.AwS628S0100000_32

fun ImagePickerPanel.hideFoldedImagePickerAndShowDefaultImagePicker() {
    TraceLogger.begin("UploadPicStickerMattingView@3a96.hideFoldedImagePickerAndShowDefaultImagePicker\$1")
    val root = rootView
    ViewUtils.setVisibilityOf(8, composeView)
    ViewUtils.setVisibilityOf(0, root)
    composeView.setContent(ComposableLambda2(488373285, AwS628S0100000_32(this, 39), true))
    val activeView = getActiveView()
    if (activeView != null) {
        ViewUtils.setVisibilityOf(0, activeView)
    }
    parentHost?.setSelectionEnabled(false)
    TraceLogger.end("UploadPicStickerMattingView@3a96.hideFoldedImagePickerAndShowDefaultImagePicker\$1")
}
