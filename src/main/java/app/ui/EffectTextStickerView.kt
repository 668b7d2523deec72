/*
 * Renders a text sticker in one of two modes: when an InnerEffectTextLayoutConfig is applied, an
 * embedded EffectTextView shows the text and supplies the bounds for hit tests, corner points and
 * the help box. Without a config, that view is hidden and the inherited drawing and help-rect path
 * are used, with the wraps cut to a character limit and passed to cameraParam. applyTextWraps
 * feeds applyLayoutConfig, which sets effectTextMode, and onDraw, both hit tests and the geometry
 * getters branch on that flag. canvasConfig's orientation and scale factor drive touch mapping and
 * which pair of border views is shown; the borders are in the view tree only when
 * stickerState.enabled.
 */
package app.ui

import Y.ARunnableS93S0100000_8
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextLayoutConfig
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max

class EffectTextStickerView(
    hostActivity: HostActivity,
    handler: SafeHandler,
    data: TextStickerData,
    scaleInfo: EffectTextScaleInfo,
    flags: EffectTextFlags
) : TextStickerItem(hostActivity, handler, data, false, null, false) {

    /**
     * Child view used only in effect-text mode; onDraw moves, rotates and scales it to match the
     * sticker transform.
     */
    val textView: EffectTextView
    val topBorder: View
    val bottomBorder: View
    val leftBorder: View
    val rightBorder: View
    /**
     * Supplies the orientation and scale factor used by mapTouchPoint, updateFromTextData and
     * updateBorderVisibility.
     */
    val canvasConfig: EffectTextScaleInfo
    /**
     * Its enabled flag decides whether the four border views are added, and updateBorderVisibility
     * does nothing when it is false.
     */
    val stickerState: EffectTextFlags

    /**
     * Last config passed to applyLayoutConfig; null means the inherited rendering path is in use.
     */
    var effectTextLayoutConfig: InnerEffectTextLayoutConfig? = null
    /**
     * True only while a non-null layout config is applied; chooses between the text view's rect
     * and the inherited help rect everywhere.
     */
    var effectTextMode: Boolean = false
    /**
     * When true, updateFromTextData copies the saved position even if the saved orientation
     * differs from canvasConfig.
     */
    var notNeedVerifyDirection: Boolean = false

    init {
        canvasConfig = scaleInfo
        stickerState = flags

        // The text view starts non-editable and invisible (4 is View.INVISIBLE) and becomes
        // visible only when applyLayoutConfig receives a config.
        textView = EffectTextView(context).apply {
            setEditable(false)
            setMaxTextWidth(scaleInfo.maxTextWidth)

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            ViewPropertyHook.beforeSet(this)
            setLayoutParams(layoutParams)
            ViewUtils5.setVisibilityOf(this, 4)
        }

        // All four borders are built even when disabled, so the fields are never null; each is
        // pinned to one edge by gravity and starts invisible.
        topBorder = View(context).apply {
            setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.a0k, context))
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.TOP
            }
                .also { ViewUtils5.setLayoutParamsOf(this, it) }
                .also { ViewUtils5.setVisibility(4, this) }
        }

        bottomBorder = View(context).apply {
            setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.a0k, context))
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.BOTTOM
            }
                .also { ViewUtils5.setLayoutParamsOf(this, it) }
                .also { ViewUtils5.setVisibility(4, this) }
        }

        leftBorder = View(context).apply {
            setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.a0k, context))
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.LEFT
            }
                .also { ViewUtils5.setLayoutParamsOf(this, it) }
                .also { ViewUtils5.setVisibility(4, this) }
        }

        rightBorder = View(context).apply {
            setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.a0k, context))
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.RIGHT
            }
                .also { ViewUtils5.setLayoutParamsOf(this, it) }
                .also { ViewUtils5.setVisibility(4, this) }
        }

        addView(textView)
        // Borders join the hierarchy only when enabled, which is why updateBorderVisibility
        // returns early otherwise.
        if (stickerState.enabled) {
            addView(topBorder)
            addView(bottomBorder)
            addView(leftBorder)
            addView(rightBorder)
        }

        // The runnable is posted so it runs after this view is attached and laid out, not during
        // construction.
        HandlerHook.viewPost(
            this,
            ARunnableS93S0100000_8(this, 126)
        )

        bidViewModel.apply {
            secondaryClickActive = null
            lockDuration = 1000
        }
    }

    /**
     * Maps the text view's drawing rect through its matrix into parent coordinates, giving the
     * axis-aligned bounds that every effect-text branch uses.
     */
    private fun getEffectTextRect(): RectF {
        val view: View = textView
        // The view's own matrix is adjusted in place before mapping its drawing rect
        val matrix: Matrix = view.matrix

        // setTranslate resets the matrix, so in RTL layouts the view's rotation is dropped and
        // only translation and scale apply.
        if (DisplayUtils.isRtlLayout(view.context)) {
            matrix.setTranslate(view.x, view.y)
            matrix.preScale(view.scaleX, view.scaleY)
        }

        val drawRect = Rect()
        view.getDrawingRect(drawRect)
        val rect = RectF(drawRect)
        matrix.mapRect(rect)

        return rect
    }

    /**
     * Creates the data object lazily with empty text, then refreshes position, rotation, scale,
     * wraps, background mode, color, alignment and font from the current view state on every call,
     * so callers always get an up-to-date snapshot.
     */
    override fun getStickerData(): TextStickerData {
        if (stickerData == null) {
            stickerData = TextStickerData(
                "",
                bgMode,
                color,
                transform.align,
                fontType
            )
            stickerData!!.setTextWrapList(textWrapList)
        }

        return stickerData!!.apply {
            x = centerX
            y = centerY
            rotation = transform.rotation
            scale = transform.scale
            setTextWrapList(this@EffectTextStickerView.textWrapList)
            bgMode = this@EffectTextStickerView.bgMode
            color = this@EffectTextStickerView.color
            align = transform.align
            fontType = this@EffectTextStickerView.fontType
        }
    }

    /**
     * Undoes the canvas scale along both axes and recentres along the orientation's long axis.
     * Example: portrait, scaleFactor 0.5, height 1000, base point (100, 200) gives x = 200 and y =
     * 400 + (-1000 × 0.5) / 2 = 150.
     */
    override fun mapTouchPoint(x: Float, y: Float): PointF {
        val pointF = super.mapTouchPoint(x, y)
        var scaleFactor = canvasConfig.scaleFactor
        // A zero factor would divide by zero, so it falls back to 1, which leaves the point
        // unchanged.
        if (scaleFactor == 0.0f) scaleFactor = 1.0f

        val point = if (canvasConfig.isPortrait) {
            val x = pointF.x / scaleFactor
            val y = pointF.y / scaleFactor + ((-height.toFloat() * (1.0f - scaleFactor)) / 2.0f)
            floatArrayOf(x, y)
        } else {
            val x = pointF.x / scaleFactor + ((-width.toFloat() * (1.0f - scaleFactor)) / 2.0f)
            val y = pointF.y / scaleFactor
            floatArrayOf(x, y)
        }

        return PointF(point[0], point[1])
    }

    /**
     * Unlike hitTest, the non-effect branch shifts y by helpOffsetY before testing against the
     * help rect; both branches use the sticker's rotation and zero padding.
     */
    override fun hitTestInner(x: Float, y: Float): Boolean {
        return if (effectTextMode) {
            PointRotator.isInRotatedRect(
                x, y,
                transform.rotation,
                getEffectTextRect(),
                0.0f
            )
        } else {
            PointRotator.isInRotatedRect(
                x, y - helpOffsetY,
                transform.rotation,
                getHelpRect(),
                0.0f
            )
        }
    }

    override fun hitTest(x: Float, y: Float): Boolean {
        return if (effectTextMode) {
            PointRotator.isInRotatedRect(
                x, y,
                transform.rotation,
                getEffectTextRect(),
                0.0f
            )
        } else {
            PointRotator.isInRotatedRect(
                x, y,
                transform.rotation,
                getHelpRect(),
                0.0f
            )
        }
    }

    /**
     * Only acts when stored data with position exists. Rotation and scale are always restored, but
     * the centre is restored only if the saved orientation matches the canvas or verification is
     * switched off.
     */
    override fun updateFromTextData() {
        stickerData?.also { data ->
            if (data.hasPositionData()) {
                if (data.coverExtraData.isPortrait == canvasConfig.isPortrait || notNeedVerifyDirection) {
                    centerX = data.x
                    centerY = data.y
                }

                transform.apply {
                    rotation = data.rotation
                    scale = data.scale
                }
            }
        }
    }

    /**
     * The original wraps are kept in textWrapList, while the list passed on replaces each null or
     * empty text with a placeholder wrap from R.string.q9w. A null input therefore reaches
     * applyLayoutConfig as an empty, non-null list.
     */
    override fun applyTextWraps(
        config: InnerEffectTextLayoutConfig?,
        wraps: List<TextStickerTextWrap>?
    ) {
        textWrapList = wraps

        val placeholderText = context.getString(R.string.q9w)
        val stringIterator = ArrayList<TextStickerTextWrap>()

        wraps?.forEach { wrap ->
            if (wrap.text.isNullOrEmpty()) {
                stringIterator.add(TextWrapUtils.createTextWrap(placeholderText, true))
            } else {
                stringIterator.add(wrap)
            }
        }

        applyLayoutConfig(config, stringIterator)
    }

    /**
     * Portrait shows top and bottom borders, landscape shows left and right, and false hides all
     * four (0 is View.VISIBLE, 4 is View.INVISIBLE).
     */
    fun updateBorderVisibility(needBorder: Boolean) {
        if (!stickerState.enabled) return

        if (needBorder) {
            if (canvasConfig.isPortrait) {
                ViewUtils5.setVisibility(0, topBorder)
                ViewUtils5.setVisibility(0, bottomBorder)
                ViewUtils5.setVisibility(4, leftBorder)
                ViewUtils5.setVisibility(4, rightBorder)
            } else {
                ViewUtils5.setVisibility(4, topBorder)
                ViewUtils5.setVisibility(4, bottomBorder)
                ViewUtils5.setVisibility(0, leftBorder)
                ViewUtils5.setVisibility(0, rightBorder)
            }
        } else {
            ViewUtils5.setVisibility(4, topBorder)
            ViewUtils5.setVisibility(4, bottomBorder)
            ViewUtils5.setVisibility(4, leftBorder)
            ViewUtils5.setVisibility(4, rightBorder)
        }
    }

    /**
     * A non-null config switches to effect-text mode and renders the wraps in the text view. A
     * null config hides that view and sends the wraps, limited in length, to cameraParam; that
     * branch requires non-null wraps.
     */
    fun applyLayoutConfig(config: InnerEffectTextLayoutConfig?, wraps: List<TextStickerTextWrap>?) {
        effectTextLayoutConfig = config
        if (config != null) {
            effectTextMode = true
            textView.apply {
                setInnerLayoutConfig(config)
                ViewUtils5.setVisibilityOf(this, 0)
                setText(
                    wraps?.map {
                        TextInputState(it.text, it.selectionStart, it.isReplaceString)
                    }.orEmpty()
                )
            }

        } else {
            effectTextMode = false
            ViewUtils5.setVisibilityOf(textView, 4)

            var list: List<TextStickerTextWrap> = wraps!!
            if (list.isNotEmpty()) {
                // Truncate the text so that the total length stays within the configured limit
                val filteredWraps = ArrayList<TextStickerTextWrap>()
                val maxCharNum = EffectTextStickerConfigHolder.config!!.effectMaxCharNum
                var charCount = 0

                // Example with a limit of 100 and wraps of length 60, 30 and 20: the first two are
                // kept (count 90), the third is cut to its first 10 characters (count 100), and
                // any later wraps are skipped because the count is no longer below the limit.
                list.forEach { wrap ->
                    if (charCount < maxCharNum) {
                        val newCharCount = charCount + wrap.text.length
                        if (newCharCount <= maxCharNum) {
                            filteredWraps.add(wrap)
                            charCount = newCharCount
                        } else {
                            val remaining = maxCharNum - charCount
                            filteredWraps.add(TextWrapUtils.createTextWrap(wrap.text.substring(0, remaining), false))
                            charCount = maxCharNum
                        }
                    }
                }

                list = filteredWraps
            }

            // Wraps whose safeStrPair() first string is empty are dropped; if none remain, a
            // single empty wrap is sent so cameraParam still receives a one-element list.
            val nonEmptyWraps = list.filter { it.safeStrPair().first.isNotEmpty() }
            if (nonEmptyWraps.isNotEmpty()) {
                cameraParam.setTextWraps(nonEmptyWraps)
            } else {
                cameraParam.setTextWraps(ListUtils.listOf(arrayOf(TextWrapUtils.createTextWrap("", false))))
            }
        }
    }

    /**
     * In effect-text mode, returns the mapped rect's corners in the order top-left, top-right,
     * bottom-right, bottom-left.
     */
    override fun getAnglePointList(): Array<PointF> {
        return if (effectTextMode) {
            val rect = getEffectTextRect()
            arrayOf(
                PointF(rect.left, rect.top),
                PointF(rect.right, rect.top),
                PointF(rect.right, rect.bottom),
                PointF(rect.left, rect.bottom)
            )
        } else {
            super.getAnglePointList()
        }
    }

    /**
     * Same corner order as getAnglePointList, used for the block check in effect-text mode.
     */
    override fun getAnglePointListForBlock(): Array<PointF> {
        return if (effectTextMode) {
            val rect = getEffectTextRect()
            arrayOf(
                PointF(rect.left, rect.top),
                PointF(rect.right, rect.top),
                PointF(rect.right, rect.bottom),
                PointF(rect.left, rect.bottom)
            )
        } else {
            super.getAnglePointListForBlock()
        }
    }

    override fun getCurrentHelpBoxRect(): RectF {
        return if (effectTextMode) {
            getEffectTextRect()
        } else {
            cameraParam.getHelpBoxRect()
        }
    }

    /**
     * Only the text view gets custom measuring; every other child goes through the standard path.
     */
    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        if (child == textView) {
            val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
            // Width follows the usual rules, with padding, margins and used width subtracted from
            // the parent spec.
            val childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
                parentWidthMeasureSpec,
                paddingLeft + paddingRight + layoutParams.leftMargin + layoutParams.rightMargin + widthUsed,
                layoutParams.width
            )
            // Height hint example: parent height 800, vertical padding 20, no margins or used
            // height gives 780, floored at 0 when the insets exceed the height.
            val heightSpec = MeasureSpec.getSize(parentHeightMeasureSpec)
            // The text view's height is left unconstrained
            val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                max(
                    0,
                    heightSpec - (paddingTop + paddingBottom + layoutParams.topMargin + layoutParams.bottomMargin + heightUsed)
                ),
                MeasureSpec.UNSPECIFIED
            )
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            return
        }
        super.measureChildWithMargins(
            child,
            parentWidthMeasureSpec, widthUsed,
            parentHeightMeasureSpec, heightUsed
        )
    }

    /**
     * In effect-text mode, the text view is placed so its centre sits at (centerX, centerY), e.g.
     * centerX 500 with width 200 gives x = 400, and it takes the sticker's rotation and uniform
     * scale. Otherwise the content is drawn directly.
     */
    override fun onDraw(canvas: Canvas) {
        if (effectTextMode) {
            val view = textView
            val targetX = centerX - view.width / 2.0f
            val targetY = centerY - view.height / 2.0f
            ViewPropertyHook.beforeSet(view)
            view.x = targetX
            ViewPropertyHook.beforeSet(view)
            view.y = targetY
            val rotation = transform.rotation
            ViewPropertyHook.beforeSet(view)
            view.rotation = rotation
            var scale = transform.scale
            ViewPropertyHook.beforeSet(view)
            view.scaleX = scale
            scale = transform.scale
            ViewPropertyHook.beforeSet(view)
            view.scaleY = scale
            val textView = textView
            // The active background shows only while the sticker is selected; otherwise the
            // background is cleared.
            val activeBackground = if (bidViewModel.selected) textView.activeBackground else null
            textView.background = activeBackground
        } else {
            drawContent(canvas)
        }

        // Runs in both modes, so the transformer always receives the current scale, rotation and
        // centre after drawing.
        stickerTransformer.applyTransform(transform.scale, transform.rotation, centerX, centerY)
        stickerTransformer.updateTransform(transform.scale, transform.rotation, centerX, centerY)
    }
}
