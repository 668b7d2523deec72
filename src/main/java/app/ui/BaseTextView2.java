/*
 * A text view that reports visibility, alpha and animate calls to ViewCallAnchor both before and
 * after the superclass does the work. setAlpha skips that reporting when RiskIdHelper.shouldBypass
 * accepts the value. The risk id is always null.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;

import java.util.Map;

public final class BaseTextView2 extends BaseTextView implements RiskIdProvider {
    public BaseTextView2(Context context, AttributeSet attributeSet) {
        // Mask 12 gives 12 & 2 == 0, so the caller's attribute set reaches the superclass.
        this(12, context, attributeSet);
    }

    // Bit 2 of the mask drops the attribute set.
    public BaseTextView2(int i, Context context, AttributeSet attributeSet) {
        // Both style arguments are 0, so no default style attribute or resource is applied.
        super(context, (i & 2) != 0 ? null : attributeSet, 0, 0);
    }

    @Override
    public String getCustomRiskId() {
        return null;
    }

    /**
     * The argument is discarded, so getRiskId keeps returning null.
     */
    public void setCustomRiskId(String str) {
    }

    @Override
    public String getRiskId() {
        return getCustomRiskId();
    }

    @Override
    public void setVisibility(int i) {
        Map map = ViewCallAnchor.anchors;
        // The before and after events bracket the superclass call, so listeners see the value both
        // before and after it takes effect.
        ViewCallAnchor.beforeEvent(ViewEventType.V_VISIBLITY, this, i);
        super.setVisibility(i);
        ViewCallAnchor.afterEvent(ViewEventType.V_VISIBLITY, this, i);
    }

    @Override
    public void setAlpha(float f) {
        // When bypassed, the alpha still changes but no events are sent.
        if (RiskIdHelper.shouldBypass(ViewEventType.V_ALPHA, f)) {
            super.setAlpha(f);
            return;
        }
        Map map = ViewCallAnchor.anchors;
        ViewCallAnchor.beforeEvent(ViewEventType.V_ALPHA, this, f);
        super.setAlpha(f);
        ViewCallAnchor.afterEvent(ViewEventType.V_ALPHA, this, f);
    }

    @Override
    public final ViewPropertyAnimator animate() {
        Map map = ViewCallAnchor.anchors;
        // Animate events carry an empty string, since there is no value to report.
        ViewCallAnchor.beforeEvent(ViewEventType.V_ANIMATE, this, "");
        ViewPropertyAnimator animate = super.animate();
        ViewCallAnchor.afterEvent(ViewEventType.V_ANIMATE, this, "");
        return animate;
    }
}
