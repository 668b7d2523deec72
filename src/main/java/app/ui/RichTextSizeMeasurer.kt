/*
 * Estimates the pixel box a rich-text sticker needs at video resolution: it resolves the font
 * typeface through a shared cache, measures the widest '\n'-separated line with a TextPaint at a
 * fixed size, and takes the height from a StaticLayout. It then scales both from preview width to
 * video width and adds padding. The last result is kept under a string key, so repeated calls with
 * the same inputs skip measuring.
 */
package app.ui

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Size
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent
import kotlin.math.max

class RichTextSizeMeasurer {
    private val padding = ButtonDimenTokens.getDimenToken482()
    private val textPaint = TextPaint()
    private val textSize = DpConverter.dpToPx(28).toFloat()
    private var cachedSize: Pair<String, Size>? = null

    fun measureRichText(
        richContent: NLETextRichContent,
        maxWidth: Float?,
        videoWidth: Float,
        previewVideoWidth: Float,
        isBroadways: Boolean,
    ): Size {
        // maxWidth only gates the call: a null or non-positive value yields an empty size, and it
        // plays no part in the measured result.
        if (maxWidth == null || maxWidth <= 0) {
            return Size(0, 0)
        }
        val richTextData = richContent.getRichTextData() ?: return Size(0, 0)
        val text = richTextData.getTextStr() ?: return Size(0, 0)
        val fontPath = richContent.getRichTextData()?.getFont()?.second ?: return Size(0, 0)
        val letterSpacings = if (isBroadways) 0f else richContent.getLetterSpacing()
        val lineSpacingMultiplier = richContent.getLineSpacing()
        val cacheKey = "$text$fontPath$letterSpacings$lineSpacingMultiplier$videoWidth$previewVideoWidth"

        // Only one entry is kept, so alternating between two texts measures again each time.
        cachedSize?.takeIf { it.first == cacheKey }?.let { return it.second }

        val typefaces = TypefaceCache.typefaces
        var typeface = typefaces[fontPath]
        if (typeface == null) {
            typeface = ViewUtils2.createTypeface(fontPath) ?: return Size(0, 0)
            typefaces[fontPath] = typeface
        }
        textPaint.typeface = typeface
        textPaint.textSize = textSize

        var maxTextWidth = 0f

        text.split('\n').forEach {
            // Spacing is taken as a fraction of textSize per gap between characters; e.g. 84px
            // text, spacing 0.1 and a 5-character line add 84*0.1*4 = 33.6px.
            val extendWidth = textSize * letterSpacings * (it.length - 1)
            val width = textPaint.measureText(it) + extendWidth
            maxTextWidth = max(maxTextWidth, width)
        }

        // very large width so lines only break at '\n'
        val staticLayout = StaticLayout(text, textPaint, 536870911, Layout.Alignment.ALIGN_NORMAL, 1.0f, lineSpacingMultiplier * textSize, true)
        val realFontHeight = staticLayout.height

        // Width is truncated before scaling; e.g. width 300.7 with video 1080 and preview 360
        // gives 300*3 = 900 plus padding on both sides.
        val result = Size((maxTextWidth.toInt() * videoWidth / previewVideoWidth + padding * 2).toInt(), (realFontHeight * videoWidth / previewVideoWidth + padding * 2).toInt())

        cachedSize = Pair(cacheKey, result)
        return result
    }
}
