package app.ui

import android.view.View

/**
 * Generated equals still compares iconView; only hashCode and toString are replaced.
 */
data class CustomToolbarContent(
    private val iconView: View? = null
) : Icon5 {
    // The icon view is expected to be set; hashing without one fails.
    override fun hashCode(): Int = iconView!!.hashCode()

    override fun toString(): String = "Custom(iconView=$iconView)"
}
