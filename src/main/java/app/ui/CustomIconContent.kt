package app.ui

import android.view.View

/**
 * Generated equals still compares iconView; only hashCode and toString are replaced.
 */
data class CustomIconContent(
    private val iconView: View? = null
) : IconContent2 {
    // The icon view may be unset; hashing without one yields zero.
    override fun hashCode(): Int = iconView?.hashCode() ?: 0

    override fun toString(): String = "Custom(iconView=$iconView)"
}
