/*
 * Bundles display settings for a custom item plus an optional clear-button callback. Every field
 * has a default, so callers pass only what differs.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class CustomItemConfig(
    val customItemText: String =  "自定义",
    val addCustomItemInFirst: Boolean = false,
    val customItemResource: Int = R.drawable.bqt,
    val enableCustomSelector: Boolean = false,
    val customItemIcon: Int = R.drawable.bqk,
    val onClearButtonClick: (() -> Unit)? = null
) {
    /**
     * The callback appears here as the lambda object's default string, not as anything about its
     * behavior.
     */
    override fun toString(): String {
        return "CustomItemConfig(customItemText=$customItemText, addCustomItemInFirst=$addCustomItemInFirst, customItemResource=$customItemResource, enableCustomSelector=$enableCustomSelector, customItemIcon=$customItemIcon, onClearButtonClick=$onClearButtonClick)"
    }
}
