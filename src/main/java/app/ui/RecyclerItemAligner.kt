/*
 * Lines up one item of a horizontal list with a row of the outer vertical list in up to three
 * steps. First, align scrolls the outer list down until the anchor sits above the window's bottom
 * and its inset. Next, scrollIntoPlace scrolls the inner list sideways toward the target item's
 * edge. Last, playPulse briefly scales that item. The fields carry one alignment's state between
 * these steps, and reset ends it by clearing scrolling, detaching both listeners and firing the
 * stored callback. animateBackground is a separate highlight.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R
import listener.AnimationEndListener

class RecyclerItemAligner(val mainRecycler: RecyclerView) : app.ui.ItemAligner {
    val scrollListener = MultiScrollListener(this, 8)

    val targetScrollListener = MultiScrollListener(this, 9)

    var targetRecycler: RecyclerView? = null
    var targetPosition: Int? = null
    var anchorView: View? = null
    var onFinish: (() -> Unit)? = null
    /**
     * Estimated left and right of the target item, extrapolated in align from a visible item;
     * scrollIntoPlace uses it only when the target has no view.
     */
    var targetBounds: Pair<Int, Int>? = null
    /**
     * Start and end margins of one item; their sum is the per-item spacing.
     */
    var anchorMargins: Pair<Int, Int> = 0 to 0
    /**
     * True when the target position lies before the reference item's position.
     */
    var scrollBackward = false
    var scrolling = false

    override fun align(
        anchor: View?,
        target: PowerList,
        targetPosition: Int,
        anchorAtPosition: View?,
        anchorPosition: Int?,
        margins: Pair<Int, Int>,
        callback: () -> Unit
    ) {
        // A call during a running alignment only fires its own callback; the running alignment's
        // state and callback stay as they are.
        if (scrolling) {
            callback()
            return
        }
        targetRecycler = target
        anchorView = anchor
        this.targetPosition = targetPosition
        anchorMargins = margins
        // Extrapolates from a visible item at anchorPosition, assuming equal widths plus margins.
        // Example: width 100, margins 8 and 8, positions 2 to 5 in LTR give a shift of 3 * 116 =
        // 348, so left 20 and right 120 become 368 and 468; RTL negates the shift. Without that
        // item or position the estimate is null.
        targetBounds = if (anchorAtPosition != null) {
            val layoutWidth = anchorAtPosition.width
            anchorPosition?.let { aPosition ->
                val directionMultiplier = if (mainRecycler.isRtl) -1 else 1
                val posDiff = (targetPosition - aPosition)
                scrollBackward = posDiff < 0
                val shiftDistance =
                    (posDiff * (layoutWidth + margins.first + margins.second) * directionMultiplier)
                Pair(
                    anchorAtPosition.left + shiftDistance,
                    anchorAtPosition.right + shiftDistance
                )
            }
        } else null
        onFinish = callback
        mainRecycler.addOnScrollListener(scrollListener)
        targetRecycler?.addOnScrollListener(targetScrollListener)
        val anchorV = anchorView
        // Without an anchor, reset ends this call at once and fires callback. A call made while
        // an earlier alignment is still scrolling fires its callback at once and returns above.
        if (anchorV != null && !scrolling) {
            scrolling = true
            val loc = intArrayOf(0, 0)
            val parent = anchorV.parent as View
            parent.getLocationInWindow(loc)
            var offset = 0
            InsetsUtils.getWindowInsets(anchorV)?.getInsetsFor(2)?.apply {
                offset = bottom - top
            }
            val topLoc = loc[1]
            // How far the anchor's parent reaches below the window, including the inset
            val displacement = topLoc + parent.height - anchorV.rootView.height + offset
            // Distance to scroll the outer list down: how far the anchor's bottom passes its
            // parent's bottom, plus any positive overflow. Example: anchor bottom 500, parent
            // bottom 480, displacement 30 gives 50; a negative displacement counts as 0, and a
            // result of 0 or less skips straight to the sideways step.
            val remaining = anchorV.bottom - parent.bottom + (if (displacement < 0) 0 else displacement)
            if (remaining > 0) {
                mainRecycler.smoothScrollBy(
                    0,
                    remaining,
                    InterpolatorFactory3.decelerateInterpolator(),
                    300
                )
            } else {
                scrollIntoPlace()
            }
        } else {
            reset()
        }
    }

    /**
     * Replaces the anchor's background with a 5dp-rounded drawable tinted from a theme color and
     * fades its alpha up over 200 ms. After one second it posts, on the main looper, an animator
     * built with the two alphas swapped.
     */
    override fun animateBackground(anchor: View) {
        val colorTypedValue = TypedValue()
        var backgroundFadeAlphaStart = 0.06F
        var backgroundFadeAlphaEnd = 0.16F
        anchor.context.theme.resolveAttribute(
            R.attr.bq,
            colorTypedValue, true
        )
        val backgroundFadeColorArgb: Int = colorTypedValue.data
        val backgroundFadeColorRed: Int = Color.red(backgroundFadeColorArgb)
        val backgroundFadeColorGreen: Int = Color.green(backgroundFadeColorArgb)
        val backgroundFadeColorBlue: Int = Color.blue(backgroundFadeColorArgb)
        val cornerRadius = 5f
        val cornerPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, cornerRadius, anchor.resources.displayMetrics
        )
        val backgroundFadeDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setCornerRadius(cornerPx)
        }
        anchor.background = backgroundFadeDrawable
        // Must run before both animators are built, since each takes the alpha values when
        // constructed.
        if (ThemeUtils.isDarkMode(anchor.context)) {
            backgroundFadeAlphaStart = 0.12F
            backgroundFadeAlphaEnd = 0.24F
        }
        val backgroundFadeInAnimator =
            ValueAnimator.ofFloat(backgroundFadeAlphaStart, backgroundFadeAlphaEnd).apply {
                duration = 200L
                addUpdateListener(
                    ColorAlphaListener(
                        backgroundFadeDrawable, backgroundFadeColorRed,
                        backgroundFadeColorGreen, backgroundFadeColorBlue
                    )
                )
                start()
            }
        ViewUtils5.runDelayed(
            1000L, BPEAHandler(Looper.getMainLooper()), AlphaChangeAnimator(
                backgroundFadeAlphaEnd,
                backgroundFadeAlphaStart,
                backgroundFadeDrawable,
                backgroundFadeColorRed,
                backgroundFadeColorGreen,
                backgroundFadeColorBlue
            )
        )
    }

    /**
     * Fires onFinish at most once per stored callback, because it is nulled after the call;
     * repeated resets only detach listeners again.
     */
    fun reset() {
        scrolling = false
        mainRecycler.removeOnScrollListener(scrollListener)
        targetRecycler?.removeOnScrollListener(targetScrollListener)
        onFinish?.invoke()
        onFinish = null
    }

    /**
     * Returns (leading edge, trailing edge) in the outer list's direction: (left, right) in LTR,
     * (right, left) in RTL.
     */
    fun boundsOf(v: View): Pair<Int, Int> {
        return if (mainRecycler.isRtl) Pair(v.right, v.left)
        else Pair(v.left, v.right)
    }

    /**
     * Scales the target item up over 240 ms and back over 200 ms in sequence; if the item has no
     * view, reset ends the alignment.
     */
    fun playPulse() {
        val pos = targetPosition?.takeIf { it >= 0 } ?: return
        val recycler = targetRecycler ?: return
        val lm = recycler.layoutManager ?: return
        val view = lm.findViewByPosition(pos)
        if (view != null) {
            val expandAnim = AnimatorSet()
            val dropAnim = AnimatorSet()
            val expandX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.0425532f)
            val expandY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.0425532f)
            expandAnim.duration = 120L * 2
            expandAnim.interpolator = InterpolatorFactory3.decelerateInterpolator()
            expandAnim.playTogether(expandX, expandY)
            val contractX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0425532f, 1f)
            val contractY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0425532f, 1f)
            dropAnim.duration = 100L * 2
            dropAnim.interpolator = InterpolatorFactory3.decelerateInterpolator()
            dropAnim.playTogether(contractX, contractY)
            val finalAnim = AnimatorSet().apply {
                play(dropAnim).after(expandAnim)
                addListener(AnimationEndListener(this@RecyclerItemAligner, 22))
            }
            finalAnim.start()
        } else {
            reset()
        }
    }

    fun scrollIntoPlace() {
        // Without a target list or a non-negative position the alignment ends here.
        val recycler = targetRecycler ?: return reset()
        val position = targetPosition ?: return reset()
        if (position < 0) return reset()
        val directionMultiplier = if (mainRecycler.isRtl) -1 else 1
        val elementSpacing = anchorMargins.first + anchorMargins.second
        val lm = recycler.layoutManager
        val targetView = lm?.findViewByPosition(position)
        // Prefers the live view's bounds; otherwise it uses the estimate from align, reordered for
        // RTL to match boundsOf. With neither, reset ends the alignment.
        val targetBounds1 = when {
            lm != null && targetView != null -> {
                boundsOf(targetView) ?: return reset()
            }

            targetBounds != null -> {
                if (mainRecycler.isRtl) Pair(targetBounds!!.second, targetBounds!!.first)
                else Pair(targetBounds!!.first, targetBounds!!.second)
            }

            else -> return reset()
        }
        val curr = boundsOf(recycler)
        // Gap between target and list edges plus one item's spacing, taken at leading edges when
        // moving backward and trailing edges when moving forward. Example LTR forward: target
        // right 468, list right 400, spacing 16 gives 84.
        val inTransit = if (scrollBackward) {
            targetBounds1.first - curr.first - (directionMultiplier * elementSpacing)
        }
        else targetBounds1.second - curr.second + (directionMultiplier * elementSpacing)
        // Scrolls only when the gap points the way of travel (LTR forward positive, LTR backward
        // negative, RTL reversed), e.g. 84 px right over 300 ms; otherwise the target counts as in
        // place and the pulse plays.
        if (if (scrollBackward) mainRecycler.isRtl && inTransit > 0 || !mainRecycler.isRtl && inTransit < 0
            else mainRecycler.isRtl && inTransit < 0 || !mainRecycler.isRtl && inTransit > 0
        ) {
            recycler.smoothScrollBy(inTransit, 0, InterpolatorFactory3.decelerateInterpolator(), 300)
        }
        else {
            playPulse()
        }
    }
}
