/*
 * Builds and reports analytics events for paid series collections: purchase clicks, purchase
 * windows, order summaries, refunds, unlock notices, favorites and list pages. Each public method
 * follows the same path. It creates an empty EventParams3 and copies caller values into it under
 * fixed keys, often through ParamUtils or through helpers called on the shared INSTANCE. It then
 * hands params.params and an event name to the service returned by ETInjectHelper.getService().
 * reportCollectionEvent is the general entry point: it clears optional arguments through two bit
 * masks, writes a common block of keys, and then adds keys chosen by the event name. When no
 * service is returned, the event is built but never sent.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo;
import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.PaidCollectionListResponse;
import com.ss.android.ugc.aweme.model.PriceInfo;
import com.ss.android.ugc.aweme.service.MiniDramaETInjectService;

import java.util.Iterator;

import kotlin.Unit;

// 付费短剧合集相关埋点事件上报，负责进入/展示/点击/支付/退款等事件打点。
// 父类 SeriesEventReporter 提供 putIntroVideoState 等共用方法。
public final class PaidContentTracker extends SeriesEventReporter {
    /**
     * Single shared instance. The static report methods call instance helpers such as
     * putSeriesState, putHotZoneState, putSourceCard, putPriceInfo and putPlayVideoType through
     * it, and appendCoinTimerState receives it as its first argument.
     */
    public static final PaidContentTracker INSTANCE = new PaidContentTracker();

    /**
     * 追加付费面板相关的通用参数
     * 从 IapEtParams 中提取面板类型和是否使用弹窗
     */
    public static void addPanelParams(EventParams3 params, IapEtParams etParams) {
        // panelType falls back to "half" in two cases: etParams is null, or its getPanelType()
        // returns null. The assignment inside the condition runs only when etParams is non-null,
        // so a non-null panel type is kept as is.
        String panelType;
        if (etParams == null || (panelType = etParams.getPanelType()) == null) {
            panelType = "half";
        }
        params.putString("panel_type", panelType);
        // Without etParams the popup flag is false, so if_use_popup is always written. putObject
        // and putInt take the value first and the key second, which is the reverse of putString
        // and putSanitized.
        boolean ifUsePopup = etParams != null ? etParams.getIfUsePopup() : false;
        params.putObject(ifUsePopup, "if_use_popup");
    }

    /** 单集购买 - 点击购买按钮 */
    public static void reportEpisodePurchaseClick(CollectionDetailModel station, Boolean free, String enterFrom, Integer videoCountToPurchase, String priceToPurchase, String sourceWay, Boolean isPurchaseFullSeries, Integer index, String groupId, Boolean ifUsePopup, String isShowWatchFull, String isUsePopup, String distributionSource, String ifClickBundleDiscount, String videoId, Boolean isPurchaseFullSeries2, Boolean isFirstVideo, Boolean hotZoneFlag, AnchorInfo2 anchorInfo, Boolean seriesFlag, Boolean isShowPopup, String distributionChannel, String distributionMethod, IapEtParams etParams) {
        // Keys guarded by a null check are simply absent when their argument is null. The
        // unguarded putString and putObject calls below receive the null value directly.
        EventParams3 params = new EventParams3();
        if (free != null) {
            PaidContentTracker.INSTANCE.getClass();
            ParamUtils.putFreeFlag(params, free.booleanValue());
        }
        PaidContentTracker.INSTANCE.getClass();
        // enterFrom is always written through putEnterFrom with false as the third argument,
        // whereas reportCollectionEvent passes its masked vip flag there.
        ParamUtils.putEnterFrom(params, enterFrom, false);
        params.putSanitized("source_way", sourceWay);
        if (index != null) {
            params.putInt(index.intValue(), "index");
        }
        // The isPurchaseFullSeries argument is recorded under is_auto_display as 1 or 0. For
        // example, Boolean.TRUE gives 1, Boolean.FALSE gives 0, and null writes nothing.
        if (isPurchaseFullSeries != null) {
            boolean isFull = isPurchaseFullSeries.booleanValue();
            params.putInt(isFull ? 1 : 0, "is_auto_display");
        }
        if (groupId != null) {
            params.putSanitized("group_id", groupId);
        }
        if (videoId != null) {
            params.putSanitized("video_id", videoId);
        }
        // Keys derived from the collection come from station only when it is non-null.
        // putCollectionFlags gets false here, while click_video_in_collection and
        // collection_intro_video_preview pass true. The series state uses the station's collection
        // id through String.valueOf, so a numeric id 42 is passed as "42".
        if (station != null) {
            ParamUtils.putCollectionInfo(params, station);
            SeriesEventReporter.putIntroVideoState(params, station);
            ParamUtils.putCollectionFlags(params, station, false);
            ParamUtils.putSeriesCategory(params, station.getCategory());
            PaidContentTracker.INSTANCE.putSeriesState(params, seriesFlag, String.valueOf(station.getCollectionId()));
        }
        params.putString("price_to_purchase", priceToPurchase);
        params.putObject(videoCountToPurchase, "video_count_to_purchase");
        // The ifUsePopup argument feeds is_purchase_full_series as 1 or 0, and the key is skipped
        // when the argument is null.
        if (ifUsePopup != null) {
            boolean isFull2 = ifUsePopup.booleanValue();
            params.putInt(isFull2 ? 1 : 0, "is_purchase_full_series");
        }
        // The next three keys map isPurchaseFullSeries2 to is_from_sdp, isFirstVideo to
        // is_from_bottom_banner and hotZoneFlag to is_from_drama_component. Each goes through
        // boolToString, or is null when its argument is null.
        params.putString("is_from_sdp", isPurchaseFullSeries2 != null ? ParamUtils.boolToString(isPurchaseFullSeries2.booleanValue()) : null);
        params.putString("is_from_bottom_banner", isFirstVideo != null ? ParamUtils.boolToString(isFirstVideo.booleanValue()) : null);
        params.putString("is_from_drama_component", hotZoneFlag != null ? ParamUtils.boolToString(hotZoneFlag.booleanValue()) : null);
        // The bundle keys take the string arguments in this order: isShowWatchFull for
        // if_offer_bundle_discount, isUsePopup for if_click_bundle_discount, distributionSource
        // for bundle_title and ifClickBundleDiscount for bundle_price.
        params.putString("if_offer_bundle_discount", isShowWatchFull);
        params.putString("if_click_bundle_discount", isUsePopup);
        params.putString("bundle_title", distributionSource);
        params.putString("bundle_price", ifClickBundleDiscount);
        ParamUtils.putAnchorInfo(params, anchorInfo);
        // isShowPopup is the hot zone state and distributionChannel the source card.
        // distributionMethod, written next, is the series enter entrance.
        PaidContentTracker.INSTANCE.putHotZoneState(params, isShowPopup);
        PaidContentTracker.INSTANCE.putSourceCard(params, distributionChannel);
        params.putString("series_enter_entrance", distributionMethod);
        // Panel keys are added last through addPanelParams, so a null etParams still yields
        // panel_type "half" and if_use_popup false.
        addPanelParams(params, etParams);
        MiniDramaETInjectService.DEFAULT_IMPL.getClass();
        // The lookup may return null. In that case the assembled params are dropped and nothing is
        // reported, with no error raised.
        MiniDramaETInjectService injectService = ETInjectHelper.getService();
        if (injectService != null) {
            injectService.onEventV3("click_collection_episode_purchase", params.params);
        }
    }

    /** 订单摘要 - 点击 */
    public static void reportOrderSummaryClick(String ownerId, Long stationId, String status, Integer episodeCount, Float playCount, Long isSelectionPage, Boolean hasDiscount, Boolean isDiscountBadge, Boolean isShowWatchFull, Boolean isUsePopup, Boolean ifUsePopup, String distributionSource, Integer currentPageDuration, Integer pagePosition, String userId, SeriesCategory lastGotoTopPageTimestamp, Boolean isShowPopup, AnchorInfo2 anchorInfo, Boolean userState, Boolean endType, String hpageTracerType, String eventType, CollectionInfo seriesInfo) {
        // Every argument is written unconditionally under a key fixed by its position. For
        // example, status becomes collection_price, playCount becomes collection_rating,
        // isSelectionPage becomes collection_duration and hasDiscount becomes has_intro_video.
        EventParams3 params = new EventParams3();
        // distributionSource is the enter_from value here. It is written directly rather than
        // through putEnterFrom.
        params.putString("enter_from", distributionSource);
        params.putString("collection_user_id", ownerId);
        params.putObject(stationId, "collection_id");
        params.putString("collection_price", status);
        params.putObject(episodeCount, "collection_video_cnt");
        params.putObject(playCount, "collection_rating");
        params.putObject(isSelectionPage, "collection_duration");
        params.putObject(hasDiscount, "has_intro_video");
        // A null isDiscountBadge counts as false, so is_from_anchor is always present. The same
        // holds for is_from_bottom_banner from isShowWatchFull. The next two keys instead stay
        // null when their argument is null.
        boolean anchor = isDiscountBadge != null ? isDiscountBadge.booleanValue() : false;
        PaidContentTracker.INSTANCE.getClass();
        params.putString("is_from_anchor", ParamUtils.boolToString(anchor));
        boolean bottomBanner = isShowWatchFull != null ? isShowWatchFull.booleanValue() : false;
        params.putString("is_from_bottom_banner", ParamUtils.boolToString(bottomBanner));
        params.putString("is_from_drama_component", isUsePopup != null ? ParamUtils.boolToString(isUsePopup.booleanValue()) : null);
        params.putString("is_from_sdp", ifUsePopup != null ? ParamUtils.boolToString(ifUsePopup.booleanValue()) : null);
        // currentPageDuration and pagePosition fill anchor_number and multi_anchor, and userId is
        // written as source_way.
        params.putObject(currentPageDuration, "anchor_number");
        params.putObject(pagePosition, "multi_anchor");
        params.putString("source_way", userId);
        ParamUtils.putSeriesCategory(params, lastGotoTopPageTimestamp);
        params.putString("series_enter_entrance", eventType);
        // When present, isShowPopup becomes is_auto_display as 1 or 0.
        if (isShowPopup != null) {
            boolean selfOwner = isShowPopup.booleanValue();
            params.putInt(selfOwner ? 1 : 0, "is_auto_display");
        }
        ParamUtils.putAnchorInfo(params, anchorInfo);
        // stationId goes through String.valueOf(Object), so a null stationId reaches
        // putSeriesState as the four-letter text "null", not a null reference.
        PaidContentTracker.INSTANCE.putSeriesState(params, userState, String.valueOf(stationId));
        // endType feeds the hot zone state, hpageTracerType the source card and seriesInfo the
        // source info, in that order.
        PaidContentTracker.INSTANCE.putHotZoneState(params, endType);
        PaidContentTracker.INSTANCE.putSourceCard(params, hpageTracerType);
        ParamUtils.putSourceInfo(params, seriesInfo);
        MiniDramaETInjectService.DEFAULT_IMPL.getClass();
        MiniDramaETInjectService injectService = ETInjectHelper.getService();
        if (injectService != null) {
            injectService.onEventV3("click_order_summary", params.params);
        }
    }

    /** 合集解锁通知 */
    public static void reportCollectionUnlockNotice(String enterFrom, String collectionId, String seriesEnterEntrance, String actionType) {
        // All four strings are written as given, with no null checks and no ParamUtils helpers.
        EventParams3 params = new EventParams3();
        params.putString("enter_from", enterFrom);
        params.putString("collection_id", collectionId);
        params.putString("series_enter_entrance", seriesEnterEntrance);
        params.putString("action_type", actionType);
        MiniDramaETInjectService.DEFAULT_IMPL.getClass();
        MiniDramaETInjectService injectService = ETInjectHelper.getService();
        if (injectService != null) {
            injectService.onEventV3("collection_unlock_notice", params.params);
        }
    }

    /** 收藏夹Tab - 点击 */
    public static Unit reportFavoriteTabClick(PaidCollectionListResponse station) {
        // With a null response the event is still sent, carrying no fields at all.
        EventParams3 params = new EventParams3();
        if (station != null) {
            // A response whose collectionList is null counts as zero favorites. A list of three
            // collections gives fav_collection_count 3.
            int favCount = station.collectionList != null ? station.collectionList.size() : 0;
            params.putInt(favCount, "fav_collection_count");
            PaidContentTracker.INSTANCE.getClass();
            ParamUtils.putCollectionList(params, station);
        }
        MiniDramaETInjectService.DEFAULT_IMPL.getClass();
        MiniDramaETInjectService injectService = ETInjectHelper.getService();
        if (injectService != null) {
            // Returns Unit.INSTANCE only after the event is handed to the service. When the lookup
            // yields no service the method returns null instead.
            injectService.onEventV3("click_collections_favorite_tab", params.params);
            return Unit.INSTANCE;
        }
        return null;
    }

    /** 新建合集 - 下一步点击 */
    public static void reportNewSeriesNextClick(String currentVideoPosition, boolean isTrendingTabVisible, String currentTabName, boolean previousGroup, boolean hasValidCustomerId, boolean activityType, String smallWindowVisible, String isMicDenied, String hasCoinEntryVisible) {
        // Each boolean is turned into "1" or "0", paired by position: isTrendingTabVisible to
        // is_cover, hasValidCustomerId to is_name, activityType to is_description and
        // previousGroup to is_discount_selected.
        EventParams3 params = new EventParams3();
        // currentVideoPosition is sent as the collection id, and currentTabName, two lines below,
        // as the pricing selection.
        params.putString("collection_id", currentVideoPosition);
        params.putString("is_cover", isTrendingTabVisible ? "1" : "0");
        params.putString("pricing_selection", currentTabName);
        params.putString("is_name", hasValidCustomerId ? "1" : "0");
        params.putString("is_description", activityType ? "1" : "0");
        params.putString("is_discount_selected", previousGroup ? "1" : "0");
        // The three trailing strings are the success flag, the error code and enter_from, in that
        // order, each written even when null.
        params.putString("if_success", smallWindowVisible);
        params.putString("error_code", isMicDenied);
        params.putString("enter_from", hasCoinEntryVisible);
        MiniDramaETInjectService.DEFAULT_IMPL.getClass();
        MiniDramaETInjectService injectService = ETInjectHelper.getService();
        if (injectService != null) {
            injectService.onEventV3("click_new_series_next", params.params);
        }
    }

    /**
     * 合集事件上报 - 根据 eventName 字符串分发到不同的事件上报逻辑
     * currentPageTime / currentPosition 为可选参数取默认值的位掩码
     */
    public static void reportCollectionEvent(
            PaidContentTracker tracker,
            final String eventName,
            String enterFrom,
            String collectionId,
            String authorId,
            String videoId,
            String groupId,
            Boolean free,
            Boolean confirmFlag,
            ClickInfo clickInfo,
            Boolean locked,
            String sourceWay,
            Long roomId,
            String userId,
            Integer isIntro,
            Integer isIntroVideo,
            Boolean isPreview,
            Integer index,
            final String paymentSource,
            CollectionDetailModel station,
            PaidCollectionListResponse collectionListResponse,
            String anchorId,
            final String anchorVideoId,
            String anchorGroupId,
            final Integer anchorNumber,
            final Integer multiAnchor,
            Integer isSelf,
            boolean vip,
            String priceToPurchase,
            final Integer videoCountToPurchase,
            final Boolean isAutoDisplay,
            final Boolean isPurchaseFullSeries,
            Boolean isShowWatchFull,
            boolean episodeClickable,
            Aweme aweme,
            final String isShowVipTag,
            final String isShowBvTag,
            final String bundleTitle,
            final String isClicked,
            String currentName,
            SeriesCategory index2,
            Integer currentPageDuration,
            Boolean currentViewDuration,
            AnchorInfo2 anchorInfo,
            Boolean userState,
            Boolean endType,
            Boolean isFirstVideo,
            String hpageTracerType,
            CollectionInfo lastGotoTopPageTimestamp,
            String isReParse,
            IapEtParams clickCuptype,
            int currentPageTime,
            int currentPosition) {

        // 初始化所有可选参数的默认值
        String enterFrom2 = (currentPageTime & 2) != 0 ? null : enterFrom;
        // This line and its neighbours apply the bit mask currentPageTime: a set bit replaces its
        // argument with a default, usually null. Bit value 2 clears enterFrom, 4 clears
        // collectionId and 8 clears authorId, doubling per argument. For example, currentPageTime
        // 6 clears enterFrom and collectionId and keeps all else. Values 1, 256 and 67108864 are
        // not tested in this block.
        String collectionId2 = (currentPageTime & 4) != 0 ? null : collectionId;
        String authorId2 = (currentPageTime & 8) != 0 ? null : authorId;
        String videoId2 = (currentPageTime & 16) != 0 ? null : videoId;
        String groupId2 = (currentPageTime & 32) != 0 ? null : groupId;
        Boolean free2 = (currentPageTime & 64) != 0 ? null : free;
        Boolean confirmFlag2 = (currentPageTime & 128) != 0 ? null : confirmFlag;
        ClickInfo clickInfo2 = (currentPageTime & 512) != 0 ? null : clickInfo;
        Boolean locked2 = (currentPageTime & 1024) != 0 ? null : locked;
        String sourceWay2 = (currentPageTime & 2048) != 0 ? null : sourceWay;
        Long roomId2 = (currentPageTime & 4096) != 0 ? null : roomId;
        String userId2 = (currentPageTime & 8192) != 0 ? null : userId;
        Integer isIntro2 = (currentPageTime & 16384) != 0 ? null : isIntro;
        Integer isIntroVideo2 = (32768 & currentPageTime) != 0 ? null : isIntroVideo;
        Boolean isPreview2 = (65536 & currentPageTime) != 0 ? null : isPreview;
        Integer index3 = (131072 & currentPageTime) != 0 ? null : index;
        String paymentSource2 = (262144 & currentPageTime) != 0 ? null : paymentSource;
        CollectionDetailModel station2 = (524288 & currentPageTime) != 0 ? null : station;
        PaidCollectionListResponse collectionListResponse2 = (1048576 & currentPageTime) != 0 ? null : collectionListResponse;
        String anchorId2 = (2097152 & currentPageTime) != 0 ? null : anchorId;
        String anchorVideoId2 = (4194304 & currentPageTime) != 0 ? null : anchorVideoId;
        String anchorGroupId2 = (8388608 & currentPageTime) != 0 ? null : anchorGroupId;
        Integer anchorNumber2 = (16777216 & currentPageTime) != 0 ? null : anchorNumber;
        Integer multiAnchor2 = (33554432 & currentPageTime) != 0 ? null : multiAnchor;
        Integer isSelf2 = (134217728 & currentPageTime) != 0 ? null : isSelf;
        // vip is primitive, so bit 268435456 resets it to false rather than null.
        boolean vip2 = (268435456 & currentPageTime) != 0 ? false : vip;
        String priceToPurchase2 = (536870912 & currentPageTime) != 0 ? null : priceToPurchase;
        Integer videoCountToPurchase2 = (1073741824 & currentPageTime) != 0 ? null : videoCountToPurchase;
        // Integer.MIN_VALUE is the sign bit, so any negative currentPageTime clears isAutoDisplay.
        Boolean isAutoDisplay2 = (currentPageTime & Integer.MIN_VALUE) != 0 ? null : isAutoDisplay;
        // The second mask, currentPosition, covers the remaining arguments starting again from bit
        // value 1. For example, currentPosition 1 clears only isPurchaseFullSeries, and bit value
        // 2 is not tested.
        Boolean isPurchaseFullSeries2 = (currentPosition & 1) != 0 ? null : isPurchaseFullSeries;
        // isShowWatchFull is reset to Boolean.FALSE rather than null, so a cleared value still
        // produces is_from_bottom_banner later. isFirstVideo, further down, is treated the same
        // way.
        Boolean isShowWatchFull2 = (currentPosition & 4) != 0 ? Boolean.FALSE : isShowWatchFull;
        // episodeClickable is primitive, so bit 8 resets it to false.
        boolean episodeClickable2 = (currentPosition & 8) != 0 ? false : episodeClickable;
        Aweme aweme2 = (currentPosition & 16) != 0 ? null : aweme;
        String isShowVipTag2 = (currentPosition & 32) != 0 ? null : isShowVipTag;
        String isShowBvTag2 = (currentPosition & 64) != 0 ? null : isShowBvTag;
        String bundleTitle2 = (currentPosition & 128) != 0 ? null : bundleTitle;
        String isClicked2 = (currentPosition & 256) != 0 ? null : isClicked;
        String currentName2 = (currentPosition & 512) != 0 ? null : currentName;
        SeriesCategory index4 = (currentPosition & 1024) != 0 ? null : index2;
        Integer currentPageDuration2 = (currentPosition & 2048) != 0 ? null : currentPageDuration;
        Boolean currentViewDuration2 = (currentPosition & 4096) != 0 ? null : currentViewDuration;
        AnchorInfo2 anchorInfo2 = (currentPosition & 8192) != 0 ? null : anchorInfo;
        Boolean userState2 = (currentPosition & 16384) != 0 ? null : userState;
        Boolean endType2 = (32768 & currentPosition) != 0 ? null : endType;
        Boolean isFirstVideo2 = (65536 & currentPosition) != 0 ? Boolean.FALSE : isFirstVideo;
        String hpageTracerType2 = (131072 & currentPosition) != 0 ? null : hpageTracerType;
        CollectionInfo lastGotoTopPageTimestamp2 = (262144 & currentPosition) != 0 ? null : lastGotoTopPageTimestamp;
        String isReParse2 = (524288 & currentPosition) != 0 ? null : isReParse;
        IapEtParams clickCuptype2 = (currentPosition & 1048576) != 0 ? null : clickCuptype;

        // tracker is only dereferenced here, so a null tracker throws NullPointerException before
        // any params exist. Every helper below goes through INSTANCE, not through tracker.
        tracker.getClass();
        EventParams3 params = new EventParams3();

        // The common block starts here. Each optional key is written only when its argument
        // survived the mask and is non-null, so cleared arguments leave their keys absent.
        if (enterFrom2 != null) {
            PaidContentTracker.INSTANCE.getClass();
            // The masked vip flag is passed as putEnterFrom's third argument.
            ParamUtils.putEnterFrom(params, enterFrom2, vip2);
        }
        if (collectionId2 != null) {
            PaidContentTracker.INSTANCE.getClass();
            ParamUtils.putCollectionId(params, collectionId2);
            // The collection id also drives putSeriesState with userState2. Several event cases
            // later call putSeriesState again with a null state and the station's own id.
            PaidContentTracker.INSTANCE.putSeriesState(params, userState2, collectionId2);
        }
        if (authorId2 != null) {
            PaidContentTracker.INSTANCE.getClass();
            // An empty author id is skipped, just like a null one.
            if (authorId2.length() > 0) {
                params.putString("author_id", authorId2);
            }
        }
        if (free2 != null) {
            boolean isFree = free2.booleanValue();
            PaidContentTracker.INSTANCE.getClass();
            ParamUtils.putFreeFlag(params, isFree);
        }
        if (sourceWay2 != null) {
            PaidContentTracker.INSTANCE.getClass();
            params.putSanitized("source_way", sourceWay2);
        }
        if (roomId2 != null) {
            long roomIdValue = roomId2.longValue();
            PaidContentTracker.INSTANCE.getClass();
            params.putLong(roomIdValue, "room_id");
        }
        if (userId2 != null) {
            PaidContentTracker.INSTANCE.getClass();
            params.putSanitized("user_id", userId2);
        }
        if (isIntro2 != null) {
            int isIntroValue = isIntro2.intValue();
            PaidContentTracker.INSTANCE.getClass();
            params.putInt(isIntroValue, "is_intro");
        }
        if (isIntroVideo2 != null) {
            int isIntroVideoValue = isIntroVideo2.intValue();
            PaidContentTracker.INSTANCE.getClass();
            params.putInt(isIntroVideoValue, "is_intro_video");
        }
        if (isPreview2 != null) {
            boolean isPreviewValue = isPreview2.booleanValue();
            PaidContentTracker.INSTANCE.getClass();
            // isPreview is written through boolToString, not as 1/0 like is_intro and
            // is_intro_video above.
            params.putSanitized("is_preview", ParamUtils.boolToString(isPreviewValue));
        }
        if (groupId2 != null) {
            PaidContentTracker.INSTANCE.getClass();
            params.putSanitized("group_id", groupId2);
        }
        if (index3 != null) {
            int indexValue = index3.intValue();
            PaidContentTracker.INSTANCE.getClass();
            params.putInt(indexValue, "index");
        }
        if (anchorId2 != null) {
            PaidContentTracker.INSTANCE.getClass();
            params.putString("anchor_id", anchorId2);
        }
        if (anchorNumber2 != null) {
            int anchorNumberValue = anchorNumber2.intValue();
            PaidContentTracker.INSTANCE.getClass();
            // The anchor counts go through putObject, while index and is_self use putInt.
            params.putObject(Integer.valueOf(anchorNumberValue), "anchor_number");
        }
        if (multiAnchor2 != null) {
            int multiAnchorValue = multiAnchor2.intValue();
            PaidContentTracker.INSTANCE.getClass();
            params.putObject(Integer.valueOf(multiAnchorValue), "multi_anchor");
        }
        if (anchorVideoId2 != null) {
            PaidContentTracker.INSTANCE.getClass();
            params.putString("anchor_video_id", anchorVideoId2);
        }
        if (anchorGroupId2 != null) {
            PaidContentTracker.INSTANCE.getClass();
            params.putString("anchor_group_id", anchorGroupId2);
        }
        if (isSelf2 != null) {
            int isSelfValue = isSelf2.intValue();
            PaidContentTracker.INSTANCE.getClass();
            params.putInt(isSelfValue, "is_self");
        }
        if (priceToPurchase2 != null) {
            PaidContentTracker.INSTANCE.getClass();
            params.putString("price_to_purchase", priceToPurchase2);
        }
        if (videoCountToPurchase2 != null) {
            int videoCountValue = videoCountToPurchase2.intValue();
            PaidContentTracker.INSTANCE.getClass();
            params.putObject(Integer.valueOf(videoCountValue), "video_count_to_purchase");
        }
        if (isAutoDisplay2 != null) {
            // isAutoDisplay and, below, isPurchaseFullSeries become 1 or 0. For example,
            // Boolean.TRUE writes 1.
            int isAutoDisplayValue = isAutoDisplay2.booleanValue() ? 1 : 0;
            PaidContentTracker.INSTANCE.getClass();
            params.putInt(isAutoDisplayValue, "is_auto_display");
        }
        if (isPurchaseFullSeries2 != null) {
            isPurchaseFullSeries2.booleanValue();
            int isPurchaseFullSeriesValue = isPurchaseFullSeries2.booleanValue() ? 1 : 0;
            PaidContentTracker.INSTANCE.getClass();
            params.putInt(isPurchaseFullSeriesValue, "is_purchase_full_series");
        }
        if (currentName2 != null) {
            PaidContentTracker.INSTANCE.getClass();
            params.putString("current_page", currentName2);
        }
        // Because isShowWatchFull2 defaults to Boolean.FALSE, this key is missing only when the
        // caller passes null and leaves bit 4 of currentPosition clear.
        if (isShowWatchFull2 != null) {
            boolean showWatchFullValue = isShowWatchFull2.booleanValue();
            PaidContentTracker.INSTANCE.getClass();
            params.putString("is_from_bottom_banner", ParamUtils.boolToString(showWatchFullValue));
        }
        if (currentPageDuration2 != null) {
            // currentPageDuration is reported under refund_number_of_episodes.
            params.putInt(currentPageDuration2.intValue(), "refund_number_of_episodes");
        }
        // putSeriesCategory
        PaidContentTracker.INSTANCE.getClass();
        // From here on the helpers run without null checks and receive null when their values were
        // cleared or never given. index4 carries the series category.
        ParamUtils.putSeriesCategory(params, index4);
        ParamUtils.putAnchorInfo(params, anchorInfo2);

        PaidContentTracker.INSTANCE.putHotZoneState(params, endType2);
        PaidContentTracker.INSTANCE.putSourceCard(params, hpageTracerType2);
        // The coin timer state is appended for every event name, with the shared instance passed
        // explicitly.
        SeriesEventReporter.appendCoinTimerState(PaidContentTracker.INSTANCE, params);
        // isFirstVideo2 defaults to Boolean.FALSE, so this key normally gets boolToString(false).
        // It is null only when the caller passes null with bit 65536 clear.
        params.putString("is_from_drama_component", isFirstVideo2 != null ? ParamUtils.boolToString(isFirstVideo2.booleanValue()) : null);
        ParamUtils.putSourceInfo(params, lastGotoTopPageTimestamp2);
        // isReParse is written as series_enter_entrance.
        params.putString("series_enter_entrance", isReParse2);

        // 主switch：根据 eventName 分发到不同的事件上报逻辑
        switch (eventName) {
            // A null eventName makes this String switch throw NullPointerException. Names not
            // listed reach default and are still sent, carrying only the common keys.
            case "add_video_collections_add_link":
                // video_id is written here even when videoId2 is null, unlike the guarded keys of
                // the common block.
                params.putSanitized("video_id", videoId2);
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                }
                break;

            case "click_collection_rate_this_series":
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                    // The rating comes from the station, so no caller argument can supply it for
                    // this event.
                    params.putFloat(station2.getCollectionRating(), "collection_rating");
                }
                break;

            case "click_purchase_collection":
                if (station2 != null) {
                    // Sold and watched counts are taken from the station before the shared
                    // collection info is added.
                    params.putLong(station2.getCollectionSalesNum(), "collection_sold_cnt");
                    params.putInt(station2.getNumWatched(), "collection_watched_cnt");
                    ParamUtils.putCollectionInfo(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                    ParamUtils.putPriceState(params, station2);
                    SeriesEventReporter.putPreviewVideoState(params, station2);
                    // putPriceInfo receives vip2 after masking, so bit 268435456 controls which
                    // vip value it sees.
                    PaidContentTracker.INSTANCE.putPriceInfo(params, station2, vip2);
                    ParamUtils.putCollectionFlags(params, station2, false);
                }
                break;

            case "click_share_collection":
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                    ParamUtils.putPurchaseState(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                    ParamUtils.putPriceState(params, station2);
                    PaidContentTracker.INSTANCE.putPriceInfo(params, station2, vip2);
                    // The series state is applied again with a null state and the station's id,
                    // after the common block's call that used collectionId2 and userState2.
                    PaidContentTracker.INSTANCE.putSeriesState(params, null, String.valueOf(station2.getCollectionId()));
                    ParamUtils.putSeriesCategory(params, station2.getCategory());
                }
                break;

            case "click_trailer_button_collection":
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                    SeriesEventReporter.putPreviewVideoState(params, station2);
                    PaidContentTracker.INSTANCE.putPriceInfo(params, station2, vip2);
                }
                // group_id is written with putString even when null. This is in addition to the
                // guarded putSanitized call in the common block.
                params.putString("group_id", groupId2);
                break;

            case "click_video_in_collection":
                if (locked2 != null) {
                    // is_locked is written as "1" or "0" only when the lock state is known.
                    // is_purchased, below, comes from the station.
                    params.putSanitized("is_locked", locked2.booleanValue() ? "1" : "0");
                }
                if (station2 != null) {
                    params.putSanitized("video_id", videoId2);
                    params.putSanitized("is_purchased", station2.getHasPurchasedCollection() ? "1" : "0");
                    ParamUtils.putCollectionInfo(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                    ParamUtils.putVideoState(params, station2);
                    PaidContentTracker.INSTANCE.putPriceInfo(params, station2, vip2);
                    // This event passes true to putCollectionFlags, unlike the purchase events,
                    // which pass false.
                    ParamUtils.putCollectionFlags(params, station2, true);
                }
                if (groupId2 != null) {
                    params.putSanitized("group_id", groupId2);
                }
                break;

            case "click_view_collections":
                if (station2 != null) {
                    ParamUtils.putVideoState(params, station2);
                }
                break;

            case "collection_in_app_purchase_confirmation":
                // The confirmation flag is added only when given. Station-derived counts follow
                // when a station is present.
                if (confirmFlag2 != null) {
                    ParamUtils.putConfirmFlag(params, confirmFlag2);
                }
                if (station2 != null) {
                    params.putInt(station2.getNumWatched(), "collection_watched_cnt");
                    params.putLong(station2.getCollectionSalesNum(), "collection_sold_cnt");
                    ParamUtils.putCollectionInfo(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                    ParamUtils.putPriceState(params, station2);
                    PaidContentTracker.INSTANCE.putPriceInfo(params, station2, vip2);
                    ParamUtils.putCollectionFlags(params, station2, false);
                    // 计算最终购买价格：bundle_price 优先 > priceToPurchase > discountedPrice > originalPrice
                    String finalPrice;
                    // For example, isClicked2 "4.99" wins regardless of the station. With
                    // isClicked2 and priceToPurchase2 both null, a discounted PriceInfo whose USD
                    // price is null falls through to the original price, and a station with
                    // neither PriceInfo yields null.
                    if (isClicked2 != null) {
                        finalPrice = isClicked2;
                    } else if (priceToPurchase2 != null) {
                        finalPrice = priceToPurchase2;
                    } else {
                        PriceInfo discountedPrice = station2.getDiscountedPriceInfo();
                        // Thanks to the assignment inside the condition, finalPrice already holds
                        // the discounted USD price whenever this branch is skipped.
                        if (discountedPrice == null || (finalPrice = discountedPrice.getPriceInUsd()) == null) {
                            PriceInfo originalPrice = station2.getPriceInfo();
                            finalPrice = originalPrice != null ? originalPrice.getPriceInUsd() : null;
                        }
                    }
                    params.putString("final_price_to_purchase", finalPrice);
                }
                // payment_type is written as IAP for this event whether or not a station was
                // given.
                params.putSanitized("payment_type", "IAP");
                if (clickInfo2 != null) {
                    // Error fields are copied only when clickInfo survived the mask. errorCode and
                    // detailCode are written as ints, errorMsg as a string.
                    params.putInt(clickInfo2.errorCode, "error_code");
                    params.putInt(clickInfo2.detailCode, "detail_code");
                    params.putString("error_msg", clickInfo2.errorMsg);
                }
                if (paymentSource2 != null) {
                    params.putString("payment_source", paymentSource2);
                }
                // The bundle keys map isShowVipTag to the offer flag, isShowBvTag to the click
                // flag, bundleTitle to the title and isClicked to bundle_price.
                // currentViewDuration becomes is_from_sdp.
                params.putString("if_offer_bundle_discount", isShowVipTag2);
                params.putString("if_click_bundle_discount", isShowBvTag2);
                params.putString("is_from_sdp", currentViewDuration2 != null ? ParamUtils.boolToString(currentViewDuration2.booleanValue()) : null);
                params.putString("bundle_title", bundleTitle2);
                params.putString("bundle_price", isClicked2);
                // Panel keys come from clickCuptype2, so a masked or null value still yields
                // panel_type "half".
                addPanelParams(params, clickCuptype2);
                break;

            case "collection_intro_video_preview":
                if (videoId2 != null) {
                    params.putSanitized("video_id", videoId2);
                }
                // The play video type is added for every intro preview, before any station data.
                PaidContentTracker.INSTANCE.putPlayVideoType(params);
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                    ParamUtils.putCollectionFlags(params, station2, true);
                    PaidContentTracker.INSTANCE.putPriceInfo(params, station2, vip2);
                    params.putSanitized("is_purchased", station2.getHasPurchasedCollection() ? "1" : "0");
                    PaidContentTracker.INSTANCE.putSeriesState(params, null, String.valueOf(station2.getCollectionId()));
                    ParamUtils.putSeriesCategory(params, station2.getCategory());
                }
                if (aweme2 != null) {
                    // preview_status is "2" for a partial preview; otherwise it is "1" or "0" from
                    // getShouldShowPreview. Partial preview takes priority when both are true. The
                    // key is absent when aweme or its mPaidContentInfo is null.
                    PaidContentInfo paidInfo = aweme2.mPaidContentInfo;
                    if (paidInfo != null) {
                        String previewStatus;
                        if (paidInfo.isPartialPreview()) {
                            previewStatus = "2";
                        } else {
                            previewStatus = paidInfo.getShouldShowPreview() ? "1" : "0";
                        }
                        params.putString("preview_status", previewStatus);
                    }
                }
                // is_from_bottom_banner is written again here, with a null isShowWatchFull2
                // counted as false.
                params.putString("is_from_bottom_banner",
                    ParamUtils.boolToString(isShowWatchFull2 != null ? isShowWatchFull2.booleanValue() : false));
                // is_collection_item follows episodeClickable2, which is false when bit 8 of
                // currentPosition is set.
                params.putString("is_collection_item", ParamUtils.boolToString(episodeClickable2));
                params.putString("is_from_sdp", currentViewDuration2 != null ? ParamUtils.boolToString(currentViewDuration2.booleanValue()) : null);
                break;

            case "collection_refund_summary":
                // The refund summary adds only the confirmation flag and the station's info, intro
                // and price state.
                if (confirmFlag2 != null) {
                    ParamUtils.putConfirmFlag(params, confirmFlag2);
                }
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                    ParamUtils.putPriceState(params, station2);
                }
                break;

            case "select_collection":
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                }
                break;

            case "show_collection_refund_confirmation":
            case "select_collection_refund_reason":
            case "collection_refund_confirmation_submit":
            case "submit_collection_refund_reason":
                // These four refund events share one key set: collection info, intro video state
                // and purchase state from the station.
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                    ParamUtils.putPurchaseState(params, station2);
                }
                break;

            case "show_all_collections_page":
                // With a null list response none of the list keys below are written.
                if (collectionListResponse2 != null) {
                    ParamUtils.putCollectionList(params, collectionListResponse2);

                    // 构建价格列表 collection_price_list
                    StringBuilder priceSb = new StringBuilder();
                    // The three lists walk collectionList separately under one rule: a comma
                    // before every entry after the first, whether or not it has a voucher, and a
                    // value only for voucher entries. For example, three collections where only
                    // the second has a voucher priced "1.99" give ",1.99,". A voucher entry
                    // without PriceInfo appends the text "null".
                    Iterator<CollectionDetailModel> collIter = collectionListResponse2.collectionList != null ? collectionListResponse2.collectionList.iterator() : null;
                    int idx = 0;
                    if (collIter != null) {
                        while (collIter.hasNext()) {
                            int i = idx + 1;
                            // idx can only be negative after counting past Integer.MAX_VALUE
                            // entries. In that case the overflow helper is called before throw
                            // null is reached.
                            if (idx < 0) {
                                ListUtils9.throwCountOverflow();
                                throw null;
                            }
                            CollectionDetailModel item = (CollectionDetailModel) collIter.next();
                            // Comma placement depends only on position, so entry n sits at the
                            // same comma-separated slot in all three strings.
                            if (idx > 0) {
                                priceSb.append(",");
                            }
                            if (item.getHasVoucher()) {
                                PriceInfo pi = item.getPriceInfo();
                                priceSb.append(pi != null ? pi.getPriceInUsd() : null);
                            }
                            idx = i;
                        }
                    }
                    // A null or empty collectionList yields an empty string here.
                    params.putString("collection_price_list", priceSb.toString());

                    // 构建折扣标志列表 is_discounted_flag_list
                    StringBuilder discountedFlagSb = new StringBuilder();
                    Iterator<CollectionDetailModel> discountIter = collectionListResponse2.collectionList != null ? collectionListResponse2.collectionList.iterator() : null;
                    int discountIdx = 0;
                    if (discountIter != null) {
                        while (discountIter.hasNext()) {
                            int i = discountIdx + 1;
                            if (discountIdx < 0) {
                                ListUtils9.throwCountOverflow();
                                throw null;
                            }
                            CollectionDetailModel item = (CollectionDetailModel) discountIter.next();
                            if (discountIdx > 0) {
                                discountedFlagSb.append(",");
                            }
                            if (item.getHasVoucher()) {
                                // Voucher entries append the boolean true, so the example above
                                // gives ",true," while entries without a voucher stay empty.
                                discountedFlagSb.append(item.getHasVoucher());
                            }
                            discountIdx = i;
                        }
                    }
                    params.putString("is_discounted_flag_list", discountedFlagSb.toString());

                    // 构建折扣价格列表 discount_price_list
                    StringBuilder discountedPriceSb = new StringBuilder();
                    Iterator<CollectionDetailModel> discountedPriceIter = collectionListResponse2.collectionList != null ? collectionListResponse2.collectionList.iterator() : null;
                    int dpIdx = 0;
                    if (discountedPriceIter != null) {
                        while (discountedPriceIter.hasNext()) {
                            int i = dpIdx + 1;
                            if (dpIdx < 0) {
                                ListUtils9.throwCountOverflow();
                                throw null;
                            }
                            CollectionDetailModel item = (CollectionDetailModel) discountedPriceIter.next();
                            if (dpIdx > 0) {
                                discountedPriceSb.append(",");
                            }
                            if (item.getHasVoucher()) {
                                // The discounted price list uses getDiscountedPriceInfo with the
                                // same null handling, so a missing discount appends "null".
                                PriceInfo discountedPrice = item.getDiscountedPriceInfo();
                                discountedPriceSb.append(discountedPrice != null ? discountedPrice.getPriceInUsd() : null);
                            }
                            dpIdx = i;
                        }
                    }
                    params.putString("discount_price_list", discountedPriceSb.toString());

                    // 集合数量
                    Integer collectionCount = collectionListResponse2.collectionList != null
                        ? Integer.valueOf(collectionListResponse2.collectionList.size())
                        : null;
                    // collection_cnt is null when collectionList is null, and otherwise equals its
                    // size, for example 3.
                    params.putObject(collectionCount, "collection_cnt");
                }
                break;

            case "show_collection_purchase_page":
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                    ParamUtils.putPriceState(params, station2);
                    SeriesEventReporter.putPreviewVideoState(params, station2);
                    PaidContentTracker.INSTANCE.putPriceInfo(params, station2, vip2);
                }
                // video_id is written even when videoId2 is null.
                params.putSanitized("video_id", videoId2);
                break;

            case "show_collection_in_app_purchase":
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                    ParamUtils.putPriceState(params, station2);
                    ParamUtils.putCollectionFlags(params, station2, false);
                    PaidContentTracker.INSTANCE.putPriceInfo(params, station2, vip2);

                    // Same price precedence as the confirmation event: isClicked2, then
                    // priceToPurchase2, then the discounted USD price, then the original USD
                    // price.
                    String finalPrice;
                    if (isClicked2 != null) {
                        finalPrice = isClicked2;
                    } else if (priceToPurchase2 != null) {
                        finalPrice = priceToPurchase2;
                    } else {
                        PriceInfo discountedPrice = station2.getDiscountedPriceInfo();
                        if (discountedPrice == null || (finalPrice = discountedPrice.getPriceInUsd()) == null) {
                            PriceInfo originalPrice = station2.getPriceInfo();
                            finalPrice = originalPrice != null ? originalPrice.getPriceInUsd() : null;
                        }
                    }
                    params.putString("final_price_to_purchase", finalPrice);
                }
                // These price, bundle, group and sdp keys are written whether or not a station is
                // present, followed by payment type IAP and the panel keys.
                params.putObject(videoCountToPurchase2, "video_count_to_purchase");
                params.putString("price_to_purchase", priceToPurchase2);
                params.putString("if_offer_bundle_discount", isShowVipTag2);
                params.putString("if_click_bundle_discount", isShowBvTag2);
                params.putString("bundle_title", bundleTitle2);
                params.putString("bundle_price", isClicked2);
                params.putString("group_id", groupId2);
                params.putString("is_from_sdp", currentViewDuration2 != null ? ParamUtils.boolToString(currentViewDuration2.booleanValue()) : null);
                params.putSanitized("payment_type", "IAP");
                addPanelParams(params, clickCuptype2);
                break;

            case "show_creator_collection_from_anchor":
                if (station2 != null) {
                    // This event carries only the station's price state beyond the common block.
                    ParamUtils.putPriceState(params, station2);
                }
                break;

            case "show_order_summary":
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                }
                // trigger is written with a null value for every order summary shown through this
                // path.
                params.putSanitized("trigger", null);
                break;

            case "collection_request_refund":
            case "collection_request_report":
            case "rate_collection_prompt":
            case "collection_in_app_purchase_toast":
            case "collection_refund_modal":
            case "collection_additional_menu":
                // These six events share one key set: collection info, intro video state, price
                // and purchase state, series state with a null state, and the station's category.
                if (station2 != null) {
                    ParamUtils.putCollectionInfo(params, station2);
                    SeriesEventReporter.putIntroVideoState(params, station2);
                    ParamUtils.putPriceState(params, station2);
                    ParamUtils.putPurchaseState(params, station2);
                    PaidContentTracker.INSTANCE.putSeriesState(params, null, String.valueOf(station2.getCollectionId()));
                    ParamUtils.putSeriesCategory(params, station2.getCategory());
                }
                // video_id is written here without a null check.
                params.putSanitized("video_id", videoId2);
                break;

            default:
                break;
        }

        MiniDramaETInjectService.DEFAULT_IMPL.getClass();
        MiniDramaETInjectService injectService = ETInjectHelper.getService();
        if (injectService != null) {
            // The event name is reported exactly as passed, including names that matched no case.
            injectService.onEventV3(eventName, params.params);
        }
    }

    /**
     * 购买确认 - 轮询上报
     */
    public static void reportPurchaseConfirmationPolling(long pollCount, boolean hasConfirmedPurchase, String enterFrom, String collectionId, String errorCode, boolean vip) {
        // loading_duration carries pollCount. The vip argument is passed to putConfirmFlag, and
        // enterFrom goes through putEnterFrom with false.
        EventParams3 params = new EventParams3();
        PaidContentTracker.INSTANCE.getClass();
        // has_confirmed_purchase is always present, converted with boolToString.
        params.putString("has_confirmed_purchase", ParamUtils.boolToString(hasConfirmedPurchase));
        ParamUtils.putEnterFrom(params, enterFrom, false);
        // The collection id is added only when non-null, while error_code below is written even
        // when null.
        if (collectionId != null) {
            ParamUtils.putCollectionId(params, collectionId);
        }
        ParamUtils.putConfirmFlag(params, vip);
        params.putString("error_code", errorCode);
        params.putLong(pollCount, "loading_duration");
        MiniDramaETInjectService.DEFAULT_IMPL.getClass();
        MiniDramaETInjectService injectService = ETInjectHelper.getService();
        if (injectService != null) {
            injectService.onEventV3("purchase_confirmation_polling", params.params);
        }
    }

    /**
     * 购买后到 IAP 弹窗
     */
    public static void reportPurchaseToViewIapDialog(long pollCount, String collectionId, SeriesCategory index2) {
        // series_category is the enum ordinal, so reordering the SeriesCategory constants changes
        // the reported numbers; the first constant reports 0. A null category writes a null value.
        EventParams3 params = new EventParams3();
        params.putLong(pollCount, "loading_duration");
        params.putString("collection_id", collectionId);
        Integer category = index2 != null ? Integer.valueOf(index2.ordinal()) : null;
        params.putObject(category, "series_category");
        MiniDramaETInjectService.DEFAULT_IMPL.getClass();
        MiniDramaETInjectService injectService = ETInjectHelper.getService();
        if (injectService != null) {
            injectService.onEventV3("purchase_to_view_iap_dialog", params.params);
        }
    }

    /**
     * 购买后到解锁内容
     */
    public static void reportPurchaseToViewUnlockedContent(long pollCount, String collectionId, SeriesCategory index2) {
        // Carries the same three fields as the IAP dialog event and differs only in the event
        // name.
        EventParams3 params = new EventParams3();
        params.putLong(pollCount, "loading_duration");
        params.putString("collection_id", collectionId);
        Integer category = index2 != null ? Integer.valueOf(index2.ordinal()) : null;
        params.putObject(category, "series_category");
        MiniDramaETInjectService.DEFAULT_IMPL.getClass();
        MiniDramaETInjectService injectService = ETInjectHelper.getService();
        if (injectService != null) {
            injectService.onEventV3("purchase_to_view_unlocked_content", params.params);
        }
    }

    /**
     * 单集购买窗口展示
     */
    public static void reportEpisodePurchaseWindowShow(CollectionDetailModel station, Boolean free, Boolean isShowWatchFull, Boolean isUsePopup, Boolean ifUsePopup, String distributionSource, String sourceWay, Integer index, Boolean isShowPopup, String isShowVipTag, String isShowBvTag, SeriesCategory index2, AnchorInfo2 anchorInfo, Boolean userState, Boolean endType, String hpageTracerType, CollectionInfo seriesInfo, String distributionChannel, String panelType) {
        // The argument-to-key mapping is positional: distributionSource is enter_from, isShowPopup
        // is is_auto_display, isShowBvTag is if_offer_bundle_discount, and isShowVipTag fills
        // group_id when non-null.
        EventParams3 params = new EventParams3();
        if (free != null) {
            PaidContentTracker.INSTANCE.getClass();
            ParamUtils.putFreeFlag(params, free.booleanValue());
        }
        PaidContentTracker.INSTANCE.getClass();
        ParamUtils.putEnterFrom(params, distributionSource, false);
        params.putSanitized("source_way", sourceWay);
        if (index != null) {
            params.putInt(index.intValue(), "index");
        }
        if (isShowPopup != null) {
            boolean isAutoDisplay = isShowPopup.booleanValue();
            params.putInt(isAutoDisplay ? 1 : 0, "is_auto_display");
        }
        params.putString("if_offer_bundle_discount", isShowBvTag);
        if (isShowVipTag != null) {
            params.putSanitized("group_id", isShowVipTag);
        }
        // putCollectionFlags gets false. Unlike the purchase click, the category comes from index2
        // below, not from the station.
        if (station != null) {
            ParamUtils.putCollectionInfo(params, station);
            SeriesEventReporter.putIntroVideoState(params, station);
            ParamUtils.putCollectionFlags(params, station, false);
            PaidContentTracker.INSTANCE.putSeriesState(params, userState, String.valueOf(station.getCollectionId()));
        }
        // A null isShowWatchFull counts as false, so is_from_bottom_banner is always present. The
        // drama component and sdp keys stay null instead.
        boolean sdp = isShowWatchFull != null ? isShowWatchFull.booleanValue() : false;
        params.putString("is_from_bottom_banner", ParamUtils.boolToString(sdp));
        params.putString("is_from_drama_component", isUsePopup != null ? ParamUtils.boolToString(isUsePopup.booleanValue()) : null);
        params.putString("is_from_sdp", ifUsePopup != null ? ParamUtils.boolToString(ifUsePopup.booleanValue()) : null);
        ParamUtils.putSeriesCategory(params, index2);
        ParamUtils.putAnchorInfo(params, anchorInfo);
        PaidContentTracker.INSTANCE.putHotZoneState(params, endType);
        PaidContentTracker.INSTANCE.putSourceCard(params, hpageTracerType);
        ParamUtils.putSourceInfo(params, seriesInfo);
        // panel_type is copied directly from the argument, so there is no "half" default here,
        // unlike addPanelParams.
        params.putString("panel_type", panelType);
        params.putString("series_enter_entrance", distributionChannel);
        MiniDramaETInjectService.DEFAULT_IMPL.getClass();
        MiniDramaETInjectService injectService = ETInjectHelper.getService();
        if (injectService != null) {
            injectService.onEventV3("show_collection_episode_purchase_window", params.params);
        }
    }

    /**
     * 订单摘要展示
     */
    public static Unit reportOrderSummaryShow(String ownerId, Long stationId, String status, Integer episodeCount, Float playCount, Long isSelectionPage, Boolean hasDiscount, Boolean isDiscountBadge, Boolean isShowWatchFull, Boolean isUsePopup, Boolean ifUsePopup, String distributionSource, Integer currentPageDuration, Integer pagePosition, String userId, SeriesCategory lastGotoTopPageTimestamp, Boolean isShowPopup, AnchorInfo2 anchorInfo, Boolean userState, Boolean endType, String hpageTracerType, String eventType, CollectionInfo seriesInfo) {
        // Uses the same argument-to-key mapping as reportOrderSummaryClick, with
        // series_enter_entrance written last. It is sent as show_order_summary, the name whose
        // reportCollectionEvent case instead builds its keys from a station.
        EventParams3 params = new EventParams3();
        params.putString("enter_from", distributionSource);
        params.putString("collection_user_id", ownerId);
        params.putObject(stationId, "collection_id");
        params.putString("collection_price", status);
        params.putObject(episodeCount, "collection_video_cnt");
        params.putObject(playCount, "collection_rating");
        params.putObject(isSelectionPage, "collection_duration");
        params.putObject(hasDiscount, "has_intro_video");
        boolean anchor = isDiscountBadge != null ? isDiscountBadge.booleanValue() : false;
        PaidContentTracker.INSTANCE.getClass();
        params.putString("is_from_anchor", ParamUtils.boolToString(anchor));
        boolean bottomBanner = isShowWatchFull != null ? isShowWatchFull.booleanValue() : false;
        params.putString("is_from_bottom_banner", ParamUtils.boolToString(bottomBanner));
        params.putString("is_from_drama_component", isUsePopup != null ? ParamUtils.boolToString(isUsePopup.booleanValue()) : null);
        params.putString("is_from_sdp", ifUsePopup != null ? ParamUtils.boolToString(ifUsePopup.booleanValue()) : null);
        params.putObject(currentPageDuration, "anchor_number");
        params.putObject(pagePosition, "multi_anchor");
        params.putString("source_way", userId);
        if (isShowPopup != null) {
            boolean isAutoDisplay = isShowPopup.booleanValue();
            params.putInt(isAutoDisplay ? 1 : 0, "is_auto_display");
        }
        ParamUtils.putSeriesCategory(params, lastGotoTopPageTimestamp);
        ParamUtils.putAnchorInfo(params, anchorInfo);
        PaidContentTracker.INSTANCE.putSeriesState(params, userState, String.valueOf(stationId));
        PaidContentTracker.INSTANCE.putHotZoneState(params, endType);
        PaidContentTracker.INSTANCE.putSourceCard(params, hpageTracerType);
        ParamUtils.putSourceInfo(params, seriesInfo);
        params.putString("series_enter_entrance", eventType);
        MiniDramaETInjectService.DEFAULT_IMPL.getClass();
        MiniDramaETInjectService injectService = ETInjectHelper.getService();
        if (injectService != null) {
            // Returns Unit.INSTANCE only when the service received the event; a null return means
            // no service was found.
            injectService.onEventV3("show_order_summary", params.params);
            return Unit.INSTANCE;
        }
        return null;
    }
}
