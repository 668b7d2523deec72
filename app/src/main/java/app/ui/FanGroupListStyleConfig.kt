/*
 * Pairs a background color with a nav bar config for the fan group list and offers two presets.
 * showTitleItem and showCreateButton are always false, so equality in practice turns on
 * backgroundColor and navConfig.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class FanGroupListStyleConfig(
    val backgroundColor: Int,
    val navConfig: FanGroupListNavBarConfig,
) {
    val showTitleItem: Boolean = false
    val showCreateButton: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FanGroupListStyleConfig) return false

        if (backgroundColor != other.backgroundColor) return false
        if (showTitleItem != other.showTitleItem) return false
        if (showCreateButton != other.showCreateButton) return false
        if (navConfig != other.navConfig) return false

        return true
    }

    override fun hashCode(): Int {
        return ((backgroundColor * 31 + showTitleItem.hashCode()) * 31 + showCreateButton.hashCode()) * 31 +
            navConfig.hashCode()
    }

    override fun toString(): String {
        return "FanGroupListStyleConfig(backgroundColor=" + backgroundColor + ", showTitleItem=" + showTitleItem +
            ", showCreateButton=" + showCreateButton + ", navConfig=" + navConfig + ")"
    }

    /**
     * Both presets read a string through ViewHelper3.appContext when this class is first
     * initialised. That context must therefore be ready before either preset, or the class itself,
     * is touched.
     */
    companion object {
        // Background colors are ARGB values
        val DEFAULT =
            FanGroupListStyleConfig(
                -231920339, FanGroupListNavBarConfig(ViewHelper3.appContext.getString(R.string.qne)))

        /**
         * Differs from DEFAULT only in its background: 0 has alpha 0, and the title string is the
         * same.
         */
        val TRANSPARENT = FanGroupListStyleConfig(
            0, FanGroupListNavBarConfig(
                ViewHelper3.appContext.getString(R.string.qne)
            )
        )
    }
}
