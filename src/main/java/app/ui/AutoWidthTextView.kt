package app.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * TextView with auto-adjusting width
 * Measures text at optimized level using cached character measurements
 */
open class AutoWidthTextView(c: Context, attrs: AttributeSet) : ScalableTextView2(c, attrs, 0) {

    /**
     * Set once the digits have been measured; the setters below only remeasure after this, so
     * before the first fit the measuring is left to fitText.
     */
    var digitsMeasured = false
    var measurement = FractionHolder()
    var optEnabled = false
    var digitWidth = 0f
    var lastTextWidth = 0f
    var lastText = ""
    var computedWidth = 0
    var drawablesWidth = 0
    var drawablePadding = 0
    val charWidthCache = mutableMapOf<String, Float>()

    private fun getExtraWidth() = paddingLeft + paddingRight + drawablesWidth

    /**
     * Remeasure character widths
     */
    fun remeasure(fitNow: Boolean) {
        // Measure the widest digit
        digitWidth = 0f
        // Every digit is counted at the widest digit's width, so the width stays the same while
        // the digits change. For example, "11" is counted as twice the width of '8' when '8' is
        // the widest.
        for (c in '0'..'9') {
            val width = paint.measureText(c.toString())
            if (width > digitWidth) {
                digitWidth = width
            }
        }

        // Update cached character widths - must measure every character individually
        val iterator = charWidthCache.entries.iterator()
        // The widths are measured again with the current paint, and setValue goes through the
        // entry so the map is not changed structurally while it is being iterated.
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val char = entry.key
            val cachedWidth = entry.value.toFloat()
            val measuredWidth = paint.measureText(char)
            if (measuredWidth != cachedWidth) {
                entry.setValue(measuredWidth)
            }
        }

        digitsMeasured = true

        if (fitNow) {
            fitText(lastText, true)
        }
    }

    /**
     * Fit text to view, adjusting width
     * @return computed width
     */
    fun fitText(text: String, force: Boolean): Int {
        if (!digitsMeasured) {
            remeasure(false)
        }

        // This is true when the displayed text no longer matches the last fitted text, for example
        // after setText was called directly.
        val textChanged = lastText != getText().toString()
        if (!textChanged && text == getText().toString() && !force) {
            return computedWidth
        }

        val extra = getExtraWidth().toFloat()
        // If the text matches the last fit, the per-character sum is reused even when the
        // displayed text differs.
        val skipMeasure = text == lastText && !force
        var measurementChanged = false

        if (!skipMeasure) {
            val holder = FractionHolder()

            // Measure each character using cache
            for (i in 0 until text.length) {
                // The width is a sum of single-character widths, so character pairs are never
                // measured together.
                val char = text[i]
                if (char in '0'..'9') {
                    // Use digit width for numbers
                    holder.fraction += digitWidth
                } else {
                    // Check cache first - use char.toString() for consistent lookup
                    val charStr = char.toString()
                    val cachedWidth = charWidthCache[charStr]

                    if (cachedWidth != null) {
                        // Use cached width
                        holder.fraction += cachedWidth
                    } else {
                        // Measure and cache using String key
                        val charStr = char.toString()
                        val width = paint.measureText(charStr)
                        charWidthCache[charStr] = width
                        holder.fraction += width
                    }
                }
            }

            // Compare with last measurement
            val holdersMatch = text.length == lastText.length &&
                               holder.fraction == measurement.fraction
            // The totals only count as unchanged when both the length and the summed width match.
            measurement = holder
            measurementChanged = !holdersMatch
        }

        // Check if we need to update layout
        if (textChanged || measurementChanged || extra != lastTextWidth || force) {
            // Calculate final width
            computedWidth = (measurement.fraction + extra).toInt()

            // Clamp to min/max width constraints
            if (maxWidth != -1 && computedWidth > maxWidth) {
                computedWidth = maxWidth
            }
            // minWidth is applied last, so it wins when it is larger than maxWidth. A value of -1
            // means no limit.
            if (minWidth != -1 && computedWidth < minWidth) {
                computedWidth = minWidth
            }

            // Update layout parameters
            if (computedWidth != layoutParams.width) {
                layoutParams.width = computedWidth
                val params = layoutParams
                ViewAttachTracker.track(this)
                // Assigning layoutParams back is what requests a new layout, because only the
                // width field was changed.
                layoutParams = params
            }
        }

        // This stores the padding and drawable width, so a change to them alone triggers a
        // re-layout on the next fit.
        lastTextWidth = extra
        lastText = text
        setText(text)
        return computedWidth
    }

    /**
     * Called when letter spacing changes
     */
    override fun setLetterSpacing(spacing: Float) {
        super.setLetterSpacing(spacing)
        if (optEnabled && digitsMeasured) {
            remeasure(true)
        }
    }

    /**
     * Set whether optimization is enabled
     */
    fun setOptState(enabled: Boolean) {
        optEnabled = enabled
    }

    /**
     * Called when text size changes
     */
    final override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        if (optEnabled && digitsMeasured) {
            remeasure(true)
        } else {
            digitsMeasured = false
        }
    }

    /**
     * Called when typeface changes
     */
    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        if (optEnabled && digitsMeasured) {
            remeasure(true)
        }
    }

    /**
     * Called when compound drawable padding changes
     */
    override fun setCompoundDrawablePadding(padding: Int) {
        // This is only included in drawablesWidth on the next setCompoundDrawablesRelative call.
        drawablePadding = padding
        super.setCompoundDrawablePadding(padding)
    }

    /**
     * Called when compound drawables change
     */
    final override fun setCompoundDrawablesRelative(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // Drawables without bounds count as 0.
        val startWidth = left?.bounds?.width() ?: 0
        val endWidth = right?.bounds?.width() ?: 0

        drawablesWidth = startWidth + endWidth
        // Padding is added once for each side that has a drawable. For example, a 24px start
        // drawable, no end drawable and 8 padding give 32.
        if (startWidth != 0) {
            drawablesWidth += drawablePadding
        }
        if (endWidth != 0) {
            drawablesWidth += drawablePadding
        }

        super.setCompoundDrawablesRelative(left, top, right, bottom)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
