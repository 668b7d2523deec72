/*
 * Holds the callbacks an audio fade header invokes: closing, and setting a toolbar state value.
 */
package app.ui

data class AudioFadeHeaderActions(
    val onCloseBtnClicked: () -> Unit,
    val changeConsoleBarBtnState: (Int) -> Unit,
)
