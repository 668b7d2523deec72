/*
 * Draws a horizontal row of page dots inside a LinearLayout, one ImageView per page, and hands
 * selection, fading and per-dot styling to a swappable DotIndicatorPresenter. setCount rebuilds
 * every dot view and resets the position state (realPos, curPos, totalCount, scrollOffset). The
 * presenter reads that state through the indicator* properties. slideDots shifts the whole row by
 * one dot pitch with a shared AnimatorSet. A blurred rectangle can be painted behind the dots when
 * showBackground is set. The presenter is chosen by setLayoutManager, and dot size, spacing and
 * animation speed come from companion values fixed when the class loads.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.base.SafeHandler

/**
 * Base dot indicator view. Uses [DotAnimator] strategy for different animation types.
 */
open class BaseDotIndicator(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, 0), PaywallViewContract {

    // Animation properties
    var scrollOffset: Int = 0
    /**
     * Shared by slideDots, which cancels a run that is still going and replaces it on every call.
     */
    var animatorSet: AnimatorSet? = null
    var animator: Animator? = null
    var secondaryAnimator: Animator? = null
    /**
     * Dot views in page order; setCount keeps this list and the child views in step, so an index
     * here is also a page index.
     */
    val dots = ArrayList<ImageView>()

    // Position tracking
    var realPos = 0
    /**
     * Slot of the selected dot inside the visible window, so realPos - curPos gives the first
     * visible page.
     */
    var curPos = 0
    /**
     * Stays at its old value when setCount is given 0 or 1 pages.
     */
    var totalCount = 0

    // Paint cache
    val dotPaint = createPaint(false)
    /**
     * The blurred transparent paint is built only on the first updateTransPaint call.
     */
    val transPaintLazy = LazyFactory2.create { createPaint(true) }
    /**
     * The paint onDraw fills the background with; it starts as the dimmed black paint.
     */
    var activePaint: Paint = dotPaint

    // UI flags
    var showBackground = false
    /**
     * When set, setCount uses WRAP_CONTENT height and updatePadding uses the tablet padding.
     */
    var tabletCarousel = false

    open var layoutManager: DotIndicatorPresenter = DotIndicatorBase(this)

    var safeHandler: SafeHandler? = null
    /**
     * Read from the companion size when the view is built, so a later setDotSize call changes only
     * views built after it.
     */
    var dotSize: Int = DensityUtils9.dpToPxInt(baseDotSizeDp)
    var margin: Int = DensityUtils9.dpToPxInt(baseDotSizeDp)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // LinearLayout skips onDraw unless this is cleared, and the background rectangle is
        // painted in onDraw.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    // ─── Computed Properties ─────────────────────────────────

    /** With only a few dots the background covers a fixed, centered width. */
    open val contentRect: Rect
        get() {
            // Example: with measuredWidth 500 and 72dp = 216px, padding = (500 - 216) / 2 = 142,
            // so the rectangle spans 142..358; with five or more pages it fills the area inside
            // the padding.
            return if (totalCount <= 4) {
                val padding = (measuredWidth - DisplayUtils.dpToPxSystem(72.0f)).toInt() / 2
                Rect(
                    padding,
                    paddingTop,
                    measuredWidth - padding,
                    measuredHeight - paddingBottom
                )
            } else {
                Rect(
                    paddingStart,
                    paddingTop,
                    measuredWidth - paddingEnd,
                    measuredHeight - paddingBottom
                )
            }
        }

    /**
     * Example: realPos 7 and curPos 2 give a left bound of 5, and with maxDots 5 the right bound
     * is 9.
     */
    val leftBoundPos: Int
        get() = realPos - curPos

    val rightBoundPos: Int
        get() = leftBoundPos + maxDots - 1

    val lastRealPos: Int
        get() = totalCount - 1

    val indicatorCurPos: Int
        get() = curPos

    val indicatorLastRealPos: Int
        get() = totalCount - 1

    val indicatorLeftBoundPos: Int
        get() = realPos - curPos

    val indicatorRealPos: Int
        get() = realPos

    val indicatorRightBoundPos: Int
        get() = indicatorLeftBoundPos + layoutManager.maxDots() - 1

    val indicatorTotalCount: Int
        get() = totalCount

    private val maxDots: Int
        get() = layoutManager.maxDots()

    private val dotIndicatorBackgroundAlpha: Float
        get() = layoutManager.getItemWidth()

    private val transPaint: Paint
        get() = transPaintLazy.value

    override fun getView(): View = this

    // ─── Layout Calculations ─────────────────────────────────

    fun computeWidth(): Int {
        // Width of the visible window only, capped at maxDots dots. Example: dotSize 18, margin
        // 18, maxDots 5 and 7 pages give 18*5 + 18*4 = 162 plus horizontal padding.
        return if (totalCount >= maxDots) {
            (dotSize * maxDots) + (margin * (maxDots - 1)) + paddingStart + paddingEnd
        } else {
            (dotSize * totalCount) + (margin * (totalCount - 1)) + paddingStart + paddingEnd
        }
    }

