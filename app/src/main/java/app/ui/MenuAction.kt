/*
 * Immutable description of one menu entry: its text, optional Boolean-returning click handlers,
 * Int icons (0 by default) or view factories built from a LinearLayout, and display flags.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout

data class MenuAction(
    val message: CharSequence,
    val onClick: (() -> Boolean)? = null,
    val startIcon: Int = 0,
    val customStartView: ((LinearLayout) -> View)? = null,
    val endIcon: Int = 0,
    val customEndView: ((LinearLayout) -> View)? = null,
    val variant: Int = 0,
    val enabled: Boolean = true,
    val singleLine: Boolean = true,
    val onDisableClick: (() -> Boolean)? = null
)
