/*
 * Carries a big banner's type, image URLs, text color string, text and dp sizes for the arrow,
 * icon and margins. BigBanner2 parses textColor, loads bgUrl and passes the whole object on for
 * width measurement and content. textMaxWidth stays Dp.Unspecified unless it is given.
 */
package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 大背景
 */
data class BigBannerProperties(
    // 类型
    val bannerType: AlignmentType = AlignmentType.EDP,
    // 背景图
    val bgUrl: String,
    // 图标
    val iconUrl: String = "",
    // 文本颜色值 如 #ff001122
    val textColor: String = "",
    // 文本内容
    val textContent: String = "",
    // 文本区宽(最大)
    val textMaxWidth: Dp = Dp.Unspecified,
    // 右箭头大小
    val rightArrowSize: Dp = 20.dp,
    // 右箭头右边距
    val rightArrowMarginEnd: Dp = 6.dp,
    // 图标大小
    val iconSize: Dp = 64.dp,
    // 图标右边距
    val iconMarginEnd: Dp = 2.dp,
    // 文本区左边距
    val textMarginStart: Dp = 16.dp,
    // 文本区右边距
    val textMarginEnd: Dp = 2.dp,
) {

    /**
     * Lists all twelve properties in declaration order, and a new property must be added here by
     * hand.
     */
    override fun toString(): String {
        return "BigBannerProperties(" +
                "bannerType=$bannerType, bgUrl=$bgUrl, iconUrl=$iconUrl, " +
                "textColor=$textColor, textContent=$textContent, textMaxWidth=$textMaxWidth, " +
                "rightArrowSize=$rightArrowSize, rightArrowMarginEnd=$rightArrowMarginEnd, " +
                "iconSize=$iconSize, iconMarginEnd=$iconMarginEnd, " +
                "textMarginStart=$textMarginStart, textMarginEnd=$textMarginEnd)"
    }
}