    // ─── Dot Management ──────────────────────────────────────

    fun dotAt(position: Int): ImageView? {
        // Out-of-range positions give null, so callers can skip missing dots with ?. or ?:
        // continue.
        return if (position >= 0 && position < dots.size) {
            ListProtector.get(dots, position)
        } else {
            null
        }
    }

    /**
     * Both paints blur by 48dp; the non-transparent one is black at alpha 178 of 255, about 70%.
     */
    fun createPaint(isTransparent: Boolean): Paint {
        return if (isTransparent) {
            Paint().apply {
                isAntiAlias = true
                color = Color.TRANSPARENT
                maskFilter = context?.let {
                    BlurMaskFilter(DisplayUtils.dpToPxWith(48.0f, it), BlurMaskFilter.Blur.NORMAL)
                }
            }
        } else {
            Paint().apply {
                isAntiAlias = true
                color = Color.BLACK
                alpha = 178 // 0.7 * 255
                maskFilter = context?.let {
                    BlurMaskFilter(DisplayUtils.dpToPxWith(48.0f, it), BlurMaskFilter.Blur.NORMAL)
                }
            }
        }
    }

    open fun createDotView(position: Int): ImageView {
        val dot = ImageView(context)
        setDotImage(dot)
        ViewUtils5.setViewAlpha(dot, dotIndicatorBackgroundAlpha)

        val params = LayoutParams(dotSize, dotSize)
        // Only dots after the first get a gap, on the side facing the previous dot, which is the
        // right side in RTL, where the row runs the other way.
        if (position > 0) {
            val marginVal = margin
            if (RtlUtils6.isRtl(context)) {
                params.setMargins(0, 0, marginVal, 0)
            } else {
                params.setMargins(marginVal, 0, 0, 0)
            }
        }
        ViewUtils5.addLayoutParams(dot, params)
        return dot
    }

    fun setDotImage(dot: ImageView) {
        dot.setImageResource(layoutManager.dotDrawable())
    }

    /**
     * Returns early once the transparent paint is active, so repeated calls do not trigger extra
     * redraws.
     */
    fun updateTransPaint() {
        if (activePaint == transPaint) {
            return
        }
        activePaint = transPaint
        postInvalidate()
    }

    // ─── Animation Helpers ───────────────────────────────────

    /**
     * Animate dots sliding left/right
     */
    fun slideDots(toLeft: Boolean) {
        // A cancelled run is snapped to scrollOffset, which already holds its target, so the new
        // animation starts from where the old one would have ended.
        animatorSet?.let { set ->
            if (set.isRunning) {
                set.cancel()
                for (i in 0 until totalCount) {
                    ViewUtils5.setViewTranslationX(
                        ListProtector.get(dots, i),
                        scrollOffset.toFloat()
                    )
                }
            }
        }

        animatorSet = AnimatorSet()

        // One step is a full dot pitch, e.g. margin 18 + dotSize 18 = 36px; sliding left gives
        // -36, and RTL flips the sign.
        var direction = if (toLeft) -(margin + dotSize) else margin + dotSize
        val isRtl = RtlUtils6.isRtlDefault()
        val multiplier = if (isRtl) -1 else 1
        direction *= multiplier
        // The offset adds up over calls, so every dot animates from its current translation to the
        // same absolute target.
        scrollOffset += direction

        val animators = dots.map { dot ->
            ObjectAnimator.ofFloat(dot, "translationX", dot.translationX, scrollOffset.toFloat())
        }

        animatorSet?.playTogether(ArrayList(animators))
        animatorSet?.duration = animationDuration
        animatorSet?.start()
    }

    // ─── Public API ──────────────────────────────────────────

    override fun setCount(count: Int) {
        // One page or none leaves the current dots and state untouched.
        if (count <= 1) return

        // Drops callbacks still queued for the old page set before the state is reset.
        safeHandler?.removeCallbacksAndMessages(null)

        curPos = 0
        totalCount = count
        scrollOffset = 0

        updatePadding()

        // Needs layout params to be present already, since the width and height are written
        // straight into them.
        layoutParams.width = layoutManager.getCurrentPosition()
        layoutParams.height = if (tabletCarousel) {
            LinearLayout.LayoutParams.WRAP_CONTENT
        } else {
            paddingTop + dotSize + paddingBottom
        }

        (layoutParams as? LayoutParams)?.gravity = Gravity.CENTER

        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        // Every dot is rebuilt from scratch; dots is empty after clear, so the loop creates count
        // views starting at 0.
        removeAllViews()
        dots.clear()

        for (i in dots.size until count) {
            val dot = createDotView(i)
            addView(dot)
            dots.add(dot)
        }

        // Uses the old selected index before realPos is reset, then the presenter fades in the
        // first dot.
        if (realPos != 0) {
            layoutManager.fadeOutDot(realPos, 0)
        }

        realPos = 0
        layoutManager.fadeInDot(realPos, 0)

        // Presenter padding is applied only when the pages do not all fit in the window.
        if (count > maxDots) {
            layoutManager.applyPadding()
        }
    }

