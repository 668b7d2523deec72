/*
 * Resizes a caught child view by vertical drags, keeping its height between its first measured
 * height and the screen height minus 8dp. On release it flings or snaps with a Scroller, which
 * computeScroll advances frame by frame. setCatchView must come before touches, because
 * onTouchEvent declines events until then. Height changes, state switches and the end of a settle
 * go to CommentPageCallbacks, and grabState records which end was last reached. Under GateEcho,
 * shrinking drags go to the nested CommentHostContext instead, and releases may slide it down.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Scroller
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import kotlin.math.abs

class CommentSlideLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), CommentTouchHandler {
    /**
     * Base height, read lazily from the catch view's measured height; it is the lower drag bound
     * and the target of downward settles.
     */
    private var fullHeight = 0
    /**
     * Previous rawY, so that each move applies only the change since the last event.
     */
    private var lastRawY = 0f
    /**
     * downRawY and downTime mark the press and are used for the release velocity.
     */
    private var downRawY = 0f
    private var downTime: Long = System.currentTimeMillis()
    private var contextSource: CommentContextSource? = null
    private var grabHeightListener: CommentPageCallbacks? = null
    // 5 while at the initial height, 9 once stretched to the screen height
    private var grabState = 5
    private var nestedLayout: CommentHostContext? = null
    private var catchView: ViewGroup? = null
    private val scroller = Scroller(context)
    /**
     * True from press until release, so computeScroll does not dismiss the page while a finger is
     * down.
     */
    private var isTouching = false

    // Vertical window range of the grab area; taller when a header anchor is shown
    fun getHotpotY(): Pair<Float, Float> {
        val location = IntArray(2)
        getLocationInWindow(location)
        // The 105dp span needs both the header anchor and GateEcho; the range starts at the view's
        // top in the window.
        val dpExtendThreshold = if (contextSource?.staticModel?.hasHeaderAnchor == true && app.ui.GateEcho.isEnabled()) 105.0 else 60.0
        return Pair(location[1].toFloat(), (location[1] + DisplayUtils.dpToPx(dpExtendThreshold, context)).toFloat())
    }

    override fun shouldIntercept(event: MotionEvent, isDescPanel: Boolean?): Boolean {
        // Intercepts only when the GateDelta setting equals 2. Both range bounds are exclusive.
        if ((app.ui.GateDelta.settingValue.value as Number).toInt() == 2) {
            if (app.ui.GateEcho.isEnabled()) {
                return event.rawY > getHotpotY().first && event.rawY < getHotpotY().second
            }
            // Without GateEcho, an expanded layout (grabState 9) also intercepts anywhere when
            // isDescPanel is exactly false; null does not count.
            return if (event.rawY > getHotpotY().first && event.rawY < getHotpotY().second)
                true
            else (grabState == 9 && isDescPanel == false)
        }
        return false
    }

    override fun computeScroll() {
        // While the Scroller runs, each frame applies currY as the height, notifies the listener
        // and invalidates to trigger the next call. After it finishes, any draw with no finger
        // down calls dismissPage.
        if (scroller.computeScrollOffset()) {
            catchView?.let { translationY(scroller.currY, it) }
            grabHeightListener?.onHeightChanged()
            invalidate()
        } else if (!isTouching) {
            grabHeightListener?.dismissPage()
        }
    }

    override fun handleTouch(event: MotionEvent) {
        onTouchEvent(event)
    }

    fun setContextSource(src: CommentContextSource?) {
        // A null source is ignored and the previous one is kept; setNestedLayout does the same
        // through return@let, but setCatchView accepts null.
        if (src != null) {
            contextSource = src
        }
    }

    fun setCatchView(view: ViewGroup?) {
        catchView = view
    }

    fun setNestedLayout(layout: CommentHostContext?) = let { nestedLayout = layout ?: return@let }

    fun setOnGrabHeightChangeListener(listener: CommentPageCallbacks?) {
        grabHeightListener = listener
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val view = catchView ?: return false
        // Retries on later events while the measured height is still 0.
        if (fullHeight <= 0) fullHeight = view.measuredHeight
        event?.run {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    isTouching = true
                    lastRawY = rawY
                    downRawY = rawY
                    downTime = System.currentTimeMillis()
                    // Stops a running settle so the finger continues from the current height.
                    if (!scroller.isFinished) scroller.abortAnimation()
                }

                MotionEvent.ACTION_MOVE -> {
                    val dy = rawY - lastRawY
                    lastRawY = rawY
                    // Dragging up makes dy negative and the view taller: a height of 1000 with the
                    // finger 30px higher gives 1030.
                    val newHeight = (view.height - dy).toInt()

                    if (app.ui.GateEcho.isEnabled()) {
                        // The move is applied only inside the range from fullHeight to the screen
                        // height minus 8dp, and only while the nested layout is untranslated.
                        if (newHeight >= fullHeight && newHeight <= getScreenSize(TuxDialogHelper.findActivity(context)).second - DimensionUtils2.toPixel(
                                DpConverter2.dp(8)
                            ) && nestedLayout?.translationY == 0f
                        ) {
                            StringBuilderUtils.newBuilder()
                                .append("height height ").append(view.height)
                                .append("  targetHeight ").append(newHeight)
                                .append(" transY: ").append(nestedLayout?.translationY)
                                .toText()
                            catchView?.let { translationY(newHeight, it) }
                            grabHeightListener?.onHeightChanged()
                            invalidate()
                            return true
                        }
                        if ((newHeight >= fullHeight && nestedLayout?.translationY == 0f)) return true

                        StringBuilderUtils.newBuilder().append("trans height ").append(view.height)
                            .append("  targetHeight ").append(newHeight).append(" transY: ")
                            .append(nestedLayout?.translationY).toText()

                        // Shrinking below fullHeight, or any move once the nested layout is
                        // shifted, goes to its nested pre-scroll with the sign flipped; a null
                        // callback still ends the event as consumed.
                        val nestView = nestedLayout ?: return true
                        nestView.handling = true
                        nestView.scrollingChild?.let { child ->
                            nestView.onNestedPreScroll(child, 0, -dy.toInt(), intArrayOf(0, 0))
                        }
                        nestView.callback?.invoke(true) ?: return true
                    } else {
                        // Without GateEcho, moves outside the range fall through and are still
                        // consumed by the final return.
                        if (newHeight >= fullHeight && newHeight <= getScreenSize(TuxDialogHelper.findActivity(context)).second - DimensionUtils2.toPixel(
                                DpConverter2.dp(8)
                            )
                        ) {
                            catchView?.let { translationY(newHeight, it) }
                            grabHeightListener?.onHeightChanged()
                            invalidate()
                            return true
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isTouching = false
                    return handleRelease(event)
                }
            }
        }
        return true
    }

    fun handleRelease(event: MotionEvent?): Boolean {
        if (catchView == null || event == null) return false

        val threshold = if (app.ui.GateEcho.isEnabled()) 1000 else 500
        // Positive means the finger moved down, in pixels per second; for example, 300px in 0.2s
        // gives 1500, a fling under either threshold. A release in the same millisecond divides by
        // zero: infinity counts as a fling, and NaN (no movement) falls to the snap branch.
        val velocity =
            (event.rawY - downRawY) / ((System.currentTimeMillis() - downTime) / 1000.0f)
        val currentHeight = catchView?.height ?: 0

        when {
            velocity > threshold -> {
                if (app.ui.GateEcho.isEnabled()) {
                    // Under GateEcho, a down fling slides the nested layout away without touching
                    // the Scroller or grabState.
                    nestedLayout?.slide("slide_down", false, false)
                    return true
                }
                scroller.startScroll(
                    0,
                    currentHeight,
                    0,
                    fullHeight - (catchView?.height ?: 0)
                )
                invalidate()
                // Listeners fire only on a real state change; shrinking back from 9 reports
                // onExpanded.
                if (grabState == 9) {
                    grabHeightListener?.onExpanded()
                    grabState = 5
                }
            }

            velocity < -threshold -> {
                scroller.startScroll(
                    0,
                    currentHeight,
                    0,
                    getScreenSize(TuxDialogHelper.findActivity(context)).second - DimensionUtils2.toPixel(
                        DpConverter2.dp(8)
                    ) - (catchView?.height ?: 0)
                )
                invalidate()
                if (grabState == 5) {
                    grabHeightListener?.onCollapsed()
                    grabState = 9
                }
            }

            else -> {
                if (app.ui.GateEcho.isEnabled()) {
                    // A nested layout shifted by more than half of fullHeight slides with false,
                    // one shifted by less slides with true, and an unshifted one falls through to
                    // the snapping below.
                    if (nestedLayout?.translationY?.let { abs(it) } ?: 0f > fullHeight / 2) {
                        nestedLayout?.slide("slide_down", false, false)
                        return true
                    }
                    if (nestedLayout?.translationY?.let { abs(it) } ?: 0f < fullHeight / 2 && nestedLayout?.translationY?.let { abs(it) } ?: 0f > 0) {
                        nestedLayout?.slide("slide_down", true, false)
                        return true
                    }
                }
                // The stretchable span above fullHeight. For example, with a screen of 2000, 8dp
                // as 24px and fullHeight 1000, the span is 976: a height of 1500 is 500 over, past
                // 488, so it opens to 1976, while 1400 snaps back to 1000.
                val targetHeight =
                    getScreenSize(TuxDialogHelper.findActivity(context)).second - DimensionUtils2.toPixel(
                        DpConverter2.dp(8)
                    ) - fullHeight
                if ((catchView?.height ?: 0) - fullHeight > targetHeight / 2) {
                    scroller.startScroll(
                        0,
                        catchView?.height ?: 0,
                        0,
                        getScreenSize(TuxDialogHelper.findActivity(context)).second - DimensionUtils2.toPixel(
                            DpConverter2.dp(8)
                        ) - (catchView?.height ?: 0)
                    )
                    invalidate()
                    if (grabState == 5) {
                        grabHeightListener?.onCollapsed()
                        grabState = 9
                    }
                } else {
                    scroller.startScroll(
                        0,
                        catchView?.height ?: 0,
                        0,
                        fullHeight - (catchView?.height ?: 0)
                    )
                    invalidate()
                    if (grabState == 9) {
                        grabHeightListener?.onExpanded()
                        grabState = 5
                    }
                }
            }
        }
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }
}
