/*
 * Page state that begins at PageEventStart, with the audio confirmation already set to DoneState.
 */
package app.ui

data class PcsCourseMusicPeelState(
    val pageStatus: PcsPageEvent = PageEventStart,
    val confirmAudioState: UiState2 = DoneState
) : ViewState2