    override fun setSelectedIndex(position: Int) {
        // Repeated or out-of-range indices are ignored; any valid change goes to the presenter.
        if (position == realPos) return
        if (position < 0 || position >= totalCount) return
        layoutManager.onPageSelected(position)
    }

    fun setDarkMode(dark: Boolean) {
        // The mode is stored in the presenter's pendingUpdate, so a call with the current value
        // does nothing. The value is stored even when there are no dots to restyle yet.
        if (layoutManager.pendingUpdate == dark) return
        layoutManager.pendingUpdate = dark

        if (totalCount <= 1) return

        // Every dot gets the presenter's drawable and alpha, then the selected dot is set back to
        // full opacity.
        for (i in dots.indices) {
            ListProtector.get(dots, i).setImageResource(layoutManager.dotDrawable())
            ViewUtils5.setViewAlpha(ListProtector.get(dots, i), layoutManager.getItemWidth())
        }

        if (totalCount > maxDots) {
            layoutManager.applyPadding()
        }

        dotAt(realPos)?.let { dot ->
            dot.setImageResource(layoutManager.dotDrawable())
            ViewUtils5.setViewAlpha(dot, 1.0f)
        }
    }

    open fun setDotSize(large: Boolean) {
        // Writes the companion value, so it applies to every indicator built afterwards and not to
        // the dotSize of this one.
        baseDotSizeDp = if (large) 7.0 else 6.0
    }

    open fun setIsTabletCarousel(isTablet: Boolean) {
        tabletCarousel = isTablet
    }

// ─── Layout Manager Setup ────────────────────────────────

    internal open fun setLayoutManager(qc: DotAnimator) {
        // Choosing the current type again keeps the existing presenter; otherwise a new presenter
        // bound to this view replaces it.
        if (layoutManager.animatorType() == qc) return

        layoutManager = when (qc) {
            DotAnimator.DEFAULT -> DotIndicatorBase(this)
            DotAnimator.SLIDE -> SlideIndicator(this)
            DotAnimator.PROGRESS_BAR -> ProgressBarIndicator(this, context)
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Only the first owner is kept; later calls are ignored while a handler exists.
        if (safeHandler == null) {
            safeHandler = SafeHandler(lifecycleOwner)
        }
    }

// ─── Drawing ─────────────────────────────────────────────

    public final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background needs both the flag and API 28 or later; with the hardware layer set in
        // init, blur mask filters render only from API 28.
        if (showBackground && Build.VERSION.SDK_INT >= 28) {
            canvas.drawRect(contentRect, activePaint)
        }
    }

    open fun updatePadding() {
        // Tablet mode sets padding, with no horizontal padding when the dot style flag is on.
        // Background mode instead sets margins of 49dp vertical and 66dp horizontal, and otherwise
        // the margins are cleared.
        if (tabletCarousel) {
            val verticalPadding = DimensionUtils2.toPxInt(dpToPx(10))
            val horizontalPadding = if (AppConfigHolder5.appConfig().featureFlags().dotStyle().isOn) 0 else DimensionUtils2.toPxInt(dpToPx(10))
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        } else if (showBackground) {
            val verticalPadding = DimensionUtils2.toPxInt(dpToPx(49))
            val horizontalPadding = DimensionUtils2.toPxInt(dpToPx(66))
            setViewMargins(this, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        } else {
            setViewMargins(this, 0, 0, 0, 0)
        }
    }

// ─── Companion Objects ───────────────────────────────────

    companion object {
        @JvmField
        var baseDotSizeDp: Double

        /**
         * Fixed when the class loads: 100 ms when the gate is enabled, otherwise 200 ms.
         */
        @JvmField
        val animationDuration = if (ConfigGate.isEnabled()) 100L else 200L

        init {
            // The default dot size is 7dp when the dot style flag is enabled and 6dp otherwise,
            // read once when the class loads.
            baseDotSizeDp = if (AppConfigHolder5.appConfig().featureFlags().dotStyle().isEnabled(null, null)) 7.0 else 6.0
            AppConfigHolder5.appConfig().featureFlags().dotStyle().isEnabled(null, null)
        }

        @JvmStatic
        fun setViewMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
            val params = view.layoutParams as ViewGroup.LayoutParams
            // Margins are written only for MarginLayoutParams; other params are passed back
            // unchanged. The view must already have layout params.
            if (params is ViewGroup.MarginLayoutParams) {
                params.leftMargin = left
                params.topMargin = top
                params.rightMargin = right
                params.bottomMargin = bottom
            }
            ViewUtils5.updateLayoutParams(view, params)
        }

        @JvmStatic
        fun setViewWidth(width: Int, view: View) {
            // Returns early when the width already matches, so no layout update is requested.
            if (view.layoutParams.width == width) return
            val params = view.layoutParams as ViewGroup.LayoutParams
            params.width = width
            ViewUtils5.updateLayoutParams(view, params)
        }

    }
}
