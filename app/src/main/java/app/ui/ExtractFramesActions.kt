/*
 * Bundles the screen's event callbacks for lifecycle, buttons, preview surface, scrolling and
 * touch; each one defaults to a no-op.
 */
package app.ui

data class ExtractFramesActions(
    val onScreenShown: () -> Unit = {},
    val onRetryClick: () -> Unit = {},
    val onConfirmClick: () -> Unit = {},
    val onBackClick: () -> Unit = {},
    val onSurfaceAvailable: (PreviewSurfaceProvider) -> Unit = { _ -> },
    val onScroll: (Float) -> Unit = {},
    val onTouchDown: () -> Unit = {},
    val onTouchUp: (Float) -> Unit = {}
)
