/*
 * Holds the settings for a caption's text: its string resource, maximum width, start anchoring and
 * guide offset in dp, vertical bias, font size and color attribute, with defaults for the last
 * five.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class CaptionStyle(
    val textResId: Int,
    val textMaxWidthInDp: Int,
    val textAnchorStart: Boolean? = true,
    val textAnchorGuideBeginInDp: Int = 0,
    val textVerticalBias: Float = 0.5f,
    val textFontSize: Int = 7,
    val textColorAttr: Int = R.attr.a0t
) {
    override fun toString(): String =
        "Caption(textResId=$textResId, textMaxWidthInDp=$textMaxWidthInDp, textAnchorStart=$textAnchorStart, textAnchorGuideBeginInDp=$textAnchorGuideBeginInDp, textVerticalBias=$textVerticalBias, textFontSize=$textFontSize, textColorAttr=$textColorAttr)"
}
