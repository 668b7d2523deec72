/*
 * Immutable view state for a console-bar control, defaulting to invisible.
 */
package app.ui

import android.view.View

data class ConsoleBarViewState(
    val visibility: Int = View.INVISIBLE,
    val enable: Boolean = true,
    val alpha: Float = 1f,
    val icon: Int? = null,
    val scale: Float = 1f
)
