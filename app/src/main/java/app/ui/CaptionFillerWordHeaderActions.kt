/*
 * Bundles three header callbacks: close, menu with its view, console-bar state.
 */
package app.ui

import android.view.View

data class CaptionFillerWordHeaderActions(
    val onCloseBtnClicked: () -> Unit,
    val onMenuBtnClicked: (View) -> Unit,
    val changeConsoleBarBtnState: (Int) -> Unit,
)
