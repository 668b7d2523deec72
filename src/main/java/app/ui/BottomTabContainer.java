/*
 * LinearLayout for the bottom tab bar that reports animation, alpha and visibility changes to
 * RiskEventTracker, calling recordBefore ahead of the superclass change and record after it. It
 * identifies itself with a fixed risk id and exposes its background color as a one-item list. One
 * optional TabVisibilityChangeListener, held in a public field, is told about real visibility
 * changes.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewPropertyAnimator;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BottomTabContainer extends BaseTabContainer implements ItemListSource, RiskIdProvider {
    public TabVisibilityChangeListener visibilityListener;

    @Override
    public List getItems(boolean z) {
        Drawable background = getBackground();
        // A background that is not a ColorDrawable yields a null Integer, so the list then holds
        // the text "null" instead of a color number.
        Integer color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : null;
        return Collections.singletonList(String.valueOf(color));
    }

    @Override
    public boolean isRiskRecordable() {
        return true;
    }


    @Override
    public ViewPropertyAnimator animate() {
        Map eventMap = RiskEventTracker.eventMap;
        // The two records bracket super.animate(), so the tracker sees both sides of the call even
        // though the call only hands back the animator.
        RiskEventTracker.recordBefore(ViewEventType.V_ANIMATE, this, "");

        ViewPropertyAnimator animator = super.animate();
        RiskEventTracker.record(ViewEventType.V_ANIMATE, this, "");

        return animator;
    }

    public BottomTabContainer(Context context) {
        this(context, null, 6);
    }

    public BottomTabContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // bit 2 of the mask drops the attribute set; the default style is always 0
    public BottomTabContainer(Context context, AttributeSet attrs, int defaultsMask) {
        // Worked example: the one-argument constructor passes 6, and 6 & 2 = 2 drops attrs
        // (already null); the two-argument constructor passes 4, and 4 & 2 = 0 keeps them.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    @Override
    public String getCustomRiskId() {
        return null;
    }

    public TabVisibilityChangeListener getOnTabVisibilityChangeListener() {
        return visibilityListener;
    }

    @Override
    public String getRiskId() {
        return "TAB_BOTTOM/container";
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setAlpha(float alpha) {
        ViewEventType type = ViewEventType.V_ALPHA;
        // When the helper reports this alpha as unchanged, the alpha is still applied but neither
        // tracker call is made.
        if (RiskIdHelper.isUnchanged(type, alpha)) {
            super.setAlpha(alpha);
            return;
        }

        Map eventMap = RiskEventTracker.eventMap;
        RiskEventTracker.recordBefore(type, this, alpha);


        super.setAlpha(alpha);
        RiskEventTracker.record(type, this, alpha);
    }

    public void setCustomRiskId(String str) {
    }

    public void setEnableClick(boolean z) {
    }

    public void setOnTabVisibilityChangeListener(TabVisibilityChangeListener tabVisibilityChangeListener) {
        visibilityListener = tabVisibilityChangeListener;
    }

    @Override
    public void setVisibility(int visibility) {
        Map eventMap = RiskEventTracker.eventMap;
        RiskEventTracker.recordBefore(ViewEventType.V_VISIBLITY, this, visibility);

        // The listener fires only on a real change and before super.setVisibility, so
        // getVisibility() still returns the old value during the callback; the tracker records on
        // both sides whether or not the value changed.
        if (getVisibility() != visibility) {
            TabVisibilityChangeListener tabVisibilityChangeListener = visibilityListener;
            if (tabVisibilityChangeListener != null) {
                tabVisibilityChangeListener.onVisibilityChanged(visibility);
            }
        }

        super.setVisibility(visibility);
        RiskEventTracker.record(ViewEventType.V_VISIBLITY, this, visibility);
    }
}
