/*
 * View state carrying an optional String OneShot for showing the survey button, null by default.
 */
package app.ui

data class FeedBottomSurveyButtonState(
    val showButtonEvent: OneShot<String>? = null
) : ViewState
