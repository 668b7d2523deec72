/*
 * A LinearLayout for feed content that routes touches through an optional gesture interceptor,
 * tracks clicks, and tells a state listener about changes to layout params, visibility and size.
 * When an interceptor is set, it decides both interception and touch handling and receives the
 * default behavior as a fallback lambda. Without one, groupClickable chooses between the group
 * keeping touches and children receiving them. Each child's drawing is gated by a shared filter,
 * and TouchEventHelper can absorb visibility changes before they apply.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper

open class GestureInterceptLinearLayout(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs), FeedParentView, GestureInterceptorHost {

    override var gestureInterceptor: GestureInterceptor? = null

    private var stateListener: LayoutStateListener? = null

    /**
     * When false, the group intercepts every touch and handles it with the default LinearLayout
     * logic.
     */
    var groupClickable = true

    var hintTextRes: Int = -1

    /**
     * The click listener is built once here: ClickListenerWrapper wraps it only when the feature
     * flag is on, and TrackingClickListener always wraps the result and is the listener installed.
     */
    init {
        val listener = LayoutClickListener(this, context)
        val adjusted: View.OnClickListener = if (FeatureFlags.enabled) {
            ClickListenerWrapper(listener)
        } else listener
        val trackingListener = TrackingClickListener(adjusted)
        // In the offline state the view is also handed to ViewInjector before the click listener
        // is set.
        if (OfflineChecker.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackingListener)
    }

    final override fun setStateListener(listener: FeedLayoutStateListener?) {
        stateListener = listener
    }

    final override fun getTouchTag(tag: Int, view: View?): Any? {
        return TouchEventHelper.tagOf(view, tag)
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        TouchEventHelper.onDispatch(ev, this)
        return super.dispatchTouchEvent(ev)
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val interceptor = gestureInterceptor
        if (interceptor != null) {
            // The lambda gives the interceptor the default decision to fall back on.
            return interceptor.interceptTouch(ev) {
                super.onInterceptTouchEvent(ev)
            }
        }
        // A non-clickable group keeps all touches for itself
        if (!groupClickable) return true
        return super.onInterceptTouchEvent(ev)
    }

    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        val interceptor = gestureInterceptor
        if (interceptor != null) {
            return interceptor.handleTouch(ev) {
                super.onTouchEvent(ev)
            }
        }
        // A clickable group returns false here, so it does not consume touches itself; this pairs
        // with children receiving touches in onInterceptTouchEvent.
        if (!groupClickable) return super.onTouchEvent(ev)
        return false
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        // Only margin-aware params notify the listener.
        if (params is ViewGroup.MarginLayoutParams) {
            stateListener?.onLayoutParamsChanged(this)
        }
    }

    override fun setVisibility(visibility: Int) {
        // When TouchEventHelper reports that it handled the change, the visibility is not applied
        // here.
        if (TouchEventHelper.handleVisibility(this, visibility, this)) return
        super.setVisibility(visibility)
    }

    final override fun onVisibilityChanged(changedView: View?, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        stateListener?.onVisibilityChanged(this)
    }

    final override fun drawChild(
        canvas: Canvas,
        child: View,
        drawingTime: Long,
    ): Boolean {
        // The filter is checked first, so super.drawChild is skipped for rejected children and
        // false is returned.
        return DrawChildFilter.instance
            .shouldDrawChild(child) && super.drawChild(canvas, child, drawingTime)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The listener is told only when the width or height actually differs.
        if (w != oldw || h != oldh) {
            stateListener?.onSizeChanged(this)
        }
    }
}
