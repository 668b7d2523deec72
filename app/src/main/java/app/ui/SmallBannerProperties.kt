/*
 * Holds the background and icon URLs plus the background size for a small banner; SmallBanner
 * loads bgUrl and logs the object.
 */
package app.ui

import androidx.compose.ui.unit.Dp

/**
 * 小背景
 */
data class SmallBannerProperties(
    // 背景图
    val bgUrl: String,
    // 图标
    val iconUrl: String,
    // 背景图宽
    val bgWidth: Dp,
    // 背景图高
    val bgHeight: Dp,
) {
    override fun toString(): String {
        return "SmallBannerProperties(bgUrl=$bgUrl, iconUrl=$iconUrl, bgWidth=$bgWidth, bgHeight=$bgHeight)"
    }
}
