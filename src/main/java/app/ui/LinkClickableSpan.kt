/*
 * Span for one link inside rich text. A click opens the link through RichTextUtil unless the link
 * has no target or navigation is disabled, and the optional callback runs in both cases. When
 * drawn, the span picks its text color from a chain of sources, may set a font weight, and
 * underlines the text only when the link asks for it.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.tiktok.lite.R

class LinkClickableSpan(
    val link: LinkText,
    val navigationDisabled: Boolean,
    val clickCallback: ((LinkText) -> Unit)?,
    val openInApp: Boolean,
    val context: Context,
    val schemaInfo: BtmSchemaInfo?,
    val source: String?,
    val pageName: String?,
    val reportEvent: Boolean,
    val sizeFactor: Float?,
    val colorAttr: Int,
    val fontWeight: Int?,
) : ClickableSpan() {

    override fun onClick(view: View) {
        // With a null or empty target, or with navigation disabled, only the callback runs;
        // otherwise the callback runs after openLink.
        if (link.link.isNullOrEmpty() || navigationDisabled) {
            clickCallback?.invoke(link)
            return
        }
        RichTextUtil.openLink(
            openInApp,
            link.link,
            link.isThirdPartyLink,
            context,
            schemaInfo,
            source,
            pageName,
            reportEvent,
            sizeFactor,
        )

        clickCallback?.invoke(link)
    }

    override fun updateDrawState(paint: TextPaint) {

        // Color precedence: the resolved colorAttr, then link.textColor, then textRawColor's dark
        // or light value, then color in light mode or darkColor in dark mode, and finally the a0r
        // theme attribute. Each branch is widened to Long and narrowed back to Int below.
        val colorInt = try {
            ThemeAttrResolver2.resolveOptionalColor(
                colorAttr,
                context = context
            )?.toLong() ?: (if (link.textColor != null) {
                run {
                    val resolveColor =
                        ColorAttrResolver.resolveColor(context, link.textColor)
                    resolveColor.toLong()
                }
            } else if (link.textRawColor != null) {
                // If the raw value for the current mode is null, the a0r theme color is used and
                // the later fields are not consulted.
                val rawColor = if (DarkModeChecker2.isDarkMode(
                        context,
                        uiConfig = null
                    )
                ) link.textRawColor?.darkColor else link.textRawColor?.color
                (if (rawColor != null) ColorParser.parseColor(rawColor) else ThemeUtils.resolveThemeColor(
                    R.attr.a0r,
                    context
                )).toLong()
            } else if (link.color != null && !DarkModeChecker2.isDarkMode(
                    context,
                    uiConfig = null
                )
            ) run {
                // In dark mode with only color set, neither this branch nor the darkColor branch
                // applies, so the theme color is used.
                Color.parseColor(link.color)
            }.toLong() else if (link.darkColor != null && DarkModeChecker2.isDarkMode(
                    context,
                    uiConfig = null
                )
            ) Color.parseColor(link.darkColor).toLong() else ThemeUtils.resolveThemeColor(
                R.attr.a0r,
                context
            )
                .toLong())
        } catch (th: Throwable) {
            // Any failure, such as a malformed string rejected by Color.parseColor, falls back to
            // the theme color.
            ThemeUtils.resolveThemeColor(
                R.attr.a0r,
                context
            ).toLong()
        }
        paint.color = colorInt.toInt()
        fontWeight?.let {
            paint.typeface = TuxFontWrapper.TypefaceBuilder().apply {
                setWeight(it)
            }.typeface
        }
        // A null hasUnderscore means no underline.
        paint.isUnderlineText = link.hasUnderscore == true
    }
}
