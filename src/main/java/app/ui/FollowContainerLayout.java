/*
 * RelativeLayout that reports a fixed risk id and brackets animate, setVisibility and, unless
 * skipped, setAlpha with RiskEventTracker before and after calls. It keeps a map of click
 * listeners keyed by id. Putting or restoring a listener installs a wrapped copy on this view and
 * binds the raw listener to the parent and grandparent views when they are Views. Clearing empties
 * the map and passes null down the same path.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import clickwrap.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class FollowContainerLayout extends RelativeLayout implements RiskIdProvider {
    /**
     * Insertion-ordered map. A repeated id replaces the earlier listener, and the replacement
     * becomes the active one.
     */
    public final Map<String, View.OnClickListener> clickListeners;

    @Override
    public String getRiskId() {
        return "FC_COMP/follow_container";
    }

    @Override
    public String getCustomRiskId() {
        return null;
    }

    public void setCustomRiskId(String s) {

    }


    @Override // android.view.View
    public final ViewPropertyAnimator animate() {
        // The tracker calls surround the super call, so onAfter sees the animator already created.
        RiskEventTracker.onBefore(ViewEventType.V_ANIMATE, this, "");
        ViewPropertyAnimator animator = super.animate();
        RiskEventTracker.onAfter(ViewEventType.V_ANIMATE, this, "");
        return animator;
    }

    @Override
    public void setAlpha(float alpha) {
        ViewEventType eventType = ViewEventType.V_ALPHA;
        // When shouldSkip says so, the alpha is applied without any tracker calls.
        if (RiskIdHelper.shouldSkip(eventType, alpha)) {
            super.setAlpha(alpha);
            return;
        }
        RiskEventTracker.onBefore(eventType, this, alpha);
        super.setAlpha(alpha);
        RiskEventTracker.onAfter(eventType, this, alpha);
    }

    @Override
    public void setVisibility(int visibility) {
        RiskEventTracker.onBefore(ViewEventType.V_VISIBLITY, this, visibility);
        super.setVisibility(visibility);
        RiskEventTracker.onAfter(ViewEventType.V_VISIBLITY, this, visibility);
    }

    public FollowContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // bit 2 of the defaults mask means no attribute set was passed
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        // Created after super returns, so the map does not exist yet during the base constructor.
        this.clickListeners = new LinkedHashMap<>();
    }

    public FollowContainerLayout(Context context, AttributeSet attrs) {
        // A mask of 4 leaves bit 2 clear, so the given attrs are kept.
        this(context, attrs, 4);
    }

    public FollowContainerLayout(Context context) {
        // A mask of 6 has bit 2 set, so the attribute set is forced to null.
        this(context, null, 6);
    }

    private final void setParentClickListener(OnClickListener listener) {
        View.OnClickListener clickListener;
        // Wrapping is layered. First an optional ClickListenerWrapper when the flag is on, then
        // TrackingClickListener around it. A null listener stays null and clears the click
        // handler.
        if (FeatureFlags134.wrapClickListeners && listener != null) {
            clickListener = new ClickListenerWrapper(listener);
        } else {
            clickListener = listener;
        }

        if (listener != null) {
            clickListener = new TrackingClickListener(clickListener);
        }


        View.OnClickListener wrapper = clickListener;

        // The offline injection runs before the new listener is set on this view.
        if (NetworkState4.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }
        this.setOnClickListener(wrapper);
        // The parent and grandparent receive the raw listener, not the wrapped one.
        if (this.getParent() instanceof View) {
            ViewUtils5.bindClickListener(listener, (View)(this.getParent()));
        }

        ViewParent parent = getParent();
        if (parent != null && parent.getParent() != null && parent.getParent() instanceof View) {
            ViewUtils5.bindClickListener(listener, (View)(parent.getParent()));
        }

    }

    /**
     * Removes every stored listener, and passing null also reaches the parent and grandparent
     * binding.
     */
    public final void clearClickListeners() {
        this.clickListeners.clear();
        this.setParentClickListener((OnClickListener)null);
    }

    /**
     * Stores under id and installs the listener at once. A null listener is stored and clears the
     * active handler.
     */
    public final void putClickListener(String id, OnClickListener listener) {

        this.clickListeners.put(id, listener);
        this.setParentClickListener(listener);
    }

    public final void restoreClickListener(String id) {
        Map<String, View.OnClickListener> listeners = this.clickListeners;
        OnClickListener listener = listeners.get(id);
        // An unknown id, or an id stored with null, leaves the currently installed listener
        // unchanged.
        if (listener != null) {
            this.setParentClickListener(listener);
        }

    }
}
