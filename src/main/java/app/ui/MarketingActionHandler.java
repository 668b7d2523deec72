/*
 * Conflict component for the marketing capsule. It reports priority 14, counts as occupied while
 * the capsule view is showing, and on routing or activation hands LiveMarketingController's
 * current marketing item and channel to ChannelRegistry. All of its state lives in static fields
 * of LiveMarketingController.
 */
package app.ui;

import com.bytedance.android.livesdk.marketing.service.LiveMarketingController;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MarketingActionHandler implements ConflictComponent {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Map<Integer, List<String>> getConflictMap() {
        // Returns null rather than an empty map.
        return null;
    }

    @Override
    public int getPriority() {
        return 14;
    }

    @Override
    public boolean isOccupied(boolean z) {
        // The argument is ignored. The handler is occupied only while a capsule view exists and is
        // showing.
        LiveMarketingController.INSTANCE.getClass();
        OverlayPanel capsuleView = LiveMarketingController.getCapsuleView();
        if (capsuleView != null) {
            return capsuleView.isShowing();
        }
        return false;
    }

    @Override
    public boolean tryRoute(String str, Object obj) {
        LiveMarketingController liveMarketingController = LiveMarketingController.INSTANCE;
        List<String> scenes = Collections.singletonList("exclusive");
        // Closes only scenes tagged "exclusive". ChannelRegistry is notified only when that close
        // reports success, and the same boolean is returned.
        boolean z = liveMarketingController.closeByScenes(false, null, scenes);
        if (z) {
            ChannelRegistry channelRegistry = ChannelRegistry.INSTANCE;
            ChannelMarketingContext channelContext = LiveMarketingController.channelContext;
            // A missing channel context passes a null channel instead of failing.
            ChannelRegistry.dispatchNotify(channelRegistry, channelContext != null ? channelContext.channel : null,
                    liveMarketingController, LiveMarketingController.marketingItem, this);
        }
        return z;
    }

    @Override
    public void activate() {
        LiveMarketingController liveMarketingController = LiveMarketingController.INSTANCE;
        liveMarketingController.getClass();
        // The capsule is cleared before the registry activates the item, so activation starts with
        // no capsule view present.
        LiveMarketingController.clearCapsule();
        ChannelRegistry channelRegistry = ChannelRegistry.INSTANCE;
        ChannelMarketingContext channelContext = LiveMarketingController.channelContext;
        channelRegistry.activate(channelContext != null ? channelContext.channel : null, liveMarketingController, LiveMarketingController.marketingItem, null);
    }

    @Override
    public void reset() {
    }
}
