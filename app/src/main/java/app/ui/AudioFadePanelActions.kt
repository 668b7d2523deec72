/*
 * Groups the fade panel callbacks: close, panel click, and in-progress and final fade slider
 * values.
 */
package app.ui

data class AudioFadePanelActions(
    val onPanelClose: () -> Unit,
    val onFadeInSliderChanging: (Int) -> Unit,
    val onFadeOutSliderChanging: (Int) -> Unit,
    val onFadeInSliderChanged: (Int) -> Unit,
    val onFadeOutSliderChanged: (Int) -> Unit,
    val onMobFadePanelClick: (String) -> Unit,
)
