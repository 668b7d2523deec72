/*
 * Writes pieces of rich text into a SpannableStringBuilder. insertIcon replaces a range with one
 * object-replacement character that carries a drawable span. insertText replaces a range with text
 * and then calls applySpans to style exactly the new characters. applySpans adds spans for font
 * weight, foreground colour, background colour, underline, strikethrough and a link, each only
 * when its attribute is present and resolves. The resolved foreground colour is also passed to the
 * link span. Every setSpan call is wrapped in runCatching, so a span that fails is dropped without
 * stopping the rest.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.poi.uiwidget.richtext.IconContent
import com.ss.android.ugc.aweme.poi.uiwidget.richtext.TextAttribute
import com.ss.android.ugc.aweme.poi.uiwidget.richtext.TextContent

/**
 * RichTextSpans - 为文本片段补齐字体/颜色/背景/下划线/删除线/点击 spans
 * 说明：图标以占位符插入，尺寸取自 token 中的 width= / height=，默认 14dp。
 */
object RichTextSpans {
    @JvmStatic
    fun insertIcon(builder: SpannableStringBuilder, context: Context, icon: IconContent?, start: Int, end: Int) {
        // A null icon or null token changes nothing. The replace happens before the icon is
        // resolved, so a token that does not resolve still leaves the placeholder character,
        // without a span.
        icon?.text?.let { token ->
            builder.replace(start, end, "\uFFFC")
            val newEnd = start + 1
            if (newEnd > builder.length) return
            val iconResource = TuxResourceProtocol.iconResource(context, token)
            // Takes the digits after height= and width=, defaulting to 14 dp. For example, the
            // token "width=20" gives a 20 dp width and a 14 dp height.
            val height = Regex("height=(\\d+)").find(token)?.groupValues?.let { ListProtector.get(it, 1) }?.toIntOrNull() ?: 14
            val width = Regex("width=(\\d+)").find(token)?.groupValues?.let { ListProtector.get(it, 1) }?.toIntOrNull() ?: 14
            val drawableBuilder = IconDrawableBuilder()
            iconResource?.let {
                drawableBuilder.apply {
                    iconRawRes = it.iconRawRes
                    it.tintRes?.let { colorRes -> tint = colorRes }
                    this.width = PixelUtils.round(width.dp())
                    this.height = PixelUtils.round(height.dp())
                }
                val drawable: TuxIconDrawable = drawableBuilder.build(context)
                // Bounds are set to the drawable's own icon size, so the span draws it at the
                // width and height requested above.
                drawable.setBounds(0, 0, drawable.iconWidth, drawable.iconHeight)
                val span = AlignedDrawableSpan(drawable, 2)
                runCatching {
                    builder.setSpan(span, start, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    @JvmStatic
    fun insertText(builder: SpannableStringBuilder, context: Context, textContent: TextContent?, textAttribute: TextAttribute, extra: Map<String, String>?, start: Int, end: Int) {
        // Null content returns early and leaves the builder untouched. The range is checked before
        // replacing, so an out-of-bounds or reversed range also changes nothing.
        val content = textContent?.text ?: return
        if (start < 0 || end > builder.length || start > end) {
            "invalid replace range start = $start, end = $end"
            return
        }
        builder.replace(start, end, content)
        // For example, replacing [5, 9) with "hello" gives newEnd 10, and the spans then cover [5,
        // 10).
        val newEnd = start + content.length
        if (newEnd > builder.length) return
        applySpans(builder, context, textContent, textAttribute, extra, start, newEnd)
    }

    /**
     * All spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge is not styled
     * with them.
     */
    @JvmStatic
    fun applySpans(builder: SpannableStringBuilder, context: Context, textContent: TextContent?, textAttribute: TextAttribute, extra: Map<String, String>?, start: Int, end: Int) {
        if (textAttribute.font.isNotEmpty()) {
            TuxResourceProtocol.fontWeight(textAttribute.font)?.let {
                val span = FontAttrSpan(it, false)
                runCatching {
                    builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // Kept outside the block so the link span can reuse it. It stays null when there is no
        // font colour or it does not resolve.
        var colorRes: Int? = null
        if (textAttribute.fontColor.isNotEmpty()) {
            colorRes = TuxResourceProtocol.colorResourceId(context, textAttribute.fontColor)
            colorRes?.let { color ->
                val span = ForegroundColorSpan(color)
                runCatching {
                    builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        if (textAttribute.bgColor.isNotEmpty()) {
            TuxResourceProtocol.colorResourceId(context, textAttribute.bgColor)?.let { color ->
                val span = BackgroundColorSpan(color)
                runCatching {
                    builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // Only an explicit true adds the span.
        if (textAttribute.hasUnderline == true) {
            runCatching {
                builder.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (textAttribute.hasStrike == true) {
            runCatching {
                builder.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The link span is added last. It receives the extra map and the resolved font colour,
        // which may be null.
        textContent?.link?.let { link ->
            val span = RichTextLinkSpan(
                link = link,
                extra = extra,
                fontColorRes = colorRes,
                textAttribute = textAttribute
            )
            runCatching {
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
