/*
 * Pause banner view state with Context-based text and link click; by default the text is empty and
 * the click does nothing.
 */
package app.ui

import android.content.Context

data class PauseInteractionsBannerState(
    val msg: (Context) -> String = { "" },
    val linkText: (Context) -> String = { "" },
    val onClickLink: (Context) -> Unit = {}
) : ViewState
