/*
 * Notification item that stands for one marketing display in the registry. Each instance gets a
 * random UUID as its id and its creation time as its enter time, and its business name comes from
 * the source room type. Display info, component type, expansion toggle and root view are read live
 * from LiveMarketingController and its capsule view. The other flags are fixed: clickable, focus
 * locked, on screen, ready and visible, and never exclusive.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.marketing.service.LiveMarketingController;

import java.util.Map;
import java.util.UUID;

public final class MarketingItem implements NotifyItem {
    public final long createTime;
    public final String id;
    public final LiveRoomType source;

    public MarketingItem(LiveRoomType liveRoomType) {
        this.source = liveRoomType;
        // Captured once, so getEnterTime keeps returning the creation moment rather than the
        // current time.
        this.createTime = Clock.currentTime();
        this.id = UUID.randomUUID().toString();
    }

    @Override
    public String getBusinessName() {
        return this.source.getBizType();
    }

    @Override
    public ConsumeType getConsumeType() {
        // Computed on every call by EffectRouteHelper from this item, so the result is not cached.
        return EffectRouteHelper.routeFor(this);
    }

    @Override
    public long getEnterTime() {
        return this.createTime;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    @Override
    public boolean isFocusLocked() {
        return true;
    }

    @Override
    public boolean isOnScreen() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public NotifyDisplayInfo getDisplayInfo() {
        return LiveMarketingController.INSTANCE;
    }

    @Override
    public Boolean getOverride() {
        return null;
    }

    @Override
    public PcsToggle getPcsToggle() {
        boolean z;
        LiveMarketingController.INSTANCE.getClass();
        OverlayPanel capsuleView = LiveMarketingController.getCapsuleView();
        if (capsuleView != null) {
            // Reflects whether the capsule is expanded right now; with no capsule view the toggle
            // is built with false.
            z = capsuleView.isExpanded();
        } else {
            z = false;
        }
        return new PcsToggle(z);
    }

    @Override
    public View getRootView() {
        LiveMarketingController.INSTANCE.getClass();
        OverlayPanel capsuleView = LiveMarketingController.getCapsuleView();
        if (capsuleView != null) {
            // Null when there is no capsule view.
            return capsuleView.getContentView();
        }
        return null;
    }

    @Override
    public String getSceneKey() {
        return null;
    }

    @Override
    public String getSubType() {
        return null;
    }

    @Override
    public Map<String, String> getExtras() {
        return null;
    }

    @Override
    public int getComponentType() {
        // The cast holds because getDisplayInfo always returns the LiveMarketingController
        // singleton.
        return ((LiveMarketingController) getDisplayInfo()).getComponentType();
    }

    @Override
    public void dismiss() {
    }
}
