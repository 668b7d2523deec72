/*
 * Declares an interface made only of abstract getters and setters, with no default methods, for
 * gift panel and gift send values. They cover the room, the selected gift and its ids, counts,
 * combo and batch sending, gallery, style and group settings, and send progress. Several setters
 * take exactly the type that a differently named getter returns. The interface also declares one
 * shared FACTORY constant.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftGalleryExtra;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;
import java.util.Map;

public interface GiftSendEvent2 {

    /**
     * Interface fields are implicitly public, static and final, so every implementer shares this
     * single reference to GiftRequestFactory2.INSTANCE.
     */
    public static final GiftRequestFactory2 FACTORY = GiftRequestFactory2.INSTANCE;

    Room getRoom();
    List<Long> getPinnedGiftIds();
    /**
     * Takes a single id, whereas getPinnedGiftIds returns a list of ids.
     */
    void setPinnedGiftId(long v);
    Map<String, Long> getGiftCountMap();
    /**
     * Takes GiftGoal, the type that getGiftGoal returns.
     */
    void setGiftPanelConfig(GiftGoal value);
    boolean isGiftPanelVisible();
    String getGiftPanelTitle();
    /**
     * Returns GiftResultListener, the type that setGiftPanelSortOrder accepts.
     */
    GiftResultListener getGiftPanelType();
    void setGiftPanelSelectedId(long n);
    /**
     * GiftUser is also the argument type of setGiftSortConfig.
     */
    GiftUser getGiftSortConfigState();
    List<Long> getFavouriteGiftIds();
    Map<String, Object> getExtraParams();
    /**
     * SortMode is also the return type of getGiftSendState.
     */
    void setGiftListState(SortMode state);
    void setGiftListPage(int page);
    /**
     * Accepts the GiftPanelListener type that getGiftSendListener returns.
     */
    void setGiftPanelListener(GiftPanelListener listener);
    /**
     * BackpackSendScene is also the argument type of setGiftSendCallback.
     */
    BackpackSendScene getGiftBannerConfig();
    int getGiftCategoryIndex();
    void setRecentGiftIds(List<Long> ids);
    void setRecentGiftId(long n);
    void setFilterEnabled(boolean enabled);
    int getComboCount();
    void setComboEnabled(boolean enabled);
    boolean isComboRunning();
    long getLastSendTime();
    SortMode getGiftSendState();
    void setSelectedGift(Gift gift);
    String getGiftName();
    boolean isSendEnabled();
    int getSendCountLimit();
    boolean isBatchSendEnabled();
    int getBatchCount();
    void setBatchCount(int count);
    /**
     * Returns a boxed Boolean, so an implementation may return null as well as true or false, and
     * callers must check for null before unboxing.
     */
    Boolean getBatchSendMode();
    void setBatchSendTag(String tag);
    void resetBatch();
    void setSendEnabled(boolean enabled);
    /**
     * GiftEffectInfo is also the type that setGiftPanelStyle accepts.
     */
    GiftEffectInfo getGiftPanelStyleState();
    int getLuckyGiftCount();
    void setLuckyGiftTag(String tag);
    /**
     * ExchangeCallback is returned here and accepted by setGiftBadge.
     */
    ExchangeCallback getGiftBadge();
    void setGiftTabIndex(int n);
    void setGiftKeyword(String keyword);
    String getGiftKeyword();
    void clearGiftHistory();
    void setGiftGroupCount(int count);
    boolean isGiftGroupEmpty();
    List<Long> getGiftGroupIds();
    void setGiftGroupName(String name);
    void resetGiftGroup();
    String getGiftGroupLabel();
    long getGiftGroupTimestamp();
    void setGiftGroupVisible(boolean visible);
    void setGiftPanelHint(String hint);
    void setGiftPanelFolded(boolean folded);
    boolean isGiftPanelFolded();
    int getGiftPanelHeight();
    void setGiftFavouriteIds(List<Long> ids);
    void clearFavouriteGifts();
    boolean isFavouriteEnabled();
    boolean isGiftPanelOpen();
    void setGiftPanelTitle(String title);
    void setGiftPanelColumns(int columns);
    void setGiftPanelRoomId(long roomId);
    void setGiftPanelUserId(long userId);
    void resetGiftPanel();
    void setGiftPanelPage(int page);
    void setGiftPanelTimestamp(long timestamp);
    GiftPanelAnimation getGiftPanelAnimation();
    void setGiftPanelAnimationName(String name);
    /**
     * Takes the GiftGalleryExtra type that getGiftExtraForClient returns.
     */
    void setGiftGalleryExtra(GiftGalleryExtra galleryExtra);
    String getGiftGalleryTag();
    long getGiftGalleryId();
    void setGiftGalleryIds(List<Long> ids);
    void setGiftGalleryIndex(int index);
    boolean isGiftGalleryReady();
    /**
     * Returns the same type that setGiftEnterSource accepts.
     */
    JSBSendGiftEventData getGiftEnterSource();
    void setGiftGalleryCount(int count);
    boolean isGiftGalleryVisible();
    void setGiftGalleryMode(int mode);
    void setGiftGalleryOffset(int offset);
    boolean isGiftGalleryEnabled();
    boolean isGiftGalleryScrolling();
    void setGiftGalleryScroll(int scrollPosition);
    void setGiftGalleryUrl(String url);
    long getGiftGalleryMaxCount();
    int getGiftGalleryPageCount();
    /**
     * GiftSource2 is also the type that setGiftSendResultValue accepts.
     */
    GiftSource2 getGiftSendResult();
    GiftPanelListener getGiftSendListener();
    void setGiftSendMessage(String message);
    int getGiftSendRetry();
    String getGiftSendId();
    boolean isGiftSendCompleted();
    /**
     * GiftSeriesMonitorParams is also the type that setGiftSendStateObject accepts.
     */
    GiftSeriesMonitorParams getGiftSeriesMonitorParams();
    void setGiftSendFlag(boolean flag);
    void setGiftBadge(ExchangeCallback badge);
    void clearGiftSend();
    void setGiftSendTag(String tag);
    void setGiftSendOnce(boolean once);
    /**
     * This setter and the next take boxed Long and Boolean values, so unlike the primitive setters
     * they accept null.
     */
    void setGiftSendTime(Long time);
    void setGiftSendPrivate(Boolean isPrivate);
    void setGiftSendIds(List<Long> ids);
    void setGiftSendKey(String key);
    void setGiftSendResultValue(GiftSource2 source);
    void setGiftSendParams(Map<String, Object> params);
    void setGiftSendDuration(long duration);
    int getGiftSendCount();
    void setGiftEnterSource(JSBSendGiftEventData enterSource);
    int getGiftSendTotal();
    boolean isGiftSendPending();
    boolean isGiftSendCancelled();
    long getGiftSendTimestamp();
    List<Long> getGiftSendIds();
    long getGiftSendDelay();
    boolean isGiftSendSkipped();
    boolean isGiftSendAllowed();
    String getGiftSendExtra();
    void setGiftSendIndex(int index);
    void setGiftSendLimit(int limit);
    void setGiftSendCallback(BackpackSendScene callback);
    void setGiftPanelStyle(GiftEffectInfo effectInfo);
    void setGiftPanelStyleName(String styleName);
    void setGiftPanelStyleEnabled(boolean enabled);
    String getGiftPanelStyleId();
    void setGiftPanelStyleIndex(int index);
    void setGiftPanelStyleTag(String tag);
    int getGiftPanelStyleCount();
    int getGiftPanelStyleLimit();
    void setGiftPanelStyleTime(long time);
    void setGiftPanelStyleSize(int size);
    void setGiftPanelStyleVisible(boolean visible);
    boolean isGiftPanelStyleApplied();
    void setGiftPanelStyleColumns(int columns);
    void setGiftSendStateObject(GiftSeriesMonitorParams state);
    void setGiftPanelStyleFlag(boolean flag);
    void setGiftGroupTimestampFlag(boolean flag);
    int getGiftPanelStyleSizeValue();
    GiftGoal getGiftGoal();
    void setGiftPanelConfigFlag(boolean flag);
    String getGiftPanelLabel();
    void setGiftPanelLabelEnabled(boolean enabled);
    void setGiftPanelLabelIndex(int index);
    int getGiftPanelRank();
    void setGiftPanelSortOrder(GiftResultListener order);
    Gift getGiftSelected();
    EventTrackingModel getGiftFilter();
    void setGiftSortConfig(GiftUser config);
    String getGiftFilterTag();
    int getGiftPanelCount();
    void setGiftPanelCursorPosition(long position);
    void resetGiftCursor();
    void setGiftPanelCursorVisible(boolean visible);
    void setGiftPanelDirty(boolean dirty);
    boolean isGiftPanelDirty();
    String getClickType();
    int getComboButtonAwaitBehaviour();
    int getCount();
    int getDiamondCount();
    long getEffectId();
    String getGiftExtra();
    GiftGalleryExtra getGiftExtraForClient();
    long getGiftId();
    long getGiftMagicResultId();
    long getGiftSkinId();
    int getGiftType();
    String getNotificationType();
    List<Long> getOutfitGiftIds();
    int getRetryCount();
    String getSource();
    String getStreamGoalEntrance();
    int getTabId();
    /**
     * Returns a boxed Long, so a null recipient id can be returned.
     */
    Long getToMemberId();
    int getToastDelaySeconds();
    /**
     * setCount and setSource take the same types that getCount and getSource return.
     */
    void setCount(int count);
    void setSource(String source);
}
