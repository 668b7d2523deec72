/*
 * Holds the details of one sticker tap: the chosen effect, its tab and position, and flags for how
 * the tap happened. Only isCancelSelect, tabName and tabKey have no default, and tab index and
 * position default to -1.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class ClickStickerEvent(
    val effect: Effect? = null,
    val tabIndex: Int = -1,
    val myPosition: Int = -1,
    val isCancelSelect: Boolean,
    val isChildSticker: Boolean = false,
    val isAutoApplied: Boolean = false,
    val isFromCarousel: Boolean = false,
    val propLaunchUIPoint: String = "other",
    val tabName: String?,
    val tabKey: String?,
    val tabSourceType: String? = null
) {

    /**
     * Prints only the effect's name, not the whole Effect, and "null" when no effect is set.
     */
    override fun toString(): String {
        return "ClickStickerEvent(" +
            "effect = ${effect?.name}, " +
            "tabIndex = $tabIndex, " +
            "myPosition = $myPosition, " +
            "isCancelSelect = $isCancelSelect, " +
            "isChildSticker = $isChildSticker, " +
            "isAutoApplied = $isAutoApplied, " +
            "isFromCarousel = $isFromCarousel, " +
            "propLaunchUIPoint = $propLaunchUIPoint, " +
            "tabName = $tabName, " +
            "tabKey = $tabKey, " +
            "tabSourceType = $tabSourceType" +
            ")"
    }
}
