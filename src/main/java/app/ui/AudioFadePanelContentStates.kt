/*
 * Holds the fade panel's state: presenter, current fade lengths, and optional one-shot events.
 */
package app.ui

data class AudioFadePanelContentStates(
    val contextData: AudioFadePanelPresenter,
    val curFadeInLength: Int,
    val curFadeOutLength: Int,
    val sheetShownEvent: ConsumeOnce<Unit>?,
    val sliderUpdateEvent: ConsumeOnce<Unit>?
)
