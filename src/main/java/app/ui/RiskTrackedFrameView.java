/*
 * Wraps the alpha, visibility and animate calls of a GestureInterceptLinearLayout in
 * RiskEventTracker start and end reports that carry the event type, the view and the value. The
 * risk id is always null, since getCustomRiskId returns null and setCustomRiskId stores nothing.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;

import java.util.Map;

/**
 * 带风险事件跟踪能力的布局。
 * <p>
 * 继承自 {@link GestureInterceptLinearLayout}，
 * 对属性操作（alpha / visibility / animate）进行风险事件上报。
 * </p>
 *
 * @see GestureInterceptLinearLayout
 */
public final class RiskTrackedFrameView extends GestureInterceptLinearLayout implements RiskIdProvider {

    // ---- RiskIdProvider ----

    @Override
    public String getRiskId() {
        return getCustomRiskId();
    }

    @Override
    public String getCustomRiskId() {
        return null;
    }

    public void setCustomRiskId(String id) {
        // no-op
    }

    // ---- 属性操作 ----

    @Override
    public void setAlpha(float alpha) {
        // When tracking is disabled for this alpha, the value is applied without any report.
        if (RiskIdHelper.isTrackingDisabled(ViewEventType.V_ALPHA, alpha)) {
            super.setAlpha(alpha);
            return;
        }
        Map map = RiskEventTracker.trackedEvents;
        RiskEventTracker.reportStart(ViewEventType.V_ALPHA, this, alpha);
        super.setAlpha(alpha);
        RiskEventTracker.reportEnd(ViewEventType.V_ALPHA, this, alpha);
    }

    @Override
    public void setVisibility(int visibility) {
        Map map = RiskEventTracker.trackedEvents;
        // Visibility has no disable check and is reported on every call.
        RiskEventTracker.reportStart(ViewEventType.V_VISIBLITY, this, visibility);
        super.setVisibility(visibility);
        RiskEventTracker.reportEnd(ViewEventType.V_VISIBLITY, this, visibility);
    }

    @Override
    public final ViewPropertyAnimator animate() {
        Map map = RiskEventTracker.trackedEvents;
        // The reports bracket only obtaining the animator, with an empty string as the value, and
        // not the animation itself.
        RiskEventTracker.reportStart(ViewEventType.V_ANIMATE, this, "");
        ViewPropertyAnimator animator = super.animate();
        RiskEventTracker.reportEnd(ViewEventType.V_ANIMATE, this, "");
        return animator;
    }

    public RiskTrackedFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
