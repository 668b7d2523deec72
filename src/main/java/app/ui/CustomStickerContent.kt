package app.ui

import android.view.View

/**
 * Generated equals still compares iconView; only hashCode and toString are replaced.
 */
data class CustomStickerContent(
    private val iconView: View? = null
) : StickerIconContent {
    // The icon view is expected to be set; hashing without one fails.
    override fun hashCode(): Int = iconView!!.hashCode()

    override fun toString(): String = "Custom(iconView=$iconView)"
}
