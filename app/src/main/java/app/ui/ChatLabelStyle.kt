/*
 * Holds the styling values for a chat label: a font value, theme attribute references for text and
 * background color, and four hex color slots. Three preset instances differ only in font, text
 * attribute and background attribute. Every preset leaves all four hex fields at 0. Being
 * Serializable lets an instance be passed where serialization is required.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import java.io.Serializable

data class ChatLabelStyle(
    val textFont: Int,
    val textColor: Int,
    val backGroundColor: Int,
    val textColorHex: Int,
    val textColorHexDark: Int,
    val backGroundColorHex: Int,
    val backGroundColorHexDark: Int
): Serializable {
    /**
     * Overrides the generated data-class string and lists all seven fields in declaration order,
     * under its own label text.
     */
    override fun toString(): String {
        return "ChatListDecorationChatLabelUIConfig(textFont=$textFont, textColor=$textColor, backGroundColor=$backGroundColor, textColorHex=$textColorHex, textColorHexDark=$textColorHexDark, backGroundColorHex=$backGroundColorHex, backGroundColorHexDark=$backGroundColorHexDark)"
    }

    companion object {
        val NORMAL = ChatLabelStyle(
            textFont = 72,
            textColor = R.attr.a0u,
            backGroundColor = 0,
            textColorHex = 0,
            textColorHexDark = 0,
            backGroundColorHex = 0,
            backGroundColorHexDark = 0
        )

        /**
         * Differs from NEW_STYLE only in textFont (92 against 72) and in setting a background
         * attribute; the other presets leave backGroundColor at 0.
         */
        val NEW_STYLE_WITH_BG = ChatLabelStyle(
            textFont = 92,
            textColor = R.attr.si,
            backGroundColor = R.attr.zr,
            textColorHex = 0,
            textColorHexDark = 0,
            backGroundColorHex = 0,
            backGroundColorHexDark = 0
        )
        val NEW_STYLE = ChatLabelStyle(
            textFont = 72,
            textColor = R.attr.si,
            backGroundColor = 0,
            textColorHex = 0,
            textColorHexDark = 0,
            backGroundColorHex = 0,
            backGroundColorHexDark = 0
        )
        /**
         * Resolves to NORMAL on first access and is private, so only code inside ChatLabelStyle
         * can read it.
         */
        private val config: ChatLabelStyle by lazy {
            NORMAL
        }
    }
}
