/*
 * Holds nav bar settings for the fan group list, where only the middle text is supplied. The
 * background color 0, icon and tint are fixed, so two instances with the same text are always
 * equal and hash alike.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class FanGroupListNavBarConfig(
    val navHeaderMiddleText: String,
) {
    val navBackgroundColor: Int = 0
    val navIcon: Int = R.raw.icon_x_mark
    /**
     * This holds an attribute id from R.attr rather than a resolved color value.
     */
    val navIconTintColor: Int = R.attr.a0r

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FanGroupListNavBarConfig) return false

        if (navHeaderMiddleText != other.navHeaderMiddleText) return false
        if (navBackgroundColor != other.navBackgroundColor) return false
        if (navIcon != other.navIcon) return false
        return navIconTintColor == other.navIconTintColor
    }

    override fun hashCode(): Int {
        return ((navHeaderMiddleText.hashCode() * 31 + navBackgroundColor) * 31 + navIcon) * 31 + navIconTintColor
    }

    override fun toString(): String {
        return "FanGroupListNavBarConfig(navHeaderMiddleText=" + navHeaderMiddleText +
            ", navBackgroundColor=" + navBackgroundColor + ", navIcon=" + navIcon +
            ", navIconTintColor=" + navIconTintColor + ")"
    }
}
