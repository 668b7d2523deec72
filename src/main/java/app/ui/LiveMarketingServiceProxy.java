/*
 * Singleton adapter that forwards PromotionControlService calls to the ILiveMarketingService
 * looked up once when the class loads. Every method first checks the service for null. When it is
 * absent, each returns a neutral answer: false, null, or a PolicyResult built from false and null.
 * Callers therefore never see an exception caused by a missing service.
 */
package app.ui;

import com.bytedance.android.live.marketing.service.ILiveMarketingService;

public final class LiveMarketingServiceProxy implements PromotionControlService {
    public static final LiveMarketingServiceProxy INSTANCE = new LiveMarketingServiceProxy();
    /**
     * Resolved once during class initialization. If the locator returns null at that moment, every
     * call on this proxy takes its fallback branch for the rest of the process.
     */
    public static final ILiveMarketingService service = ServiceLocator26.get(ILiveMarketingService.class);

    @Override
    public void addListener(LiveRoomType liveRoomType, PromotionHandlerFactory promotionHandlerFactory) {
        ILiveMarketingService iLiveMarketingService = service;
        if (iLiveMarketingService != null) {
            iLiveMarketingService.setMarketingCallback(liveRoomType, promotionHandlerFactory);
        }
    }

    @Override
    public PolicyResult checkAndShow(LiveRoomType liveRoomType, MarketingBadge marketingBadge, long j) {
        ILiveMarketingService iLiveMarketingService = service;
        if (iLiveMarketingService != null) {
            // A null result from the service is handled the same way as a missing service and
            // falls through to the fallback.
            PolicyResult createMarketingView = iLiveMarketingService.createMarketingView(liveRoomType, marketingBadge, j);
            if (createMarketingView != null) {
                return createMarketingView;
            }
        }
        // Fallback PolicyResult built from false and null, returned both when there is no service
        // and when it yields nothing.
        return new PolicyResult(false, null);
    }

    @Override
    public boolean isDisplaying() {
        ILiveMarketingService iLiveMarketingService = service;
        if (iLiveMarketingService != null) {
            return iLiveMarketingService.isMarketingShown();
        }
        return false;
    }

    @Override
    public LiveRoomType getPromotionScene() {
        ILiveMarketingService iLiveMarketingService = service;
        if (iLiveMarketingService != null) {
            return iLiveMarketingService.getMarketingType();
        }
        return null;
    }

    @Override
    public boolean isConflicting() {
        ILiveMarketingService iLiveMarketingService = service;
        if (iLiveMarketingService != null) {
            // isConflicting reports the service's isMarketingEnabled value.
            return iLiveMarketingService.isMarketingEnabled();
        }
        return false;
    }

    @Override
    public boolean isAvailable() {
        ILiveMarketingService iLiveMarketingService = service;
        if (iLiveMarketingService != null) {
            return iLiveMarketingService.isAvailable();
        }
        return false;
    }
}
