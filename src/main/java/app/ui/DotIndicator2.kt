/*
 * Shows a horizontal row of equal circular dots with one selected. setDotCount rebuilds the row
 * with dot 0 selected, and selectDot later repaints every child against a position. Both use the
 * same two lazily built oval drawables, whose colors come from theme attributes resolved in the
 * second init block.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R

class DotIndicator2(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {
    init {
        orientation = HORIZONTAL
    }

    /**
     * dotWidth and dotHeight hold the colors resolved from R.attr.z_ and R.attr.za, used as the
     * fills of the selected and unselected ovals.
     */
    private val dotWidth: Int
    private val dotHeight: Int
    private val dotMarginEnd: Int
    private val dotSize: Int
    /**
     * Lazy, so the color is read on first use, after the later init block has assigned dotWidth.
     */
    private val selectedDrawableLazy = lazy<Drawable> {
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(dotWidth)
        }
    }
    private val selectedDrawable by selectedDrawableLazy
    private val unselectedDrawableLazy = lazy<Drawable> {
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(dotHeight)
        }
    }
    private val unselectedDrawable by unselectedDrawableLazy

    init {
        val themedContext = ThemeContextWrapper(context, R.style.y5)
        // A null resolution falls back to 0.
        dotWidth = ThemeAttrResolver.resolveAttr(R.attr.z_, themedContext) ?: 0
        dotHeight = ThemeAttrResolver.resolveAttr(R.attr.za, themedContext) ?: 0
        dotSize = DimensionUtils.toPixels(DpConverter.dpValue(6))
        dotMarginEnd = DimensionUtils.toPixels(DpConverter.dpValue(6))
    }

    /**
     * Children that aren't ImageViews are skipped. A position with no matching child leaves every
     * dot unselected.
     */
    fun selectDot(position: Int) {
        val viewCount = childCount
        for (i in 0 until viewCount) {
            val childView = getChildAt(i)
            if (childView is ImageView) {
                childView.apply {
                    if (i == position) {
                        setImageDrawable(selectedDrawable)
                    } else {
                        setImageDrawable(unselectedDrawable)
                    }
                }
            }
        }
    }

    /**
     * Every dot shares the same two drawable instances, and each dot, the last one included, gets
     * the end margin. A count of 0 or less leaves the row empty.
     */
    fun setDotCount(count: Int) {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        for (i in 0 until count) {
            val isSelectedDot = i == 0
            val dot = ImageView(context).apply {
                val params = LayoutParams(dotSize, dotSize)
                params.marginEnd = dotMarginEnd
                layoutParams = params
                val drawable = if (isSelectedDot) selectedDrawable else unselectedDrawable
                setImageDrawable(drawable)
            }
            addView(dot)
        }
    }
}
