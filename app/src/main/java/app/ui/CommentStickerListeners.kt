/*
 * Bundles the dismiss, preview-end and visibility-change callbacks into one value.
 */
package app.ui

class CommentStickerListeners(
    val onDismiss: () -> Unit,
    val onPreviewEnd: () -> Unit,
    val visibilityChange: (Int) -> Unit
)
