/*
 * Declares the gift panel's data service. It covers loading and caching the gift list, lookups of
 * gifts and tabs by id, frequency limits, fast gifts, and per-user gallery sponsorship state with
 * change listeners. GalleryUtils reaches an implementation through GiftManager.inst() and reads
 * getGalleryInfoMap and isEoy from it.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.gift.model.ComboBar;
import com.bytedance.android.livesdk.gift.model.FreqLimitGiftOption;
import com.bytedance.android.livesdk.gift.model.GiftChallengeProgress;
import com.bytedance.android.livesdk.gift.model.GiftListResult;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftsInfo;
import com.bytedance.android.livesdk.gift.model.RiskCtl;
import com.bytedance.android.livesdk.gift.model.SponsorshipInfo;
import com.bytedance.android.livesdk.model.Gift;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public interface GiftPanelManager {
    /**
     * Listeners added here are removed one at a time by removeGalleryInfoUpdateListener, or all at
     * once by removeAllGalleryInfoListener.
     */
    void addGalleryInfoUpdateListener(GalleryInfoUpdateListener callback);

    GiftChallengeProgress getGiftChallengeProgress();

    PollGiftsInfo getPollGifts();

    List<GiftPage> getDataFromMemoryCache();

    ComboBar getComboBarById(long giftId);

    ImageModel getFastGiftGreyIcon(long giftId);
    ImageModel getFastGiftColorfulIcon(long giftId);

    List<BaseGiftItem2<? extends LinkBase>> getCurrentGiftPanelList();

    void removeAllGalleryInfoListener();

    List<GiftPage> getGiftPageList();

    void cacheGiftListToMap(GiftListResult data, int requestId);

    boolean canSendGiftFree();

    void cancelGiftListRefresh(long giftId);

    int checkTabCanDisplay(int tabId);

    String getTabNameByIndex(int tabId);

    int getTabByGiftId(long giftId);

    FreqLimitGiftOption getFreqLimitOption(Long giftId);

    String getGiftsHashString(Long userId);

    boolean isPreviouslySentGift(Long giftId);

    void clearCache();

    int getPollGiftIndex(long giftId);

    boolean isDisableGalleryBannerForGift(Long giftId);

    int getTabLocation(int giftId);

    boolean isDynamicGift(long giftId);

    int getTabLocationByType(int giftId, boolean isRoomAdmin);

    String getTabName(int giftId);

    Map<Integer, LinkedHashSet<Long>> getLockedGiftsMap();

    long getFirstShowSubscribeGiftId();

    List<Gift> getPreDownloadEffectGiftList();

    void loadDiskCacheIfEmptyMemCache();

    Map<Long, GiftFreqLimitInfo> getFreqLimitInfoList();

    void updateFavoriteGift(List<GiftPage> newPages);

    int getTabByGiftIdWithoutFirstRecharge(long giftId);

    List<Gift> getMatchGameGifts(int giftId);

    List<Gift> getVaultGifts();

    /**
     * Takes the LinkedList of panel items, the same element type that FirstRechargeGiftInjector
     * edits in place.
     */
    void updatePanelList(LinkedList<BaseGiftItem2<? extends LinkBase>> giftListResult);

    void clearGiftMap();

    Gift getFastGift(long giftId);

    GiftsInfo getGiftIconInfo(long giftId);

    Gift findClosetGift(int giftId);

    Gift findGiftById(long giftId);

    Gift getCommunityGift();

    GiftListResult getGiftListResult();

    List<Long> getCurrentEffectList();
    Set<Long> getCurrentEffectSet();

    Long getMagicContainerId();

    boolean getIsGalleryAllSponsored(long userId);

    ImageFlagHolder getGalleryEntranceInfo();

    /**
     * Three overloads update one user's gallery data: names only; a sponsor map with the public
     * flag, names and image; or a SponsorshipInfo. updateGalleryAllSponsored sets only the
     * all-sponsored flag.
     */
    void updateGalleryInfoMap(long userId, Pair<String, String> pair);

    void updateGalleryInfoMap(long userId, Map<Long, Gift.GiftSponsorInfo> map, boolean isPublic, Pair<String, String> pair, ImageModel imageModel);

    void removeGalleryInfoUpdateListener(GalleryInfoUpdateListener callback);

    void updateGalleryAllSponsored(long userId, boolean allSponsored);

    void updateGalleryInfoMap(long userId, SponsorshipInfo sponsorshipInfo);

    /**
     * GalleryUtils treats a null result as no gallery data for that user, and passes 0 when there
     * is no current recipient.
     */
    GiftGalleryData getGalleryInfoMap(long userId);

    GiftGalleryApi getGalleryRepository();

    boolean hideBottomBar();

    boolean isInteractiveGift(long giftId);

    boolean isPollGift(long giftId);

    void updateFreqList(long giftId, int remaining, long resetTime);

    GiftFilterManager getFilterManager();

    void saveFastGifts(long giftId, List<Long> list);

    void clearFastGift(long giftId);

    void setGiftChallengeProgress(GiftChallengeProgress giftChallengeProgress);

    GiftListRequester getGiftRepository();

    void registerGiftListListener(GiftListObserver2 listener);

    /**
     * Success and failure handlers for a gift-list request. The failure path holds the listener
     * through a WeakReference, while the success path takes it directly.
     */
    void onGiftListSuccess(long giftId, long diamondCount, boolean isSticker, int stickerCount, PlayBoundary<GiftListResult, String> result, GiftListListener listener, String source, String sceneType);

    void onGiftListFail(Throwable throwable, long requestId, int stickerCount, boolean isSticker, long id, WeakReference<GiftListListener> listener, String sceneType);

    void unRegisterGiftListListener(GiftListObserver2 listener);

    TeamRankGiftQueue getTeamRankManager();

    /**
     * When this is true, GalleryUtils.canSendSponsoredGift accepts a sponsored gift even if the
     * user can neither sponsor it nor is its sponsor.
     */
    boolean isEoy();

    int getTargetGiftDiamondCount(long giftId);

    RiskCtl getTargetRoomGiftRiskCtl(long giftId);

    Gift getUserLevelUpgradeGift();

    Gift getFansClubJoinGift();

    GiftGalleryType getGiftType(Gift gift);

    /**
     * Differs from the one-argument getTabLocation only by the isRoomAdmin flag.
     */
    int getTabLocation(int giftId, boolean isRoomAdmin);

    /**
     * getGiftPosition looks up a position by gift id, or by a gift type string in the overload
     * below.
     */
    int getGiftPosition(long giftId);

    int getGiftPosition(String giftType);

    boolean isGiftLimited(long giftId, long userId);
}
