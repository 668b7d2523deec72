package app.ui

import android.view.View

/**
 * Generated equals still compares iconView; only hashCode and toString are replaced.
 */
data class CustomToolbarContent(
    private val iconView: View? = null
) : Icon5 {
    // The icon view may be unset; hashing without one yields zero.
    override fun hashCode(): Int = iconView?.hashCode() ?: 0

    override fun toString(): String = "Custom(iconView=$iconView)"
}
