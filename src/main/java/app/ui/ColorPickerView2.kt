/*
 * Shows a horizontally scrolling row of round color dots built from ColorPalette.paletteIds, and
 * reports taps through colorChangeListener. populateColors creates the dots once. After that,
 * setSelectedColor and clearSelection move the highlight among the same views held in colorViews.
 * Each dot carries its color as its tag, and both the click handler and setSelectedColor read it
 * back. Dot spacing comes from measuredWidth, so it reflects whatever width the view has when
 * populateColors runs.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import app.ui.click3.TrackingClickListener
import wrapper.ClickListenerWrapper

/**
 * 颜色选择器
 */
class ColorPickerView2(
    private val context: Context,
    attrs: AttributeSet?,
): FrameLayout(context, attrs){

    /**
     * Dot diameter is 24dp converted to pixels and rounded; adaptedColorHMarginDp subtracts the
     * same 24 from a slot width.
     */
    private val colorSize = RoundUtils.roundToInt(DimenUtils.dp2Px(24.0))

    /**
     * Dots are kept in palette order; populateColors refills the list, and the selection methods
     * search or reset it.
     */
    private val colorViews = mutableListOf<SelectionDotView>()

    /**
     * Receives the tapped dot's color; the default does nothing, so taps before a listener is
     * assigned are dropped.
     */
    var colorChangeListener: (color: Int) -> Unit = {}

    /**
     * Both views are created in init, so they are non-null afterwards; the container sits inside
     * the scroll view, which fills this frame.
     */
    private var scrollView: CenteredScrollView? = null
    private var colorContainer: LinearLayout? = null

    // 根据控件宽度计算色点的水平边距(dp)
    private val adaptedColorHMarginDp: Double
        get() {
            // Splits the width minus 14 into 34-wide slots and returns the per-side margin, which
            // is the slot width minus the 24 dot, halved. Width 414: 400/34 = 11.76, and the
            // fraction 0.76 is outside the band, so slot = 400/11.353 = 35.23 and margin = 5.62.
            // Width 300: 286/34 = 8.41, and the fraction 0.41 is inside the band, so the result is
            // 5.0.
            val racePointWidth = 34.0
            val minRacePointCount = 8 + 0.35294117647058826
            val targetWidthPx = measuredWidth - 14.0
            val racePointCount = 1.0 * targetWidthPx / racePointWidth
            val roundCount = Math.floor(racePointCount)

            val itemWidth = when {
                // Below minRacePointCount slots, the width is divided as if that many fit, so
                // narrow views get proportionally smaller margins.
                racePointCount < minRacePointCount -> targetWidthPx / minRacePointCount
                // A fractional slot count inside this band returns a fixed 5.0 at once, skipping
                // the final formula.
                racePointCount - roundCount in 0.2529411764705882..0.4529411764705883 -> return 5.0
                else -> targetWidthPx / (roundCount + 0.35294117647058826)
            }
            return (itemWidth - 24.0) / 2
        }

    init {
        scrollView = CenteredScrollView(context, null)
        colorContainer = LinearLayout(context)
        scrollView?.addView(colorContainer, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        scrollView?.isHorizontalScrollBarEnabled = false

        addView(
            scrollView,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    fun populateColors(selectedColor: Int) {
        // Builds only when the container is missing or empty; once populated, later calls change
        // nothing, including the selection, so use setSelectedColor instead.
        if (colorContainer == null || colorContainer?.childCount == 0) {
            colorContainer?.let {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(it, null)
                it.removeAllViewsInLayout()
            }

            val colorList = ColorPalette.paletteIds
            // Read once before the loop, so every dot uses the same spacing.
            val hMargin = adaptedColorHMarginDp
            colorViews.clear()

            for (index in 0 until colorList.size) {
                val view = SelectionDotView(context)
                // Palette entries are cast through Number, so any boxed numeric type becomes an
                // Int color.
                val color = (ListProtector.get(colorList, index) as Number).toInt()
                view.color = color
                view.fillPaint.color = color
                view.invalidate()

                // The tag is the lookup key for the click handler and for setSelectedColor.
                view.tag = color

                // Selection is applied before the dot joins the row, using the same scale
                // animation as later changes.
                updateSelection(view, color == selectedColor)
                colorViews.add(view)

                // 设置点的尺寸和边距
                val layoutParams = LinearLayout.LayoutParams(colorSize, colorSize).apply {
                    // The first and last dots get a fixed 14dp outer margin and inner sides use
                    // the computed margin, so a one-color palette has 14dp on both sides.
                    leftMargin = RoundUtils.roundToInt(DimenUtils.dp2Px(if (index == 0) 14.0 else hMargin))
                    rightMargin = RoundUtils.roundToInt(DimenUtils.dp2Px(if (index == colorList.size - 1) 14.0 else hMargin))
                    gravity = Gravity.CENTER_VERTICAL
                }

                colorContainer?.addView(view,layoutParams)

                // Scrolls the tapped dot into view, then reports its tag; this handler does not
                // change the highlight itself.
                val listener = View.OnClickListener {
                    scrollView?.scrollToView(view)
                    colorChangeListener(it.tag as Int)
                }
                // Listener chain, outermost first: TrackingClickListener, then
                // ClickListenerWrapper when enabled, then the handler above.
                val wrappedListener: View.OnClickListener =
                    if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
                val trackingListener = TrackingClickListener(wrappedListener)
                if (OfflineMode.instance.isOffline()) {
                    ViewListenerInjector.instance.injectViewListener(view)
                }
                view.setOnClickListener(trackingListener)
            }
        }

    }
    fun clearSelection(){
        colorViews.forEach {
            // Only dots that are currently selected are reset, so unselected dots are not
            // re-animated.
            if(it.dotSelected){ updateSelection(it, false) }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }
    companion object{
        @JvmStatic
        fun updateSelection(view: SelectionDotView, isSelected: Boolean) {
            view.setSelection(isSelected)
            val scale = if (view.dotSelected) 1.15f else 1.0f
            view.animate()?.scaleX(scale)?.scaleY(scale)?.setDuration(200)?.start()
        }
    }

    /**
     * 设置当前选择的颜色
     * @param color 颜色值
     */
    fun setSelectedColor(color: Int) {
        // Matches on the Int tag and takes the first hit; an unknown color leaves the current
        // selection and scroll position unchanged.
        val view = colorViews.firstOrNull { (it.tag as? Int) == color }

        view?.let {
            clearSelection()
            updateSelection(it, true)
            // 滚动到所选颜色
            scrollView?.scrollToView(it)
        }
    }

}
