/*
 * Builds and starts one room prefetch at a time from an EnterRoomConfig. prefetch derives an
 * enter-from label and log parameters, cancels any earlier prefetcher, stores a new RoomPreFetcher
 * in the static field and starts it. release cancels that prefetcher and its boost request, then
 * clears the field. Both methods act on whatever prefetcher the last call left in that shared
 * field.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveWatchPreloadSettings;
import com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveTrimStreamDataExp;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.HashMap;

public final class LiveEnterManager {
    /**
     * Latest prefetcher created by prefetch; null before the first call and after release.
     */
    public static RoomPreFetcher prefetcher = null;
    public static final LiveEnterManager INSTANCE = new LiveEnterManager();

    public static final void prefetch(EnterRoomConfig enterRoomConfig, Context context) {
        String enterFrom;
        long portalId;
        // Nothing happens when either argument is null; the context is only checked and not used
        // further.
        if (enterRoomConfig != null && context != null) {
            // Label order: use the recommend value if it is set; otherwise use empty when merge is
            // empty; otherwise use merge alone, or merge-method when a method exists. For example,
            // merge "feed" with method "click" gives "feed-click".
            if (!TextUtils.isEmpty(enterRoomConfig.mRoomsData.enterFromMergeRecommend)) {
                enterFrom = enterRoomConfig.mRoomsData.enterFromMergeRecommend;
            } else if (TextUtils.isEmpty(enterRoomConfig.mRoomsData.enterFromMerge)) {
                enterFrom = "";
            } else {
                enterFrom = TextUtils.isEmpty(enterRoomConfig.mRoomsData.enterMethod) ? enterRoomConfig.mRoomsData.enterFromMerge : StringBuilderOpt.release(StringBuilderOpt.obtain().append(enterRoomConfig.mRoomsData.enterFromMerge).append('-').append(enterRoomConfig.mRoomsData.enterMethod));
            }
            HashMap<String, String> logParams = DurationHelper.toStringMap(DurationHelper.buildLogParams(enterRoomConfig));
            DeferredValue<LiveRoomStore> roomStore = LiveRoomStore.lazyInstance;
            // When a banner source is found for the room, enter_method in the log parameters is
            // replaced by commerce_flow_banner- followed by that source.
            if (LiveRoomStore.findBannerSource(RoomConfigHolder.getInstance(), enterRoomConfig.mRoomsData.roomId, false, 2) != null) {
                StringBuilder builder = StringBuilderOpt.obtain();
                Object bannerSource = LiveRoomStore.findBannerSource(RoomConfigHolder.getInstance(), Long.valueOf(enterRoomConfig.mRoomsData.roomId), false, 2);
                logParams.put("enter_method", StringBuilderOpt.release(builder.append("commerce_flow_banner-").append(bannerSource)));
            }
            HashMap asyncLoadParams = new HashMap();
            // The pin-prefetch flag goes in as the text true or false.
            asyncLoadParams.put("ecommerce_use_async_load", String.valueOf(enterRoomConfig.mECData.isPrefetchPinEnabled));
            // Deep-link handling needs both the room flag and the host setting; only then is the
            // sharer id read from the log data instead of the room data.
            boolean fromShareDeepLink = enterRoomConfig.mRoomsData.fromShareDeepLink && ServiceLocator.getService(IHostSetting.class).isShareDeepLinkEnabled();
            String shareFromUserId = fromShareDeepLink ? enterRoomConfig.mLogData.shareFromUserId : enterRoomConfig.mRoomsData.shareFromUserId;
            // The previous prefetcher is cancelled before the field is overwritten, so only the
            // newest request stays active.
            if (prefetcher != null) {
                RoomPreFetcher livePreFetcher = prefetcher;
                if (livePreFetcher != null) {
                    livePreFetcher.cancel();
                }
            }
            PrefetchCallback prefetchCallback = new PrefetchCallback();
            long roomId = enterRoomConfig.mRoomsData.roomId;
            String requestId = enterRoomConfig.mLogData.requestId;
            int enterType = enterRoomConfig.mRoomsData.enterType;
            HashMap roomLabels = enterRoomConfig.mRoomsData.roomLabels;
            String enterFromMerge = enterRoomConfig.mRoomsData.enterFromMerge;
            String enterMethod = enterRoomConfig.mRoomsData.enterMethod;
            RoomPreFetcher createdPrefetcher = new RoomPreFetcher(prefetchCallback, roomId, requestId, enterType, roomLabels, enterFrom, enterRoomConfig.mLogData.liveReason, shareFromUserId, logParams, enterFromMerge, enterMethod, asyncLoadParams, EnterRoomUtils.getCommerceStatus(enterRoomConfig), enterRoomConfig.mRoomsData.isFresh, enterRoomConfig.mRoomsData.actionType, enterRoomConfig.mRoomsData.wbcTag, enterRoomConfig.mRoomsData.streamType, fromShareDeepLink, enterRoomConfig.mRoomsData.enterTag, enterRoomConfig.mRoomsData.mentionMsgId);
            prefetcher = createdPrefetcher;
            // The portal id is copied only when it is positive; zero or a negative value leaves
            // the new prefetcher's own value unchanged.
            if ((portalId = enterRoomConfig.mLogData.fromPortalId) > 0) {
                createdPrefetcher.portalId = portalId;
            }
            // The trim decision is made per config and passed into the prefetch call below.
            boolean isEnableTrim = LiveTrimStreamDataExp.isEnableTrim(enterRoomConfig);
            RoomPreFetcher livePreFetcher2 = prefetcher;
            if (livePreFetcher2 != null) {
                livePreFetcher2.prefetch("", null, isEnableTrim, true);
            }
            LiveWatchPreloadSettings.INSTANCE.messageManagerDisable();
        }
    }

    /**
     * Records entryKey against a key of the form roomId-suffix; for example, room 42 with suffix
     * "live" gives "42-live".
     */
    public static final void cacheEntry(long roomId, long entryKey, String suffix) {
        RoomEntryCache.updateEntry(entryKey, StringBuilderOpt.release(StringBuilderOpt.obtain().append(roomId).append('-').append(suffix)));
    }

    /**
     * Cancels the current prefetcher and its boost request, identified by room id and request id,
     * and then drops it. With no prefetcher, only the field is reset.
     */
    public static final void release() {
        RoomPreFetcher livePreFetcher = prefetcher;
        if (livePreFetcher != null) {
            livePreFetcher.cancel();
        }
        RoomPreFetcher livePreFetcher2 = prefetcher;
        if (livePreFetcher2 != null) {
            RoomManager.INSTANCE.cancelBoostRequest(livePreFetcher2.roomId, livePreFetcher2.requestId);
        }
        prefetcher = null;
    }
}
