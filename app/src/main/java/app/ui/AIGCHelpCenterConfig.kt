/*
 * Holds a video URL, its cache path, one required click callback and two optional ones.
 */
package app.ui

data class AIGCHelpCenterConfig(
    val videoUrl: String,
    val videoCachePath: String,
    val onClickConfirm: () -> Unit,
    val onClickClose: (() -> Unit)?,
    val onClickReject: (() -> Unit)?
)
