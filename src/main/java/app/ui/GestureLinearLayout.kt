/*
 * A LinearLayout that wraps animate, setAlpha and setVisibility in RiskEventTracker start and end
 * events around the real call. An optional gestureInterceptor can take over touch interception and
 * handling; it receives the event plus a lambda running the default handling, and with no
 * interceptor the default runs directly.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout

class GestureLinearLayout : LinearLayout, GestureInterceptorHost, RiskIdProvider {

    override var gestureInterceptor: GestureInterceptor? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun animate(): ViewPropertyAnimator {
        RiskEventTracker.onEventStart(ViewEventType.V_ANIMATE, this, "")
        val result = super.animate()
        RiskEventTracker.onEventEnd(ViewEventType.V_ANIMATE, this, "")
        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return gestureInterceptor?.onIntercept(ev) { super.onInterceptTouchEvent(ev) } ?: super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureInterceptor?.onTouch(event) { super.onTouchEvent(event) } ?: super.onTouchEvent(event)
    }

    override fun setAlpha(alpha: Float) {
        // For values RiskIdHelper says to skip, the alpha is still applied, only without tracking.
        if (RiskIdHelper.shouldSkipTrack(ViewEventType.V_ALPHA, alpha)) {
            super.setAlpha(alpha)
            return
        }
        RiskEventTracker.onEventStart(ViewEventType.V_ALPHA, this, alpha)
        super.setAlpha(alpha)
        RiskEventTracker.onEventEnd(ViewEventType.V_ALPHA, this, alpha)
    }

    override fun setVisibility(visibility: Int) {
        RiskEventTracker.onEventStart(ViewEventType.V_VISIBLITY, this, visibility)
        super.setVisibility(visibility)
        RiskEventTracker.onEventEnd(ViewEventType.V_VISIBLITY, this, visibility)
    }

    override fun getCustomRiskId(): String? {
        return null
    }

    fun setCustomRiskId(riskId: String?) {}

    /**
     * Returns getCustomRiskId's value, which here is null.
     */
    override fun getRiskId(): String? {
        return getCustomRiskId()
    }
}
