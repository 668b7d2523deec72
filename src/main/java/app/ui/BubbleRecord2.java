/*
 * Adapts a message bubble into a NotifyItem. It keeps the bubble id, enter time, focus lock and a
 * weak reference to its view, and wraps the bubble config and tooltip info in a
 * BubbleNotifyComponent that serves as display info. Focus, in-view and root-view answers are read
 * live from the weak reference and fall back to false or null once the view is gone. Scene name
 * and extras come from the optional payload. The clickable, ready, visible and on-screen flags are
 * fixed to true.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.model.LiveMessagePlatformBubbleConfig;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class BubbleRecord2 implements NotifyItem {
    public final String bubbleId;
    public final long enterTime;
    public final boolean focusLocked;
    public final BubbleNotifyComponent meta;
    public final NotifyPayload payload;
    /**
     * Held weakly, so this record does not keep the view alive; each read must handle a cleared
     * reference.
     */
    public final WeakReference<View> viewRef;

    @Override
    public final String getSceneName() {
        NotifyPayload notifyPayload = this.payload;
        if (notifyPayload != null) {
            return notifyPayload.sceneName;
        }
        return null;
    }

    @Override
    public final boolean isEffectRecord() {
        return false;
    }

    @Override
    public final ConsumeType getConsumeType() {
        // isOnScreen always returns true here, so the helper always yields CLICK_TO_ROUTE for this
        // class.
        return EffectRouteHelper.routeFor(this);
    }

    @Override
    public final boolean isClickable() {
        return true;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final NotifyDisplayInfo getDisplayInfo() {
        return this.meta;
    }

    @Override
    public final boolean isFocusLocked() {
        return this.focusLocked;
    }

    @Override
    public final PcsToggle getFocusState() {
        View view = this.viewRef.get();
        // A collected view counts as unfocused.
        return new PcsToggle(view != null ? view.hasWindowFocus() : false);
    }

    @Override
    public final long getEnterTime() {
        return this.enterTime;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final Boolean isInView() {
        View view = this.viewRef.get();
        boolean visible = false;
        // Visibility 0 is View.VISIBLE; a fully transparent view counts as not in view even when
        // it is visible.
        if (view != null && view.getVisibility() == 0 && view.getAlpha() != 0.0f) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is on screen, and an
            // empty rectangle is also rejected.
            if (view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0) {
                visible = true;
            }
        }
        return Boolean.valueOf(visible);
    }

    @Override
    public final boolean isOnScreen() {
        return true;
    }

    @Override
    public final View getRootView() {
        View view = this.viewRef.get();
        if (view != null) {
            return view.getRootView();
        }
        return null;
    }

    @Override
    public final String getSceneKey() {
        return null;
    }

    /**
     * The config and tooltip info are not stored themselves; only the BubbleNotifyComponent built
     * from them is kept.
     */
    public BubbleRecord2(String bubbleId, LiveMessagePlatformBubbleConfig config, MessageTooltipInfo messageTooltipInfo, long enterTime, boolean focusLocked, WeakReference<View> viewRef, NotifyPayload notifyPayload) {
        this.bubbleId = bubbleId;
        this.enterTime = enterTime;
        this.focusLocked = focusLocked;
        this.viewRef = viewRef;
        this.payload = notifyPayload;
        this.meta = new BubbleNotifyComponent(config, messageTooltipInfo);
    }

    @Override
    public final String getBusinessName() {
        return this.bubbleId;
    }

    @Override
    public final int getComponentType() {
        // The cast holds because the constructor always builds meta as a BubbleNotifyComponent.
        return ((BubbleNotifyComponent) getDisplayInfo()).getComponentType();
    }

    @Override
    public final Map<String, String> getExtras() {
        NotifyPayload notifyPayload = this.payload;
        if (notifyPayload != null) {
            return notifyPayload.extras;
        }
        return null;
    }

    @Override
    public final String getId() {
        return this.bubbleId;
    }
}
