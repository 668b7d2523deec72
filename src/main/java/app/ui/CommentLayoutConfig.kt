/*
 * Supplies size-tier-specific dimensions, fonts and layout params for comment and action views.
 * When the object is created, it resolves a size level and the init block overwrites every mutable
 * dp field with the values for SMALL, MEDIUM or LARGE/EXTRA_LARGE and sets enabled. Any other
 * level keeps the defaults with enabled false. Most overrides return the caller's default while
 * enabled is false; otherwise they convert a tier field from dp to pixels through DpConverter2
 * then DimensionUtils2. isEnabled and isAltEnabled do not read enabled; they depend on the device
 * not being a tablet and on a shared mode value.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

object CommentLayoutConfig : ShareCardStyle {
    /**
     * These defaults survive only when the resolved level is outside the four tiers; each of the
     * init block's three branches assigns every one of these vars.
     */
    @JvmField var baseSize: Float = 50f
    @JvmField var maxSize: Float = 38f

    @JvmField var sidePadding: Float = 10f

    @JvmField var gapEnd: Float = 10f

    @JvmField var textMargin: Float = 15f

    @JvmField var strokeWidth: Float = 3f

    @JvmField var iconSpacing: Float = 10f

    @JvmField var frameSize: Float = 60f

    @JvmField var innerHeight: Float = 42f

    @JvmField var lineCount: Int = 2

    @JvmField var iconSize: Int = 10

    @JvmField var shadowRadius: Float = 2f

    @JvmField var marginTop: Int = 37

    @JvmField var marginBottom: Int = 11

    @JvmField var minLines: Int = 7

    @JvmField var sideMargin: Int = 11

    @JvmField var contentWidth: Int = 21

    @JvmField var contentHeight: Int = 21

    @JvmField var containerHeight: Int = 33

    @JvmField var topMargin: Int = 51

    @JvmField var buttonWidth: Int = 26

    @JvmField var buttonHeight: Int = 22

    @JvmField var topPadding: Int = 14

    /**
     * Converted once, when the object is created; adjustLayoutHeight applies it as a height, not a
     * width.
     */
    @JvmField val cachedWidth = DimensionUtils2.dpToPx(DpConverter2.toDp(120))

    /**
     * True only after init matches a tier. It is the gate for most overrides, and isCompact
     * returns it directly.
     */
    @JvmField var enabled: Boolean = false

    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT; attachToParent uses it as the parent's width.
     */
    @JvmField val matchWidth = -1
    /**
     * A dp value that getClampedSize converts while ignoring its argument, as getMarginEnd does
     * with iconMarginEnd.
     */
    @JvmField val minButtonWidth = 5

    @JvmField val iconMarginEnd = 15

    @JvmField val sizeLevelLazy = LazyFactory.create { SizeLevelResolver.resolve() }

    /**
     * Casts the holder's value on every read. Every tier branch and getter below goes through this
     * property.
     */
    @JvmStatic
    val sizeLevel: SizeLevel
        get() = sizeLevelLazy.value as SizeLevel

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below sizeLevelLazy and the field declarations; a field declared after it would reset its
     * tier value.
     */
    init {
        when (sizeLevel) {
            SizeLevel.SMALL -> {
                baseSize = 51f
                maxSize = 36f
                sidePadding = 5f
                gapEnd = 5f
                textMargin = 18f
                strokeWidth = 4f
                iconSpacing = 10f
                innerHeight = 48f
                frameSize = 60f
                shadowRadius = 5f
                lineCount = 4
                iconSize = 12
                marginTop = 44
                marginBottom = 8
                minLines = 8
                sideMargin = 8
                contentWidth = 20
                contentHeight = 20
                containerHeight = 40
                topMargin = 42
                buttonWidth = 24
                buttonHeight = 21
                topPadding = 10
                enabled = true
            }
            SizeLevel.MEDIUM -> {
                baseSize = 65f
                maxSize = 46f
                sidePadding = 7f
                gapEnd = 7f
                textMargin = 23f
                strokeWidth = 5f
                iconSpacing = 13f
                innerHeight = 52f
                frameSize = 78f
                shadowRadius = 5f
                lineCount = 4
                iconSize = 13
                marginTop = 48
                marginBottom = 14
                minLines = 9
                sideMargin = 14
                contentWidth = 22
                contentHeight = 22
                containerHeight = 50
                topMargin = 43
                topPadding = 10
                buttonWidth = 33
                buttonHeight = 28
                enabled = true
            }
            // The two largest levels share all field values here, but getSizeDimensions,
            // getContentWidth, getPaddedSize, getMinSize and getBoundedSize still tell them apart.
            SizeLevel.LARGE, SizeLevel.EXTRA_LARGE -> {
                baseSize = 79f
                maxSize = 56f
                sidePadding = 9f
                gapEnd = 9f
                textMargin = 28f
                strokeWidth = 6f
                iconSpacing = 16f
                innerHeight = 60f
                frameSize = 96f
                shadowRadius = 6f
                lineCount = 5
                iconSize = 15
                marginTop = 52
                marginBottom = 22
                minLines = 9
                sideMargin = 22
                contentWidth = 24
                contentHeight = 24
                containerHeight = 60
                topPadding = 13
                topMargin = 48
                buttonWidth = 33
                buttonHeight = 28
                enabled = true
            }
            else -> enabled = false
        }
    }

    /**
     * Returns raw numbers, not pixels. getPaddedSize uses the second value when there is no label,
     * for example 75 for MEDIUM.
     */
    @JvmStatic
    fun getSizeDimensions(): Pair<Int, Int> {
        return when (sizeLevel) {
            SizeLevel.SMALL -> Pair(28, 65)
            SizeLevel.MEDIUM -> Pair(32, 75)
            SizeLevel.LARGE -> Pair(36, 84)
            SizeLevel.EXTRA_LARGE -> Pair(40, 93)
            else -> Pair(24, 56)
        }
    }

    /**
     * Unlike most overrides this ignores enabled. A non-tablet device with mode value 2 reports
     * true even when the level left enabled false.
     */
    override fun isEnabled(): Boolean {
        return !CommentConfig4.isTablet(AppContextHolder20.appContext) && CommentModeHolder.mode.value == 2
    }

    override fun isAltEnabled(): Boolean {
        return !CommentConfig4.isTablet(AppContextHolder20.appContext) && CommentModeHolder.mode.value == 1
    }

    /**
     * SMALL and levels outside the tiers leave the height unchanged. A null layout or null params
     * is skipped by the safe calls.
     */
    override fun adjustLayoutHeight(layout: RelativeLayout?) {
        if (sizeLevel != SizeLevel.MEDIUM && sizeLevel != SizeLevel.LARGE && sizeLevel != SizeLevel.EXTRA_LARGE) return
        layout?.layoutParams?.height = cachedWidth
    }

    /**
     * For example, MEDIUM returns 22 dp in pixels, because init set contentWidth to 22.
     */
    override fun getOffsetForWidth(defaultWidth: Int): Int {
        if (!enabled) return defaultWidth
        return DimensionUtils2.dpToPx(DpConverter2.toDp(contentWidth))
    }

    override fun getWidth(): Int {
        return DimensionUtils2.dpToPx(DpConverter2.toDp(10))
    }

    /**
     * Returns raw numbers chosen by isEnabled() rather than by enabled. For example, LARGE gives
     * 52 on a non-tablet with mode value 2 and 70 otherwise. SMALL in that mode falls to the else
     * value 44.
     */
    override fun getContentWidth(): Int {
        if (!isEnabled()) {
            return when (sizeLevel) {
                SizeLevel.SMALL -> 56
                SizeLevel.MEDIUM -> 61
                SizeLevel.LARGE -> 70
                SizeLevel.EXTRA_LARGE -> 79
                else -> 49
            }
        }
        return when (sizeLevel) {
            SizeLevel.MEDIUM -> 46
            SizeLevel.LARGE -> 52
            SizeLevel.EXTRA_LARGE -> 60
            else -> 44
        }
    }

    /**
     * For example, SMALL returns 20 dp in pixels, from contentHeight.
     */
    override fun getLayoutHeight(defaultHeight: Int): Int {
        if (!enabled) return defaultHeight
        return DimensionUtils2.dpToPx(DpConverter2.toDp(contentHeight))
    }

    override fun getMarginEnd(defaultMargin: Int): Int {
        return DimensionUtils2.dpToPx(DpConverter2.toDp(iconMarginEnd))
    }

    override fun getClampedSize(minWidth: Int): Int {
        return DimensionUtils2.dpToPx(DpConverter2.toDp(minButtonWidth))
    }

    override fun getBaseHeight(): Int {
        return when (sizeLevel) {
            SizeLevel.SMALL, SizeLevel.MEDIUM -> 22
            else -> 12
        }
    }

    /**
     * bottomPadding is never applied as padding. It is summed with the two horizontal paddings
     * into the anchor width: with bottomPadding 100, start 8 and end 8, the width is 116. The
     * height of -2 is WRAP_CONTENT. topPadding fills both the first and third margin arguments.
     * The button receives only iconSize as its second margin argument.
     */
    override fun layoutAnchor(
        anchor: View?,
        button: View?,
        startPadding: Int,
        endPadding: Int,
        topPadding: Int,
        bottomPadding: Int,
        extraHeight: Int
    ) {
        if (!enabled) return
        if (anchor != null) {
            anchor.applyRtlPadding(startPadding, null, endPadding, null)
            anchor.applyRtlMargins(topPadding, null, topPadding, extraHeight, false)
            val rowWidth = bottomPadding + startPadding + endPadding
            val params = anchor.layoutParams
            if (params != null) {
                params.width = rowWidth
                params.height = -2
            }
        }
        if (button != null) {
            button.applyRtlMargins(null, iconSize, null, null, false)
        }
    }

    /**
     * Larger tiers pass smaller font values, and every value is handed to setTuxFont as it stands:
     * LARGE and EXTRA_LARGE pass 22, and levels outside the tiers pass 72.
     */
    override fun bindTitle(view: TuxTextView) {
        val size = when (sizeLevel) {
            SizeLevel.SMALL -> 52
            SizeLevel.MEDIUM -> 32
            SizeLevel.LARGE, SizeLevel.EXTRA_LARGE -> 22
            else -> 72
        }
        view.setTuxFont(size)
    }

    /**
     * Applies the same padding, margin and width sum as the anchor branch of layoutAnchor, with no
     * button step.
     */
    override fun layoutTextRow(
        startPadding: Int,
        endPadding: Int,
        topPadding: Int,
        bottomPadding: Int,
        extraHeight: Int,
        row: View?
    ) {
        if (!enabled) return
        if (row != null) {
            row.applyRtlPadding(startPadding, null, endPadding, null)
            row.applyRtlMargins(topPadding, null, topPadding, extraHeight, false)
            val rowWidth = bottomPadding + startPadding + endPadding
            val params = row.layoutParams
            if (params != null) {
                params.width = rowWidth
                params.height = -2
            }
        }
    }

    /**
     * Both views must be non-null or nothing changes. The frame becomes a square of frameSize dp,
     * for example 78 dp for MEDIUM. The icon box and glyph come from the tier: SMALL and levels
     * outside the tiers keep the 20 dp glyph in a 48 dp box.
     */
    override fun resizeIconFrame(frame: View?, icon: TuxIconView?) {
        if (frame == null) return
        if (icon == null) return
        var iconPx = DimensionUtils2.dpToPx(DpConverter2.toDp(20))
        var boxPx = DimensionUtils2.dpToPx(DpConverter2.toDp(48))
        if (sizeLevel == SizeLevel.SMALL) {
            iconPx = DimensionUtils2.dpToPx(DpConverter2.toDp(20))
            boxPx = DimensionUtils2.dpToPx(DpConverter2.toDp(48))
        } else if (sizeLevel == SizeLevel.MEDIUM) {
            iconPx = DimensionUtils2.dpToPx(DpConverter2.toDp(24))
            boxPx = DimensionUtils2.dpToPx(DpConverter2.toDp(56))
        } else if (sizeLevel == SizeLevel.LARGE || sizeLevel == SizeLevel.EXTRA_LARGE) {
            iconPx = DimensionUtils2.dpToPx(DpConverter2.toDp(27))
            boxPx = DimensionUtils2.dpToPx(DpConverter2.toDp(64))
        }
        val params = frame.layoutParams
        params.width = DimensionUtils2.dpToPx(DpConverter2.toDp(frameSize))
        frame.layoutParams.height = DimensionUtils2.dpToPx(DpConverter2.toDp(frameSize))
        icon.layoutParams.width = boxPx
        icon.layoutParams.height = boxPx
        icon.setIconWidth(iconPx)
        icon.setIconHeight(iconPx)
    }

    /**
     * Nothing is resized unless all five views are non-null.
     */
    override fun resizeActionButton(
        anchor: View?,
        container: ConstraintLayout?,
        leftIcon: TuxIconView?,
        rightIcon: TuxIconView?,
        label: TuxTextView?
    ) {
        if (anchor == null) return
        if (container == null) return
        if (leftIcon == null) return
        if (rightIcon == null) return
        if (label == null) return
        // These starting values remain for SMALL and for levels outside the tiers, except the two
        // fonts, which those cases change to 62 and 52.
        var minWidthPx = DimensionUtils2.dpToPx(DpConverter2.toDp(73))
        var shortLabelFont = 32
        var heightPx = DimensionUtils2.dpToPx(DpConverter2.toDp(32))
        var iconPx = DimensionUtils2.dpToPx(DpConverter2.toDp(24))
        var longLabelFont = 52
        if (sizeLevel != SizeLevel.SMALL) {
            // MEDIUM changes only the short-label font and keeps 52 for long labels. LARGE and
            // EXTRA_LARGE change only the long-label font and keep 32 for short labels.
            if (sizeLevel == SizeLevel.MEDIUM) {
                minWidthPx = DimensionUtils2.dpToPx(DpConverter2.toDp(79))
                heightPx = DimensionUtils2.dpToPx(DpConverter2.toDp(36))
                iconPx = DimensionUtils2.dpToPx(DpConverter2.toDp(28))
                shortLabelFont = 42
            } else if (sizeLevel == SizeLevel.LARGE || sizeLevel == SizeLevel.EXTRA_LARGE) {
                minWidthPx = DimensionUtils2.dpToPx(DpConverter2.toDp(93))
                heightPx = DimensionUtils2.dpToPx(DpConverter2.toDp(40))
                iconPx = DimensionUtils2.dpToPx(DpConverter2.toDp(33))
                longLabelFont = 42
            } else {
                longLabelFont = 62
                shortLabelFont = 52
            }
        } else {
            longLabelFont = 62
            shortLabelFont = 52
        }
        container.minimumWidth = minWidthPx
        container.layoutParams.height = heightPx
        leftIcon.layoutParams.width = iconPx
        leftIcon.layoutParams.height = iconPx
        rightIcon.layoutParams.width = iconPx
        rightIcon.layoutParams.height = iconPx
        // The label may grow 20 dp past the container's minimum, for example 79 dp plus 20 dp on
        // MEDIUM.
        label.maxWidth = minWidthPx + DimensionUtils2.dpToPx(DpConverter2.toDp(20))
        // Labels longer than five characters get the alternate font.
        if (label.text.toString().length > 5) {
            label.setTuxFont(longLabelFont)
            return
        }
        label.setTuxFont(shortLabelFont)
    }

    /**
     * Both views must be non-null. LARGE and EXTRA_LARGE get widths of 96 to 108 dp, font 52 and
     * variant 0. Every other level gets 60 to 94 dp except MEDIUM, whose minimum is 78 dp, and
     * keeps both its font and its variant.
     */
    override fun resizeCountLabel(holder: SizeVariantView?, label: TuxTextView?) {
        if (holder == null) return
        if (label == null) return
        val minWidthPx = when (sizeLevel) {
            SizeLevel.SMALL -> DimensionUtils2.dpToPx(DpConverter2.toDp(60))
            SizeLevel.MEDIUM -> DimensionUtils2.dpToPx(DpConverter2.toDp(78))
            SizeLevel.LARGE -> DimensionUtils2.dpToPx(DpConverter2.toDp(96))
            SizeLevel.EXTRA_LARGE -> DimensionUtils2.dpToPx(DpConverter2.toDp(96))
            else -> DimensionUtils2.dpToPx(DpConverter2.toDp(60))
        }
        val maxWidthPx = when (sizeLevel) {
            SizeLevel.SMALL -> DimensionUtils2.dpToPx(DpConverter2.toDp(94))
            SizeLevel.MEDIUM -> DimensionUtils2.dpToPx(DpConverter2.toDp(94))
            SizeLevel.LARGE -> DimensionUtils2.dpToPx(DpConverter2.toDp(108))
            SizeLevel.EXTRA_LARGE -> DimensionUtils2.dpToPx(DpConverter2.toDp(108))
            else -> DimensionUtils2.dpToPx(DpConverter2.toDp(94))
        }
        when (sizeLevel) {
            SizeLevel.LARGE, SizeLevel.EXTRA_LARGE -> label.setTuxFont(52)
            else -> {}
        }
        val variant = when (sizeLevel) {
            SizeLevel.LARGE, SizeLevel.EXTRA_LARGE -> 0
            else -> 1
        }
        label.minWidth = minWidthPx
        label.maxWidth = maxWidthPx
        // Variant 1 is the default and is left untouched.
        if (variant != 1) {
            holder.setSizeVariant(variant)
        }
    }

    /**
     * Adds a fixed 6 dp to the tier's baseSize, for example 65 dp plus 6 dp on MEDIUM.
     */
    override fun getSpacing(base: Int): Int {
        if (!enabled) return base
        return DimensionUtils2.dpToPx(DpConverter2.toDp(baseSize)) + DimensionUtils2.dpToPx(DpConverter2.toDp(6))
    }

    /**
     * There is no enabled check here. LARGE yields 70 dp in pixels, and levels outside the tiers
     * use the default innerHeight of 42, giving 52 dp.
     */
    override fun getTextSize(): Int {
        return DimensionUtils2.dpToPx(DpConverter2.toDp(innerHeight + 10f))
    }

    /**
     * For example, MEDIUM sizes the view to 33 by 28 dp. The width and height steps are skipped
     * when the view has no layout params.
     */
    override fun bindBadge(view: TuxIconView) {
        if (!enabled) return
        val sizePx = DimensionUtils2.dpToPx(DpConverter2.toDp(buttonWidth))
        val heightDp = DimensionUtils2.dpToPx(DpConverter2.toDp(buttonHeight))
        view.layoutParams?.width = sizePx
        view.layoutParams?.height = heightDp
    }

    /**
     * Returns a dp number, not pixels, with the float truncated. For example, SMALL returns 36,
     * and the disabled case returns 32.
     */
    override fun getMaxSize(): Int {
        if (!enabled) return 32
        return maxSize.toInt()
    }

    override fun getAdjustedSize(defaultSize: Int): Int {
        if (!enabled) return defaultSize
        return DimensionUtils2.dpToPx(DpConverter2.toDp(maxSize))
    }

    /**
     * With a label, the result is in pixels by tier. Without one, the raw second value of
     * getSizeDimensions is returned unconverted, for example 84 for LARGE.
     */
    override fun getPaddedSize(defaultSize: Int, hasLabel: Boolean): Int {
        if (hasLabel) {
            return when (sizeLevel) {
                SizeLevel.SMALL -> DimensionUtils2.dpToPx(DpConverter2.toDp(56))
                SizeLevel.MEDIUM -> DimensionUtils2.dpToPx(DpConverter2.toDp(64))
                SizeLevel.LARGE -> DimensionUtils2.dpToPx(DpConverter2.toDp(72))
                SizeLevel.EXTRA_LARGE -> DimensionUtils2.dpToPx(DpConverter2.toDp(80))
                else -> DimensionUtils2.dpToPx(DpConverter2.toDp(48))
            }
        }
        return getSizeDimensions().second
    }

    /**
     * For example, MEDIUM gives 32 dp plus 16 dp, both converted to pixels.
     */
    override fun getIconSize(): Int {
        return getMinSize() + DimensionUtils2.dpToPx(DpConverter2.toDp(16))
    }

    /**
     * Levels outside the tiers get 36 dp, the same as LARGE.
     */
    override fun getMinSize(): Int {
        return when (sizeLevel) {
            SizeLevel.SMALL -> DimensionUtils2.dpToPx(DpConverter2.toDp(28))
            SizeLevel.MEDIUM -> DimensionUtils2.dpToPx(DpConverter2.toDp(32))
            SizeLevel.LARGE -> DimensionUtils2.dpToPx(DpConverter2.toDp(36))
            SizeLevel.EXTRA_LARGE -> DimensionUtils2.dpToPx(DpConverter2.toDp(40))
            else -> DimensionUtils2.dpToPx(DpConverter2.toDp(36))
        }
    }

    override fun getScaledSize(defaultSize: Int): Int {
        if (!enabled) return defaultSize
        return DimensionUtils2.dpToPx(DpConverter2.toDp(baseSize))
    }

    /**
     * True for every level except DEFAULT, whatever enabled holds.
     */
    override fun isVisibleState(): Boolean {
        return sizeLevel != SizeLevel.DEFAULT
    }

    /**
     * The horizontal result is always one more than the vertical result for the same level, for
     * example 33 and 32 on MEDIUM.
     */
    override fun getBoundedSize(horizontal: Boolean): Int {
        return when (sizeLevel) {
            SizeLevel.SMALL -> if (horizontal) 53 else 52
            SizeLevel.MEDIUM -> if (horizontal) 33 else 32
            SizeLevel.LARGE -> if (horizontal) 23 else 22
            SizeLevel.EXTRA_LARGE -> if (horizontal) 13 else 12
            else -> if (horizontal) 93 else 92
        }
    }

    /**
     * For example, LARGE adds lineCount 5 to the given value.
     */
    override fun getScaledFloat(defaultFloat: Float): Float {
        return if (enabled) defaultFloat + lineCount else defaultFloat
    }

    override fun isCompact(): Boolean {
        return enabled
    }

    /**
     * The parent is stretched to its own parent's width, given containerHeight dp and a top margin
     * when its params support margins. Its top padding is then replaced while the other three
     * paddings are kept.
     */
    override fun attachToParent(parent: ViewGroup) {
        if (!enabled) return
        val params = parent.layoutParams
        params.width = matchWidth
        params.height = DimensionUtils2.dpToPx(DpConverter2.toDp(containerHeight))
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = DimensionUtils2.dpToPx(DpConverter2.toDp(topMargin))
        }
        params.applyLayoutParams(parent)
        parent.setPadding(
            parent.paddingLeft,
            DimensionUtils2.dpToPx(DpConverter2.toDp(topPadding)),
            parent.paddingRight,
            parent.paddingBottom
        )
    }

    /**
     * When enabled, all arguments are ignored and the result is built from tier fields. For SMALL
     * this is sideMargin 8, marginBottom 8, stroke 4, minLines 8, marginTop 44 and 0.
     */
    override fun createIconLayoutParams(
        defaultWidth: Int,
        defaultHeight: Int,
        top: Int,
        left: Int,
        gravity: Int,
        margin: Int
    ): IconLayoutParams {
        if (!enabled) return NoOpLayoutConfig.createIconLayoutParams(defaultWidth, defaultHeight, top, left, gravity, margin)
        return IconLayoutParams(
            sideMargin,
            marginBottom,
            strokeWidth.toInt(),
            minLines,
            marginTop,
            0
        )
    }

    /**
     * When enabled, the arguments are ignored. The horizontal layout uses the tier's size, spacing
     * and padding fields with shifts 0 and -5 and an extra space of 2. The vertical layout swaps
     * in frameSize, innerHeight and shadowRadius and zeroes everything else except a horizontal
     * shift of 4. For MEDIUM vertical, that gives width 78, height 52 and stroke 5.
     */
    override fun createFloatLayout(
        defaultWidth: Float,
        defaultHeight: Float,
        defaultSpacing: Float,
        defaultMargin: Float,
        defaultOffsetX: Float,
        defaultOffsetY: Float,
        defaultStroke: Float,
        defaultStart: Float,
        defaultEnd: Float,
        isVertical: Boolean
    ): TabletRightItemSize {
        if (!enabled) {
            return NoOpLayoutConfig.createFloatLayout(
                defaultWidth, defaultHeight, defaultSpacing, defaultMargin, defaultOffsetX,
                defaultOffsetY, defaultStroke, defaultStart, defaultEnd, isVertical
            )
        }
        var width = baseSize
        var height = maxSize
        var stroke = strokeWidth
        var margin = textMargin
        var spacing = iconSpacing
        var startPad = sidePadding
        var endPad = gapEnd
        // These three are vals with no initializer, so each branch below must assign all of them
        // exactly once.
        val horizontalShift: Float
        val verticalShift: Float
        val extraSpace: Float
        if (isVertical) {
            width = frameSize
            height = innerHeight
            stroke = shadowRadius
            horizontalShift = 4f
            spacing = 0f
            margin = 0f
            verticalShift = 0f
            startPad = 0f
            endPad = 0f
            extraSpace = 0f
        } else {
            horizontalShift = 0f
            verticalShift = -5f
            extraSpace = 2f
        }
        return TabletRightItemSize(
            width, height, spacing, margin, horizontalShift,
            verticalShift, stroke, startPad, endPad, extraSpace
        )
    }
}
