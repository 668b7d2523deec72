/*
 * Renders an editable rich-text box whose text style, outline, offset shadow, box background and
 * per-line rounded backgrounds come from a RichTextStyle passed to applyStyle. Stroke width and
 * shadow offsets are stored as percentages of baseFontSize, so updatePadding and onDraw turn them
 * into dp lengths that grow with the font. onDraw works in three passes: it draws the text again
 * with a stroked paint, then the inline line backgrounds from inlineHelper, then the normal fill
 * text. The compound and total padding overrides add the helper's insets so the text sits inside
 * each line background, while the raw* methods return the padding without those insets for the
 * background drawing. Setters that change text metrics call inlineHelper.applyLineSpacing again
 * afterwards.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.InputType
import android.text.TextPaint
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.livesdk.model.RichTextStyle

import kotlin.math.max

class DslBoardEditText : LiveEditText, DslBoardWidget, CompoundPaddingProvider {
    /**
     * Copy of the text paint set to SRC_IN, so the rectangle drawn with it in onDraw recolors only
     * the pixels already drawn and leaves empty areas untouched.
     */
    val strokePaint: TextPaint
    /**
     * Last size given to setFontSize, in sp; it is the scale for stroke width, shadow offsets and
     * stroke padding.
     */
    var baseFontSize: Int = 24
    var strokeColor: Int = 0
    /**
     * Percent of baseFontSize in dp, e.g. 10 with a 24 font gives a 2.4 dp outline.
     */
    var strokeWidth: Float = 0f
    var shadowOffsetX: Float = 0f
    var shadowOffsetY: Float = 0f
    /**
     * When true, onTouchEvent reports every touch as unhandled, so the parent gets it.
     */
    var touchPassThrough: Boolean = true
    var inlineHelper: InlineBgController? = null

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context,
        attrs,
        0) {
        // Cloned from the current text paint so it starts with the same typeface and size.
        strokePaint = TextPaint().apply {
            set(getPaint())
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            style = Paint.Style.FILL
        }

        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        isSingleLine = false
        isCursorVisible = true
        // The software layer gives the view its own bitmap, so the SRC_IN rectangle in onDraw
        // blends only with what this view has drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        setFontSize(24)
        setTextColor(
            runCatching { Color.parseColor("#FFFFFFFF") }
                .getOrElse { Color.WHITE })
        setMaxWidthPercent(80f)
        setMaxHeightPercent(200f)

        isVerticalScrollBarEnabled = true
        setMovementMethod(ScrollingMovementMethod.getInstance())

        // inlineHelper is still null here, so the controller is created and its line spacing
        // applied once at construction.
        if (inlineHelper == null) {
            inlineHelper = InlineBgController(this).also { it.applyLineSpacing() }
        }
    }

    /**
     * Returns the padding without the inline-background insets; onDraw uses it to find the content
     * edges.
     */
    override fun rawCompoundPaddingTop(): Int {
        return compoundPaddingTop
    }

    override fun rawCompoundPaddingRight(): Int {
        return super.getCompoundPaddingRight()
    }

    override fun rawCompoundPaddingLeft(): Int {
        return super.getCompoundPaddingLeft()
    }

    /**
     * Starts by clearing the background, stroke and line-spacing config so settings missing from
     * the new style do not carry over from an earlier one. Then it applies each style part in
     * turn. A text color that fails to parse falls back to white. A stroke or background color
     * that fails to parse becomes 0, which is fully transparent.
     */
    fun applyStyle(style: RichTextStyle) {
        val stroke = style.stroke
        val background = style.colorBackground
        Logger.logDebug(
            "DslBoardEditText",
            "applyStyledParagraphData: name=${style.name}, type=${style.type}, fontFamily=${style.fontFamily}, " + "fontSize=${style.fontSize}, color=${style.color}, stroke=[color=${stroke?.color}, width=${stroke?.width}], " + "background=[color=${background?.color}, radius=${background?.radius}], " + "inlineBg=[color=${style.inlineBackground?.color}], lineSpacing=${style.lineSpacing}"
        )

        setBackground(null)
        setStroke(0f, 0f, 0f, 0)
        inlineHelper?.updateConfig(LineSpacingSpan(0f))

        setFontByIdentifier(style.fontFamily)
        setFontSize(style.fontSize)
        setTextColor(
            runCatching {
                Color.parseColor(style.color)
            }.getOrElse { Color.WHITE })
        setHorizontalAlignment(style.contentAlignX)
        // Only mode 1 is treated as a percent of screen width; other modes leave maxWidth
        // unchanged.
        style.flowSpec?.width?.maxSize?.takeIf { it.mode == 1 }?.let { setMaxWidthPercent(it.value) }

        stroke?.let {
            setStroke(
                it.width, it.offsetX, it.offsetY, runCatching {
                    Color.parseColor(it.color)
                }.getOrElse { 0 })
        }

        background?.let {
            val androidColor = runCatching {
                Color.parseColor(it.color)
            }.getOrElse { 0 }
            val radius = it.radius
            Logger.logDebug(
                "DslBoardEditText", "setBackground: color=$androidColor, radius=$radius"
            )

            this.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius.dpToPx()
                setColor(androidColor)
            }
        }

        val lineSpacingPx = style.lineSpacing
        // Without an inline background, only the line spacing is pushed to the helper; otherwise
        // the helper also gets the background spec.
        if (style.inlineBackground == null) {
            inlineHelper?.updateConfig(LineSpacingSpan(lineSpacingPx))
        } else {
            inlineHelper?.updateConfig(
                InlineBgConfigUpdater(style.inlineBackground, lineSpacingPx))
        }

        style.padding?.let {
            setPadding(
                it.left.dpToPxByFloat().toInt(),
                it.top.dpToPxByFloat().toInt(),
                it.right.dpToPxByFloat()
                    .toInt(),
                it.bottom.dpToPxByFloat()
                    .toInt())
            // The style padding is set first, and updatePadding then raises each side to at least
            // the room the stroke needs.
            updatePadding()
        }
    }

    /**
     * Works out the room the outline needs as baseFontSize × strokeWidth% in dp, converted to px,
     * rounded and doubled. The full value applies left and right and half of it top and bottom.
     * Sides that are already larger keep their value. For a 24 font with strokeWidth 10 this
     * starts from 2.4 dp.
     */
    fun updatePadding() {
        val padding = (baseFontSize * (strokeWidth / 100f)).dpToPx().roundHalfOff() * 2
        setPadding(
            paddingLeft.coerceAtLeast(padding),
            paddingTop.coerceAtLeast(padding / 2),
            paddingRight.coerceAtLeast(padding),
            paddingBottom.coerceAtLeast(padding / 2),
        )
    }

    fun setStroke(
        width: Float, offsetX: Float, offsetY: Float, color: Int,
    ) {
        Logger.logDebug(
            "DslBoardEditText",
            "setStroke: color=$color, radius=$width, xOffset=$offsetX, yOffset=$offsetY",
        )
        strokeColor = color
        strokeWidth = width
        shadowOffsetX = offsetX
        shadowOffsetY = offsetY
        // On API 28+ fallback line spacing is turned off, so line heights come from the main
        // font's metrics rather than growing for fallback fonts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) isFallbackLineSpacing = false
        updatePadding()
        invalidate()
    }

    fun setHorizontalAlignment(alignment: Int) {
        Logger.logDebug("DslBoardEditText", "setHorizontalAlignment: $alignment")

        // 1 = start, 2 = center, 3 = end; any other value keeps the current alignment.
        when (alignment) {
            2 -> textAlignment = TEXT_ALIGNMENT_CENTER

            3 -> textAlignment = TEXT_ALIGNMENT_VIEW_END

            1 -> textAlignment = TEXT_ALIGNMENT_VIEW_START
        }
        // The caret position is saved before setText and restored clamped to the new text length,
        // so a shorter text cannot give an out-of-range selection.
        val cursor = this.selectionEnd
        setText(
            EncodedCalls.editTextEditable(
                this,
                EncodedReference(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HZz8IVm6AtN3vWxiGjZj1sH4hNhh4LUGrTxVGXXOpY/GOqTtnZjHMK1",
                    null)))
        val len = EncodedCalls.editTextEditable(
            this,
            EncodedReference(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HZz8IVm6AtN3vWxiGjZj1sH4hNhh4LUGrTxVGXXOpY/GOqTtnZjHMK1",
                null))?.length ?: 0
        this.setSelection(cursor.coerceIn(0, len))
    }

    fun setMaxWidthPercent(percent: Float) {
        Logger.logDebug(
            "DslBoardEditText",
            "setMaxWidthPercent: $percent",
        )
        // Example: 80 percent of a 1080 px screen width gives a maxWidth of 864 px.
        maxWidth = (getScreenWidth() * (percent / 100)).toInt()
    }

    fun setMaxHeightPercent(percent: Float) {
        Logger.logDebug(
            "DslBoardEditText",
            "setMaxHeightPercent: $percent",
        )
        maxHeight = (getScreenWidth() * (percent / 100)).toInt()
    }

    fun setFontSize(size: Int) {
        Logger.logDebug("DslBoardEditText", "setFontSize: $size")
        // The single-argument setTextSize uses sp and goes through the setTextSize(unit, size)
        // override below, so line spacing is also reapplied.
        super.setTextSize(size.toFloat())
        baseFontSize = size
    }

    fun setFontByIdentifier(key: String?) {
        val typeface = FontManager.getTypeface(key)
        // An unknown or not-yet-loaded font keeps the current typeface.
        if (typeface == null) {
            Logger.logDebug("boards DEBUG", "Font: $key not found (invalid key/not yet downloaded)")
            return
        }
        setFontType(typeface)
    }

    fun setFontType(typeface: Typeface?) {
        Logger.logDebug("DslBoardEditText", "setFontType: $typeface")
        // A typeface equal to the current one is skipped, which avoids a relayout and a
        // line-spacing reapply.
        if (typeface != null && getTypeface() != typeface) setTypeface(typeface)
    }

    /**
     * The helper insets are treated as start and end, so in RTL the right inset is added on the
     * left side.
     */
    override fun getCompoundPaddingLeft(): Int {
        val helper = inlineHelper ?: return super.getCompoundPaddingLeft()
        val base = super.getCompoundPaddingLeft()

        return when (layoutDirection) {
            LAYOUT_DIRECTION_RTL -> base + helper.rightInset()
            else -> base + helper.leftInset()
        }
    }

    override fun getCompoundPaddingRight(): Int {
        val helper = inlineHelper ?: return super.getCompoundPaddingRight()
        val base = super.getCompoundPaddingRight()

        return when (layoutDirection) {
            LAYOUT_DIRECTION_RTL -> base + helper.leftInset()
            else -> base + helper.rightInset()
        }
    }

    /**
     * Starts from the raw compound padding so the inset is added once, not again on top of the
     * overridden getCompoundPaddingLeft.
     */
    override fun getTotalPaddingLeft(): Int {
        val helper = inlineHelper ?: return super.getTotalPaddingLeft()
        val base = rawCompoundPaddingLeft()

        return when (layoutDirection) {
            LAYOUT_DIRECTION_RTL -> base + helper.rightInset()
            else -> base + helper.leftInset()
        }
    }

    override fun getTotalPaddingRight(): Int {
        val helper = inlineHelper ?: return super.getTotalPaddingRight()

        val base = rawCompoundPaddingRight()
        val helperLeft = helper.leftInset()
        val helperRight = helper.rightInset()

        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        return when {
            isRtl -> base + helperLeft
            else -> base + helperRight
        }
    }

    fun callSuperOnDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    /**
     * Runs only when there is a positive stroke width or a positive shadow offset; zero or
     * negative offsets draw no shadow.
     */
    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f || shadowOffsetX > 0f || shadowOffsetY > 0f) {
            // Outline and offset shadow are drawn by rendering the text again with a stroked paint
            val drawStrokeText = {
                strokePaint.color = strokeColor

                if (strokeWidth > 0f) {
                    callSuperOnDraw(canvas)
                }

                if (shadowOffsetX > 0f || shadowOffsetY > 0f) {
                    // Save and restore in finally keep the shadow translation from reaching the
                    // later passes, even if drawing throws.
                    val saveCount = canvas.save()
                    try {
                        // Offset is baseFontSize × offset% in dp, e.g. font 24 with offsetX 5
                        // shifts by 1.2 dp.
                        val dx = (baseFontSize * (shadowOffsetX / 100f)).dpToPx()
                        val dy = (baseFontSize * (shadowOffsetY / 100f)).dpToPx()
                        canvas.translate(dx, dy)
                        callSuperOnDraw(canvas)
                    } finally {
                        canvas.restoreToCount(saveCount)
                    }
                }
            }

            setShadowLayer(12f, 0f, 0f, Color.TRANSPARENT)
            // Snapshot of the fill paint, restored after the stroke passes so the final
            // super.onDraw draws normal text.
            val fillPaint = TextPaint(getPaint())
            getPaint().apply {
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                style = Paint.Style.FILL_AND_STROKE
                // Doubled because a stroke is centred on the glyph outline, so only half its width
                // lies outside the fill.
                strokeWidth = (baseFontSize * (this@DslBoardEditText.strokeWidth / 100f)).dpToPx() * 2
                color = strokeColor
            }

            drawStrokeText()

            // Covers the whole drawn area (1.5× the larger of layout and view size) in strokeColor
            // through SRC_IN, so the stroke and shadow pixels take that color.
            canvas.drawRect(0f,
                0f,
                max(layout.width, width) * 1.5f,
                max(layout.height, height) * 1.5f,
                strokePaint)
            getPaint().set(fillPaint)
            // Clears the shadow layer set for the stroke passes.
            setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        }

        // Rounded background behind each non-blank line
        val helper = inlineHelper
        if (helper != null) {
            val view = helper.textView
            val textLayout = view.layout
            if (textLayout != null) {
                val content = EncodedCalls.textViewEditable(
                    view,
                    EncodedReference(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HZz8IVm6AtN3vWxiGjZj1sH4hNhh4LUGrTxdEXcO5skEsq1vsCJXzjO9M4NOuMrgja+JEHCPA==",
                        null))?.toString() ?: ""
                val fontMetrics = view.paint.fontMetricsInt
                val unit = helper.unitSize()
                // A unit size of zero or less skips all inline backgrounds, since every extent
                // scales with it.
                if (!(unit <= 0f)) {
                    val spec = helper.spec
                    val extendTop = spec.topRatio * unit
                    val extendBottom = spec.bottomRatio * unit
                    val cornerRadius = spec.cornerRadiusRatio * unit
                    val leftInset = helper.leftInset().toFloat()
                    val rightInset = helper.rightInset().toFloat()
                    val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    val contentLeft = ((view as? CompoundPaddingProvider)?.rawCompoundPaddingLeft()
                        ?: view.compoundPaddingLeft).toFloat()
                    val contentRight = view.width - ((view as? CompoundPaddingProvider)?.rawCompoundPaddingRight()
                        ?: view.compoundPaddingRight).toFloat()
                    // Moves layout coordinates into view coordinates: add the top padding and
                    // subtract the scroll.
                    val offsetY = ((view as? CompoundPaddingProvider)?.rawCompoundPaddingTop()
                        ?: view.compoundPaddingTop).toFloat() - view.scrollY
                    for (line in 0 until textLayout.lineCount) {
                        val lineStart = textLayout.getLineStart(line)
                        val lineEnd = textLayout.getLineEnd(line)
                        // Empty or whitespace-only lines get no background.
                        if (lineStart < lineEnd && !content.substring(lineStart, lineEnd).isBlank()) {
                            val baseline = textLayout.getLineBaseline(line).toFloat()
                            // The box spans from ascent to descent around the baseline, widened by
                            // extendTop and extendBottom; e.g. unit 10 and topRatio 0.2 add 2 px
                            // above.
                            val lineTop = fontMetrics.ascent + baseline - extendTop
                            val lineBottom = fontMetrics.descent + baseline + extendBottom
                            val start = (if (!isRtl) leftInset else rightInset) + contentLeft
                            val textLeft = start + textLayout.getLineLeft(line)
                            val textRight = start + textLayout.getLineRight(line)
                            val bgLeft: Float
                            val bgRight: Float
                            if (!isRtl) {
                                // The box is the text extent widened by the insets; e.g.
                                // contentLeft 20, leftInset 8 and lineLeft 0 give textLeft 28 and
                                // bgLeft 20.
                                bgLeft = textLeft - leftInset
                                bgRight = textRight + rightInset
                            } else {
                                bgLeft = textLeft - rightInset
                                bgRight = textRight + leftInset
                            }
                            val rect = helper.lineRect
                            // Clamped so the box never goes past the content edges computed
                            // without the insets.
                            rect.left = bgLeft.coerceAtLeast(contentLeft)
                            rect.right = bgRight.coerceAtMost(contentRight)
                            rect.top = lineTop + offsetY
                            rect.bottom = lineBottom + offsetY
                            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, helper.backgroundPaint)
                            if (helper.spec.strikeThrough) {
                                // The line runs through the middle of ascent and descent; e.g.
                                // baseline 50, ascent -40, descent 10 gives 35 before offsetY.
                                val middleY = baseline + (fontMetrics.ascent + fontMetrics.descent) / 2f + offsetY
                                canvas.drawLine(rect.left, middleY, rect.right, middleY, helper.linePaint)
                            }
                        }
                    }
                }
            }
        }

        // Fill text is drawn last, above the stroke, the shadow and the line backgrounds.
        super.onDraw(canvas)
    }

    override fun onMeasure(
        widthMeasureSpec: Int, heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // An exact width from the parent is kept as measured by super.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
            return
        }
        val builtLayout = layout ?: return

        var maxLineWidth = 0f
        for (i in 0 until builtLayout.lineCount) {
            maxLineWidth = max(maxLineWidth, builtLayout.getLineWidth(i))
        }

        // Shrink-wraps to the widest line, e.g. lines of 120.3 and 200.7 px with 10 px padding on
        // each side give 201 + 20 = 221.
        val desiredWidth =
            kotlin.math.ceil(maxLineWidth.toDouble()).toInt() + compoundPaddingLeft + compoundPaddingRight
        val finalWidth = Math.max(desiredWidth, suggestedMinimumWidth)

        // Only the width is adjusted; the height stays as super measured it.
        setMeasuredDimension(resolveSize(finalWidth, widthMeasureSpec), measuredHeight)
    }

    override fun onTextChanged(
        text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int,
    ) {
        val spacingAdd = lineSpacingExtra
        val spacingMulti = lineSpacingMultiplier
        // Setting the defaults first makes the restore call differ from the current values, so
        // TextView treats it as a change and rebuilds the layout.
        setLineSpacing(0f, 1f)
        setLineSpacing(spacingAdd, spacingMulti)
        inlineHelper?.applyLineSpacing()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (touchPassThrough) false
        else super.onTouchEvent(event)
    }

    override fun setTextSize(
        unit: Int, size: Float,
    ) {
        super.setTextSize(unit, size)
        // Text size changes the line metrics, so the helper's line spacing is applied again.
        inlineHelper?.applyLineSpacing()
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        super.setTypeface(tf, style)
        inlineHelper?.applyLineSpacing()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        inlineHelper?.applyLineSpacing()
    }

}
