/*
 * Pairs optional click and long-click handlers as one InputAction value.
 */
package app.ui

import android.view.View

data class InputBtnAction(
    val onClick: ((View) -> Unit)?,
    val onLongClick: ((View) -> Boolean)?
) : InputAction
