/*
 * Promotion controller contract: register handler factories per room type, request a badge
 * display, and query availability, conflict and display state.
 */
package app.ui;

public interface PromotionControlService {
    void addListener(LiveRoomType liveRoomType, PromotionHandlerFactory promotionHandlerFactory);

    PolicyResult checkAndShow(LiveRoomType liveRoomType, MarketingBadge marketingBadge, long j);

    LiveRoomType getPromotionScene();

    boolean isAvailable();

    boolean isConflicting();

    boolean isDisplaying();
}
