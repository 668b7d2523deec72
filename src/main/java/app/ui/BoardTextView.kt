/*
 * An editable text view that paints a filled backdrop shaped around its laid-out lines, optionally
 * adds a thick stroked outline around the glyphs, and switches font size when the line count
 * crosses a limit. The companion's configure picks headline or plain mode, the font sizes and the
 * backdrop corner radius. applyTheme or applyColorScheme then choose the colors, and bindContent
 * fills the text. onMeasure narrows headline width to the widest line, and onLayout changes
 * fontSize, whose setter rescales dpUnit, line spacing and padding. onDraw builds the backdrop
 * from per-line rectangles and then draws the text.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.livesdk.model.BoardItemContent
import com.bytedance.android.livesdk.model.BoardItemTemplate
import kotlin.math.max

class BoardTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LiveEditText(context, attrs, 0) {

    /**
     * When true, onTouchEvent returns false without calling super, so the view ignores every
     * touch.
     */
    var touchDisabled = false

    /**
     * Only configure changes this. onLayout returns at once unless it is true, so automatic font
     * resizing happens only in headline mode.
     */
    var headlineEnabled = false
        private set

    /**
     * Chooses headline behaviour for bindContent, padding, measuring and the backdrop shape. It
     * starts as true until configure sets it.
     */
    private var headlineStyle = true

    /**
     * Gives the container width that onDraw uses for a headline with two or more lines, instead of
     * measuredWidth.
     */
    private var widthProvider: () -> Int = WidthProvider(this)

    /**
     * onLayout calls this with the current fontSize, once after needsCallback is set.
     */
    private var sizeListener: (Int) -> Unit = IgnoreIntFunction()

    /**
     * onLayout uses this size for five lines or fewer. The fontSize setter and the stroke width in
     * onDraw also scale against it.
     */
    private var baseFontSize = 22

    /**
     * onLayout uses this size when there are more than five lines.
     */
    private var alternateFontSize = 14

    /**
     * Color of the backdrop fill, copied into fillPaint on each draw. TRANSPARENT makes the
     * backdrop invisible.
     */
    private var textColor: Int = Color.TRANSPARENT

    /**
     * DST_OVER composites the backdrop underneath pixels already on the canvas, so it does not
     * cover what is already drawn there.
     */
    private val fillPaint: Paint = Paint().apply {
        color = textColor
        style = Paint.Style.FILL
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }

    private val outlinePath = Path()

    /**
     * A copy of the text paint used only by effect 1 to recolor the stroked glyphs. applyTheme
     * sets its color, and setFontType keeps its typeface matched.
     */
    private val strokePaint: TextPaint

    /**
     * Set by applyTheme. A value of 1 enables the stroke pass, and in headline mode 0 and 1
     * suppress the backdrop.
     */
    private var effectType = 0

    /**
     * Spacing unit: 6dp, rescaled by fontSize / baseFontSize. It drives line spacing, padding and
     * the heights of the backdrop rectangles.
     */
    private var dpUnit = DimensionUtils3.dpToPx(6.0, context)

    /**
     * Text length recorded when onLayout last shrank the font. The font grows back only once the
     * text is shorter than this.
     */
    private var previousLength = 0

    /**
     * Set from outside. onLayout clears it after one call to sizeListener.
     */
    var needsCallback = false

    /**
     * These paddings are computed on every read, so they follow the current dpUnit after a font
     * size change.
     */
    private val horizontalPadding: Int get() = 2 * dpUnit

    private val headlineTopPadding: Int get() = 2 * dpUnit

    private val headlineBottomPadding: Int get() = 3 * dpUnit

    init {
        strokePaint = TextPaint().apply {
            set(getPaint())
            // With SRC_IN, a shape drawn with this paint keeps only pixels where something is
            // already drawn and gives them this paint's color.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            style = Paint.Style.FILL
        }
        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        isSingleLine = false
        isCursorVisible = false
        // A software layer lets the xfermodes of fillPaint and strokePaint combine with the pixels
        // this view has just drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setLineSpacing(dpUnit.toFloat(), lineSpacingMultiplier)
        // With -1, onLayout's grow condition (previousLength > textLength) cannot hold until a
        // shrink has recorded a real length.
        previousLength = -1
    }

    /**
     * 0 is left, 1 is centered and 2 is right. Other values leave the gravity unchanged, but
     * onDraw places them like 1.
     */
    var currentAlignment = DEFAULT_ALIGNMENT
        set(value) {
            field = value
            when (value) {
                0 -> setGravity(Gravity.LEFT)
                1 -> setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                2 -> setGravity(Gravity.RIGHT)
            }
        }

    var fontSize: Int = 22
        set(value) {
            // Example: if 6dp is 18px, baseFontSize is 22 and the value is 20, then dpUnit = (18 *
            // 20 / 22).toInt() = 16. dpUnit is set before setPadding because the padding getters
            // read it.
            val density = DimensionUtils3.dpToPx(6.0, context).toFloat()
            val ratio = value.toFloat() / baseFontSize
            dpUnit = (density * ratio).toInt()
            setLineSpacing(dpUnit.toFloat(), lineSpacingMultiplier)
            // Headline mode derives top and bottom padding from dpUnit. Plain mode keeps the
            // current vertical padding and only replaces the horizontal padding.
            setPadding(
                horizontalPadding,
                if (headlineStyle) headlineTopPadding else paddingTop,
                horizontalPadding,
                if (headlineStyle) headlineBottomPadding else paddingBottom
            )
            setTextSize(value.toFloat())
            field = value
        }

    /**
     * Splits the text at each layout line end and returns null when the text is empty. Each piece
     * keeps its trailing spaces or newline. For example, "ab cd" wrapped after the space gives "ab
     * " and "cd". The method reads getLayout(), so it needs a layout to exist.
     */
    fun getTextInLines(): Array<String?>? {
        if (TextUtils.isEmpty(ApiCallHooks.getTextViewEditable(this, EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf5uC7mnQVOggE5DBr2G/XLFdWy3WIL28DuUkAzlc2EtNNmOYWLzOhf+mr/ENHO9fsp", null)))) return null
        val layout = getLayout()
        val text = ApiCallHooks.getTextViewEditable(this, EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf5uC7mnQVOggE5DBr2G/XLFdWy3WIL28DuUkAzlc2EtNNmOYWLzOhf+mr/ENHO9fsp", null)).toString()
        val result = arrayOfNulls<String>(getLineCount())
        var start = 0
        for (line in result.indices) {
            val end = layout.getLineEnd(line)
            result[line] = text.substring(start, end)
            layout.getLineBounds(line, Rect())
            start = end
        }
        return result
    }

    public override fun onDraw(canvas: Canvas) {
        if (!TextUtils.isEmpty(ApiCallHooks.getTextViewEditable(this, EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf5uC7mnQVOggE5DBr2G/XLFdWy3WIL28DuUkAzlc2EtNNmOYWLzOhf+mr/ENHO9fsp", null)).toString())) {
            // Plain mode always draws the backdrop. Headline mode draws it only when effectType is
            // neither 0 nor 1.
            val shouldDrawOutline = !headlineStyle || effectType != 0 && effectType != 1
            if (shouldDrawOutline) {
                fillPaint.color = textColor
                val textInLines = getTextInLines()
                if (textInLines != null && textInLines.isNotEmpty()) {
                    val lineCount = textInLines.size
                    val rectangles = arrayOfNulls<Array<Point>>(lineCount)
                    val lineWidths = mutableListOf<Int>()
                    val containerWidth = if (headlineStyle && textInLines.size >= 2) widthProvider() else measuredWidth
                    // Horizontal anchor point of the text for the alignment: the left padding
                    // edge, the right padding edge, or the middle of the content area.
                    val originX = when (currentAlignment) {
                        0 -> paddingLeft
                        2 -> containerWidth - paddingRight
                        else -> paddingLeft + (containerWidth - paddingLeft - paddingRight) / 2
                    }
                    for (i in 0 until lineCount) {
                        val width = textInLines[i]?.let { getPaint().measureText(it).toInt() } ?: 0
                        lineWidths.add(width)
                    }
                    val baseWidth = if (headlineStyle) lineWidths.maxOrNull() ?: 0 else containerWidth
                    val left = when (currentAlignment) {
                        0 -> originX - horizontalPadding
                        2 -> originX - baseWidth - horizontalPadding
                        else -> originX - baseWidth / 2 - horizontalPadding
                    }
                    val right = when (currentAlignment) {
                        0 -> originX + baseWidth + horizontalPadding
                        2 -> originX + horizontalPadding
                        else -> originX + baseWidth / 2 + horizontalPadding
                    }
                    var top = 0
                    for (i in 0 until lineCount) {
                        val height = layout.getLineBottom(i) - layout.getLineTop(i)
                        // Each line's height loses the dpUnit spacing. The first of several lines
                        // gains layout.topPadding, and the last line drops layout.bottomPadding
                        // but gets dpUnit back.
                        var lineHeight = height - dpUnit
                        when (i) {
                            0 -> {
                                if (lineCount != 1) lineHeight += layout.topPadding
                            }
                            lineCount - 1 -> {
                                lineHeight -= layout.bottomPadding
                                lineHeight += dpUnit
                            }
                        }
                        // In headline mode the rectangles start at paddingTop -
                        // headlineTopPadding, which is 0 when the fontSize setter applied the
                        // padding.
                        if (i == 0) top = if (headlineStyle) paddingTop - headlineTopPadding else 0
                        // Headline rectangles stack directly on one another. In plain mode the
                        // first rectangle is offset by paddingTop - dpUnit / 2, and the last one
                        // stretches to the view's bottom coordinate.
                        val newTop = if (headlineStyle) {
                            top + dpUnit + lineHeight
                        } else {
                            when (i) {
                                lineCount - 1 -> bottom
                                0 -> paddingTop - dpUnit / 2 + lineHeight + dpUnit
                                else -> lineHeight + top + dpUnit
                            }
                        }
                        val lineBottom = when {
                            // The last headline rectangle is extended by headlineBottomPadding so
                            // the backdrop covers the bottom padding.
                            headlineStyle && i == lineCount - 1 -> newTop + headlineBottomPadding
                            else -> newTop
                        }
                        rectangles[i] = arrayOf(
                            Point(left, top),
                            Point(right, top),
                            Point(right, lineBottom),
                            Point(left, lineBottom)
                        )
                        top = lineBottom
                    }
                    outlinePath.reset()
                    // Trace the right edges downwards, then the left edges back up.
                    for (idx in 0 until lineCount) {
                        val current = rectangles[idx]
                        val topLeft = current?.getOrNull(0)
                        if (idx == 0 && topLeft != null) outlinePath.moveTo(topLeft.x.toFloat(), topLeft.y.toFloat())
                        val topRight = current?.getOrNull(1)
                        if (current != null && topRight != null) outlinePath.lineTo(topRight.x.toFloat(), topRight.y.toFloat())
                        val bottomRightVar = current?.getOrNull(2)
                        when {
                            // This branch runs only for a zero-width rectangle (left equal to
                            // right). It re-adds that rectangle's right corners.
                            topLeft?.x == topRight?.x -> {
                                if (topRight != null) outlinePath.lineTo(topRight.x.toFloat(), topRight.y.toFloat())
                                if (bottomRightVar != null) outlinePath.lineTo(bottomRightVar.x.toFloat(), bottomRightVar.y.toFloat())
                            }
                        }
                        if (bottomRightVar != null) outlinePath.lineTo(bottomRightVar.x.toFloat(), bottomRightVar.y.toFloat())
                    }
                    for (idx in lineCount - 1 downTo 0) {
                        val current = rectangles[idx]
                        val topLeft = current?.getOrNull(0)
                        val topRight = current?.getOrNull(1)
                        val bottomLeftVar = current?.getOrNull(3)
                        when {
                            topLeft?.x == topRight?.x -> {
                                if (bottomLeftVar != null) {
                                    outlinePath.lineTo(bottomLeftVar.x.toFloat(), bottomLeftVar.y.toFloat())
                                    outlinePath.lineTo(bottomLeftVar.x.toFloat(), bottomLeftVar.y.toFloat())
                                }
                            }
                            bottomLeftVar != null -> outlinePath.lineTo(bottomLeftVar.x.toFloat(), bottomLeftVar.y.toFloat())
                        }
                        when {
                            topLeft?.x == topRight?.x -> {
                                if (topLeft != null) outlinePath.lineTo(topLeft.x.toFloat(), topLeft.y.toFloat())
                            }
                        }
                        if (topLeft != null) outlinePath.lineTo(topLeft.x.toFloat(), topLeft.y.toFloat())
                    }
                    // The trace ends back at the first top-left corner, then runs along the top
                    // edge again to the first top-right corner. close() is never called.
                    val firstAnchor = rectangles.getOrNull(0)?.getOrNull(1)
                    if (firstAnchor != null) outlinePath.lineTo(firstAnchor.x.toFloat(), firstAnchor.y.toFloat())
                    // The CornerPathEffect set by configure rounds the corners: 12dp in headline
                    // mode, square otherwise.
                    canvas.drawPath(outlinePath, fillPaint)
                }
            }
        }
        // Effect 1 first draws the text with a thick rounded FILL_AND_STROKE stroke. It then
        // covers it with strokePaint's SRC_IN rectangle so the stroked shape takes
        // strokePaint.color, restores the paint, and lets the final super.onDraw draw the normal
        // text on top.
        if (effectType == 1) {
            getPaint().apply {
                val cap = strokeCap
                val join = strokeJoin
                val style = style
                val width = strokeWidth
                val textSize = this@BoardTextView.textSize
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                setStyle(Paint.Style.FILL_AND_STROKE)
                // The stroke width is 4 over baseFontSize, scaled to the current text size. For
                // example, baseFontSize 22 and a textSize of 66px give 4 / 22 * 66 = 12px.
                strokeWidth = DpConverter2.toPx(4).toFloat() / DpConverter2.toPx(baseFontSize).toFloat() * textSize
                super.onDraw(canvas)
                // The rectangle is 1.5 times the larger of the layout and view sizes, so it covers
                // every stroked glyph.
                canvas.drawRect(0f, 0f, (max(layout.width, this@BoardTextView.width) * 1.5).toFloat(), (max(layout.height, height) * 1.5).toFloat(), strokePaint)
                strokeCap = cap
                strokeJoin = join
                setStyle(style)
                strokeWidth = width
            }
        }
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (touchDisabled) false else super.onTouchEvent(event)
    }

    /**
     * Ignores a null typeface or the one already set. strokePaint gets the same typeface so the
     * outline glyphs line up with the text.
     */
    fun setFontType(typeface: Typeface?) {
        if (typeface == null || getTypeface() == typeface) return
        setTypeface(typeface)
        if (strokePaint.getTypeface() != typeface) strokePaint.setTypeface(typeface)
    }

    /**
     * Clears any shadow, then stores effectType even when no color set matches or the type is
     * outside 0..3 (both cases return early). Type 0 shows plain colored text with no backdrop.
     * Type 1 sets strokePaint to the second color for the outline pass. Types 2 and 3 use the
     * second color for the backdrop.
     */
    fun applyTheme(type: Int, color: Int) {
        setShadowLayer(0f, 0f, 0f, color)
        effectType = type
        val colorSet = ColorStyleList.styles.firstOrNull { it.sourceColorValue == color } ?: return
        val colors = when (type) {
            0 -> colorSet.normalColors.resolve(false)
            1 -> colorSet.selectedColors.resolve(false)
            2 -> colorSet.previewColors.resolve(false)
            3 -> colorSet.alphaBgModeColors.resolve(true)
            else -> return
        } ?: return
        val foreground = colors.first
        val background = colors.second
        when (type) {
            0 -> {
                textColor = Color.TRANSPARENT
                setBackground(null)
                setTextColor(foreground)
            }
            1 -> {
                textColor = Color.TRANSPARENT
                setBackground(null)
                strokePaint.color = background
                setTextColor(foreground)
                setShadowLayer(12f, 0f, 0f, Color.TRANSPARENT)
                if (Build.VERSION.SDK_INT >= 28) {
                    // On API 28 and later, fallback line spacing is turned off for the outline
                    // style.
                    setFallbackLineSpacing(false)
                }
            }
            2, 3 -> {
                textColor = background
                setTextColor(foreground)
            }
        }
    }

    fun bindContent(template: BoardItemTemplate?, content: BoardItemContent?) {
        // Headline mode shows content.content as plain text, or an empty string when content is
        // null.
        if (headlineStyle) {
            setText(content?.content ?: "")
            return
        }
        if (content == null) {
            setText("")
            return
        }
        // An empty middle part is replaced by blanks when the template needs a placeholder.
        // joinToString over IntRange(0, 3) joins 4 empty strings into 3 spaces, and IntRange(0, 6)
        // gives 6 spaces.
        var placeholder = content.contentText1
        if (placeholder.isEmpty()) {
            placeholder = when {
                template != null && BoardTemplateUtil.needsPlaceholder(template) -> {
                    if (template.templateKeyboardType == 1) IntRange(0, 3).joinToString(" ") { "" }
                    else IntRange(0, 6).joinToString(" ") { "" }
                }
                else -> ""
            }
        }
        val displayed = StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder().append(content.contentText0).append(placeholder).append(content.contentText2)
        )
        // indexOf returns the first match in the whole string, which can fall inside contentText0.
        // An empty placeholder matches at 0.
        val start = displayed.indexOf(placeholder, 0, false)
        val spannable = SpannableString(displayed)
        val underline = UnderlineCharacterStyle()
        // Any exception from setSpan is caught, and the text is then set without the underline.
        try {
            spannable.setSpan(underline, start, start + placeholder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (ignored: Throwable) {
        }
        setText(spannable)
    }

    /**
     * In headline mode with two or more lines, the width becomes the widest line plus the
     * horizontal padding. The measured height is kept.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        val lines = getTextInLines() ?: return
        if (headlineStyle && lines.size >= 2) {
            val widths = lines.map { line -> getPaint().measureText(line ?: "").toInt() }
            val maxWidth = (widths.maxOrNull() ?: 0) + paddingLeft + paddingRight
            setMeasuredDimension(maxWidth, getMeasuredHeight())
        }
    }

    /**
     * Returns without changes when DecorationColorDefaults has no set for baseColor.
     * PREVIEW_DISPLAY puts the background on the given card, and other modes put it on this view.
     * The backdrop color comes from getColorForState, and the text color from the parsed hex.
     * Either is left unchanged when its lookup yields null.
     */
    fun applyColorScheme(baseColor: Int, mode: DecorationDisplayMode, container: CardView?) {
        val colorSet = DecorationColorDefaults.defaultColors.firstOrNull { it.sourceColorValue == baseColor } ?: return
        setShadowLayer(0f, 0f, 0f, baseColor)
        val bgColor = colorSet.bgColorUnselectedValue
        if (bgColor != null) {
            if (mode == DecorationDisplayMode.PREVIEW_DISPLAY) {
                container?.setCardBackgroundColor(bgColor)
            } else {
                setBackgroundColor(bgColor)
            }
        }
        colorSet.getColorForState(mode)?.let { textColor = it }
        val hex = when (mode) {
            DecorationDisplayMode.EDIT_SELECTED, DecorationDisplayMode.EDIT_ONLY_ONE_TEMPLATE, DecorationDisplayMode.PREVIEW_DISPLAY -> colorSet.selectedTextColor
            DecorationDisplayMode.EDIT_UNSELECTED -> colorSet.unselectedTextColor
        }
        ColorUtils6.parseColor(hex)?.let { setTextColor(it) }
    }

    public override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        val extra = getLineSpacingExtra()
        val multiplier = getLineSpacingMultiplier()
        // Setting different values first makes the second call a real change. The text is then
        // laid out again with the same spacing after every edit.
        setLineSpacing(0f, 1f)
        setLineSpacing(extra, multiplier)
    }

    /**
     * Headline only. More than five lines switches to alternateFontSize, and shrinking happens at
     * once while recording the text length. Growing back needs the text to be shorter than at the
     * shrink. Example: 6 lines at length 120 shrink to 20 and store 120. A later 5-line text of
     * length 118 grows back to 22, but one of length 125 stays at 20.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!headlineEnabled) return
        val lines = getTextInLines() ?: return
        val lineCount = lines.size
        val textLength = ApiCallHooks.getTextViewEditable(this, EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf5uC7mnQVOggE5DBr2G/XLFdWy3WIL28DuUkAzlc2EtNNmOYWLzOhf+mr/ENHO9fsp", null))?.length ?: return
        if (needsCallback) {
            sizeListener(fontSize)
            needsCallback = false
        }
        val targetSize = if (lineCount > 5) alternateFontSize else baseFontSize
        val current = fontSize
        val applyChange = {
            fontSize = targetSize
        }
        when {
            targetSize < current -> {
                previousLength = textLength
                applyChange()
            }
            targetSize > current && previousLength > textLength -> applyChange()
        }
    }

    companion object {
        const val DEFAULT_ALIGNMENT = 0

        /**
         * Sets the mode fields, then assigns fontSize, which recomputes dpUnit, line spacing and
         * padding for the new baseFontSize. The backdrop corner radius is then set for the mode.
         */
        fun configure(
            view: BoardTextView,
            headline: Boolean,
            provider: SingleTextWidthLambda = DefaultWidthProvider(view),
            touchDisabled: Boolean = false,
            listener: ((Int) -> Unit)? = null
        ) {
            view.headlineStyle = headline
            view.widthProvider = provider
            view.touchDisabled = touchDisabled
            view.sizeListener = listener ?: IntCallbackC()
            if (headline) {
                view.baseFontSize = 22
                view.alternateFontSize = 20
                view.headlineEnabled = true
            } else {
                view.baseFontSize = 14
                view.alternateFontSize = 14
                view.headlineEnabled = false
            }
            view.fontSize = view.baseFontSize
            val corner = if (headline) DimensionUtils3.dpToPx(12.0, view.context) else 0
            view.fillPaint.pathEffect = CornerPathEffect(corner.toFloat())
        }
    }
}
