/*
 * Carries the guide video's URL and cache path along with confirm and close callbacks.
 */
package app.ui

data class AiTransitionGuideConfig(
    val videoUrl: String,
    val videoCachePath: String,
    val onClickConfirm: () -> Unit,
    val onClickClose: () -> Unit
)
