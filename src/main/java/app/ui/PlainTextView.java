/*
 * A text view that reports visibility, alpha and animate calls to ViewCallAnchor both before and
 * after the superclass does the work. setAlpha skips the reporting when RiskIdHelper.shouldBypass
 * accepts the value. The risk id is always null. The convenience constructors route through one
 * mask-taking constructor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;

import com.bytedance.tux.input.TuxTextView;

import java.util.Map;

public final class PlainTextView extends TuxTextView implements RiskIdProvider {
    public PlainTextView(Context context) {
        // Mask 6 has the bit worth 2 set (6 & 2 == 2), so the attribute set is dropped; it is
        // already null here.
        this(context, null, 6);
    }

    public PlainTextView(Context context, AttributeSet attributeSet) {
        // Mask 4 gives 4 & 2 == 0, so the caller's attribute set is kept.
        this(context, attributeSet, 4);
    }

    // Bit 2 of the mask drops the attribute set.
    public PlainTextView(Context context, AttributeSet attributeSet, int i) {
        // The default style attribute is always 0.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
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
