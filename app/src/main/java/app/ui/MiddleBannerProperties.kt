package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 中背景条
 */
data class MiddleBannerProperties(
    // 背景图
    val bgUrl: String,
    // 图标
    val iconUrl: String = "",
    // 文本颜色值 如 #ff001122
    val textColor: String = "",
    // 布局宽
    val fixedWidth: Dp = Dp.Unspecified,
    // 最大宽度
    val maxWidth: Dp,
    // 文本内容
    val textContent: String = "",
    // 背景图高
    val bgHeight: Dp = 24.dp,
    // 图标图高
    val iconSize: Dp = 32.dp,
    // 图标右边距
    val iconMarginEnd: Dp = 6.dp,
    // 文字右边距
    val textMarginEnd: Dp = 2.dp,
    // 文字左边距
    val textMarginStart: Dp = 12.dp,
    // 文字最大宽度
    val textMaxWidth: Dp = run {
        val iconSpace = if (iconUrl.isNotEmpty()) iconSize + iconMarginEnd else 0.dp
        /**
         * Defaults are evaluated in order, so this uses the margins actually passed. Example:
         * maxWidth 200.dp with margins 12.dp and 2.dp gives 186.dp without an icon. With an icon,
         * icon size and icon end margin are subtracted as well.
         */
        maxWidth - textMarginEnd - textMarginStart - iconSpace
    },
) {

    // Lists the derived text width too, for the banner debug log.
    override fun toString(): String {
        return "MiddleBannerProperties(" +
                "bgUrl=$bgUrl, iconUrl=$iconUrl, textColor=$textColor, " +
                "fixedWidth=$fixedWidth, maxWidth=$maxWidth, " +
                "textContent=$textContent, " +
                "bgHeight=$bgHeight, iconSize=$iconSize, iconMarginEnd=$iconMarginEnd, " +
                "textMarginEnd=$textMarginEnd, textMarginStart=$textMarginStart, " +
                "textMaxWidth=$textMaxWidth)"
    }


}
