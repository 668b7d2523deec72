/*
 * A base view over GroupClickable that brackets alpha, visibility and animate calls with
 * RiskEventTracker start and end reports, and RiskTrackedPerfView extends it. The risk id is
 * always null because the custom id is never stored. animate is final, so subclasses cannot change
 * how it is reported.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;

import java.util.Map;

public class RiskTrackedView extends GroupClickable implements RiskIdProvider {
    public RiskTrackedView(Context context) {
        // Passes null attrs, so no XML attributes are read.
        super(context, null);
    }

    @Override
    public String getRiskId() {
        return getCustomRiskId();
    }

    @Override
    public String getCustomRiskId() {
        return null;
    }

    public void setCustomRiskId(String id) {
    }

    @Override
    public void setAlpha(float alpha) {
        // When tracking is disabled for this alpha, the value is set without reports.
        if (RiskIdHelper.isTrackingDisabled(ViewEventType.V_ALPHA, alpha)) {
            super.setAlpha(alpha);
        } else {
            Map map = RiskEventTracker.trackedEvents;
            RiskEventTracker.reportStart(ViewEventType.V_ALPHA, this, alpha);
            super.setAlpha(alpha);
            RiskEventTracker.reportEnd(ViewEventType.V_ALPHA, this, alpha);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        Map map = RiskEventTracker.trackedEvents;
        // Visibility changes are reported on every call.
        RiskEventTracker.reportStart(ViewEventType.V_VISIBLITY, this, visibility);
        super.setVisibility(visibility);
        RiskEventTracker.reportEnd(ViewEventType.V_VISIBLITY, this, visibility);
    }

    @Override
    public final ViewPropertyAnimator animate() {
        Map map = RiskEventTracker.trackedEvents;
        RiskEventTracker.reportStart(ViewEventType.V_ANIMATE, this, "");
        // Only obtaining the animator is reported, with an empty value.
        ViewPropertyAnimator animator = super.animate();
        RiskEventTracker.reportEnd(ViewEventType.V_ANIMATE, this, "");
        return animator;
    }

    public RiskTrackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
