/*
 * Bundles the full-screen and back click callbacks for a preview title bar.
 */
package app.ui

data class FullPagePreviewTitleBarAction(
    val onFullScreenButtonClick: () -> Unit,
    val onBackButtonClick: () -> Unit,
)
