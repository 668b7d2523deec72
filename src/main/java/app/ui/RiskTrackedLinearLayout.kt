/*
 * A LinearLayout that reports animate, alpha and visibility calls to RiskEventTracker, with a
 * before call and an after call wrapped around the real change. Touches go through an optional
 * gesture interceptor, which is given the default LinearLayout behavior as a fallback. getRiskId
 * returns getCustomRiskId, which yields null in this class.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout

class RiskTrackedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), GestureInterceptorHost, RiskIdProvider {

    override var gestureInterceptor: GestureInterceptor? = null

    override fun animate(): ViewPropertyAnimator {
        val context = ViewEventType.V_ANIMATE
        // The tracker sees the view before the animator is obtained and again after, both times
        // with an empty value.
        RiskEventTracker.before(context, this, "")
        val animator = super.animate()
        RiskEventTracker.after(context, this, "")
        return animator
    }

    override fun getRiskId(): String? {
        return getCustomRiskId()
    }

    override fun setAlpha(alpha: Float) {
        val context = ViewEventType.V_ALPHA
        // Alpha values that RiskIdHelper marks as skipped are applied without any tracking calls.
        if (RiskIdHelper.isSkipped(context, alpha)) {
            super.setAlpha(alpha)
        } else {
            RiskEventTracker.before(context, this, alpha)
            super.setAlpha(alpha)
            RiskEventTracker.after(context, this, alpha)
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
    }

    override fun setVisibility(visibility: Int) {
        val context = ViewEventType.V_VISIBLITY
        var context1 = visibility
        // Every visibility change is tracked, unlike alpha, where some values skip tracking.
        RiskEventTracker.before(context, this, context1)
        super.setVisibility(context1)
        RiskEventTracker.after(context, this, context1)
    }

    override fun onVisibilityChanged(changedView: View?, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val interceptor = gestureInterceptor
        // With an interceptor set, it decides, using the default as fallback; otherwise the plain
        // LinearLayout behavior applies.
        if (interceptor != null) {
            return interceptor.interceptTouch(ev) {
                super.onInterceptTouchEvent(ev)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val interceptor = gestureInterceptor
        if (interceptor != null) {
            return interceptor.handleTouch(ev) {
                super.onTouchEvent(ev)
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Returns null, so getRiskId yields null for every instance.
     */
    override fun getCustomRiskId(): String? {
        return null
    }

    fun setCustomRiskId(riskId: String?) {}
}
