/*
 * A span that pushes a typeface, and optionally a text size, onto the paint used to measure and
 * draw the text it covers. The int constructor resolves both through FontRegistry; passing reset
 * as true keeps only the typeface, so the text keeps its existing size.
 */
package app.ui

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontAttrSpan : MetricAffectingSpan {
    @JvmField
    var mTypeface: Typeface? = null
    @JvmField
    var mTextSize: Float? = null

    constructor() : super()

    @JvmOverloads
    constructor(type: Int, reset: Boolean = false) : this() {
        val fontAttr: FontAttr = FontRegistry.resolveFontAttr(type, true, false)
        mTypeface = fontAttr.typeface
        if (!reset) {
            mTextSize = DpConverter2.toTextSize(fontAttr.textSizeDp)
        }
    }

    override fun updateDrawState(ds: TextPaint?) {
        ds?.let { paint ->
            updateMeasureState(paint)
        }
    }

    /**
     * Drawing goes through this same method. A null field leaves the paint's own value in place,
     * and the paint is written only when its value differs.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        val origTypeface: Typeface? = textPaint.getTypeface()
        if (mTypeface != null && origTypeface != this.mTypeface) {
            textPaint.setTypeface(mTypeface)
        }
        val textSize: Float? = mTextSize
        if (textSize != null && textPaint.textSize != textSize) {
            textPaint.textSize = textSize
        }
    }
}
