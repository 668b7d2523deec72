/*
 * Turns live-room feed models into EnterRoomConfig objects. createConfigs builds one config per
 * Aweme and fills it through fillFromAweme and fillFromStruct. It then lets a RoomStatusSource
 * adjust the config and tags its search data with the listener. fillFromStruct copies room id,
 * request id, owner and flag data, then hands stream strings to AwemeLiveHelper, adding live
 * studio streams when the scene and experiment allow. buildBottomBarParams and createForRoom stand
 * apart: one copies bottom bar values from an extra map, the other builds a bare config for a
 * known room id.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveGameMultiStreamWatch;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.LiveStreamUrlExtra;
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct;
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 负责从LiveRoom相关模型数据构造出EnterRoomConfig配置的工厂类。
 */
public final class EnterRoomConfigFactory {

    /**
     * 从额外参数中抽取底部条相关的参数并封装成参数Map。
     *
     * @param extra
     *            额外参数，可为null。
     * @return 抽取结果。
     */
    public static Map buildBottomBarParams(Map extra) {
        // The result is never null: callers get an empty map when the cache is disabled or extra
        // is null.
        HashMap params = new HashMap();
        GameLiveHeroCache.INSTANCE.getClass();
        if (GameLiveHeroCache.isDisabled()) {
            return params;
        }
        // Each of the three keys is always written when extra exists, with a missing value stored
        // as an empty string; the content type is read from bottombar_content_type but stored
        // under bottom_bar_type.
        if (extra != null) {
            Object obj = extra.get("bottombar_content_type");
            if (obj == null) {
                obj = "";
            }
            params.put("bottom_bar_type", obj);
            Object obj2 = extra.get("bottombar_content");
            if (obj2 == null) {
                obj2 = "";
            }
            params.put("bottombar_content", obj2);
            Object obj3 = extra.get("bottombar_content_tag");
            if (obj3 == null) {
                obj3 = "";
            }
            params.put("bottombar_content_tag", obj3);
        }
        return params;
    }

    /**
     * 创建EnterRoomConfig实例列表。
     *
     * @param awemes
     *            Aweme数据集合。
     * @param statusSource
     *            {@link EnterRoomConfig}配置回调接口，用于额外的配置参数。
     * @param listener
     *            数据提供监听器。
     * @return EnterRoomConfig实例列表。
     */
    public static final List<EnterRoomConfig> createConfigs(List<? extends Aweme> awemes, RoomStatusSource statusSource,
            LiveRoomListener listener) {
        // A null list yields an empty list; otherwise the output has one config per input element,
        // in the same order.
        ArrayList<EnterRoomConfig> configs = new ArrayList<>();
        if (awemes == null) {
            return configs;
        }
        // A null element still produces a default config, since fillFromAweme returns early, and
        // statusSource is still called with it.
        for (Aweme aweme : awemes) {
            EnterRoomConfig enterRoomConfig = new EnterRoomConfig();
            fillFromAweme(aweme, enterRoomConfig);
            // These hooks run after filling, in the order status, source, extra, so each sees the
            // values already copied from the room data.
            if (statusSource != null) {
                statusSource.applyStatus(aweme, enterRoomConfig);
                statusSource.applySource(aweme, enterRoomConfig);
                statusSource.applyExtra(aweme, enterRoomConfig);
            }
            if (listener != null) {
                // The tag is the listener's hash code in decimal, so every config from one call
                // gets the same tag; configs without search data are left untagged.
                EnterRoomConfig.SearchWrapData searchWrapData = enterRoomConfig.mSearchData;
                if (searchWrapData != null) {
                    searchWrapData.listProviderTag = String.valueOf(listener.hashCode());
                }
            }
            configs.add(enterRoomConfig);
        }
        return configs;
    }

    /**
     * 将LiveRoomStruct数据填充到EnterRoomConfig中。
     * 
     * @param struct
     *            LiveRoomStruct实例。
     * @param config
     *            EnterRoomConfig实例。
     */
    public static void fillFromStruct(LiveRoomStruct struct, EnterRoomConfig config) {
        LiveStreamUrlExtra.SrConfig sr_config;
        if (struct == null) {
            return;
        }
        // The numeric id is the default; the parsed idStr below may replace it.
        config.mRoomsData.roomId = struct.id;
        Object result;
        try {
            // Example: id 123 with idStr "456" sets roomId to 456 and logs and reports the
            // mismatch; idStr "123", "0", "-5" or a non-number leaves 123.
            Long longOrNull = NumberParsingJvm7.parseLongOrNull(struct.idStr);
            if (longOrNull != null) {
                long longValue = longOrNull;
                if (longValue > 0 && longValue != struct.id) {
                    config.mRoomsData.roomId = longValue;
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id_str", longOrNull.toString());
                    params.put("id", String.valueOf(struct.id));
                    params.put("anchor_id", String.valueOf(struct.getAnchorId()));
                    String requestId = struct.getRequestId();
                    if (requestId == null) {
                        requestId = "";
                    }
                    params.put("request_id", requestId);
                    Logger26.warn("LiveWatcherUtils", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("RoomId Exception, ").append(params)));
                    ErrorReporter22.report(new Throwable("RoomId Exception"), "RoomId Exception", params);
                }
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // Anything thrown while parsing or reporting is caught into result and only logged here,
        // so filling continues with roomId as set so far.
        Throwable exceptionOrNull = Result2.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            Logger26.error("LiveWatcherUtils", exceptionOrNull);
        }
        // A request id already on the config wins; the struct's id is copied only when the config
        // has none.
        String str = config.mLogData.requestId;
        if ((str == null || str.length() == 0) && StringParser.isNotEmpty(struct.getRequestId())) {
            config.mLogData.requestId = struct.getRequestId();
        }
        config.mRoomsData.userId = String.valueOf(struct.userId);
        EnterRoomConfig.RoomsData roomsData = config.mRoomsData;
        User user = struct.owner;
        // Secret is 1 only for an owner that is an accurate private account; a missing owner gives
        // 0.
        roomsData.isSecret = user != null && user.isAccuratePrivateAccount() ? Integer.valueOf(1) : Integer.valueOf(0);
        config.mRoomsData.hasCommerceGoods = struct.hasCommerceGoods;
        config.mRoomsData.isSubOnlyLive = struct.liveSubOnly;
        String multiStreamData = struct.getMultiStreamData();
        String multiStreamDefaultQualitySdkKey = struct.getMultiStreamDefaultQualitySdkKey();
        int ordinal = RoomStruct.getStreamType(struct).ordinal();
        LiveStreamUrlExtra streamUrlExtra = struct.getStreamUrlExtra();
        if (streamUrlExtra != null) {
            sr_config = streamUrlExtra.getSrConfig();
        } else {
            sr_config = null;
        }
        String options = struct.getOptions();
        StreamUrlStruct stream_url = struct.stream_url;
        // Without stream_url both the alive timestamp and the DRM type are passed as null rather
        // than 0.
        Long valueOf = stream_url != null ? Long.valueOf(stream_url.aliveTimestamp) : null;
        StreamUrlStruct stream_url2 = struct.stream_url;
        AwemeLiveHelper.applyStreamUrls(config, multiStreamData, multiStreamDefaultQualitySdkKey, ordinal, sr_config, options, valueOf, stream_url2 != null ? Integer.valueOf(stream_url2.drmType) : null);
        config.mRoomsData.enlargeView = AwemeLiveHelper.parseEnlargeView(struct.previewEnlargeViewInfo);
        // Extra live studio streams are added only when all four conditions hold; otherwise the
        // config keeps just the main streams from applyStreamUrls.
        if (struct.multiStreamScene == 1 && LiveGameMultiStreamWatch.INSTANCE.isExperimentGroup()
                && struct.getLiveStudioExtraStreamData() != null && struct.getLiveStudioExtraStreamDefaultQualitySdkKey() != null) {
            String liveStudioExtraStreamData = struct.getLiveStudioExtraStreamData();
            String liveStudioExtraStreamDefaultQualitySdkKey = struct.getLiveStudioExtraStreamDefaultQualitySdkKey();
            int ordinal2 = RoomStruct.getStreamType(struct).ordinal();
            LiveStreamUrlExtra liveStudioStreamUrlExtra = struct.getLiveStudioStreamUrlExtra();
            AwemeLiveHelper.applyLiveStudioStreams(config, liveStudioExtraStreamData, liveStudioExtraStreamDefaultQualitySdkKey, ordinal2, liveStudioStreamUrlExtra != null ? liveStudioStreamUrlExtra.getSrConfig() : null, struct.getOptions(), struct.isMainStreamHorizontal());
        }
    }

    /**
     * 将Aweme中的直播间数据填充到EnterRoomConfig中。
     * 
     * @param aweme
     *            Aweme实例。
     * @param enterRoomConfig
     *            EnterRoomConfig实例。
     */
    public static void fillFromAweme(Aweme aweme, EnterRoomConfig enterRoomConfig) {
        if (aweme == null) {
            return;
        }
        // A null struct from the ext lookup leaves the config untouched, since fillFromStruct
        // returns early.
        fillFromStruct(AwemeExtKt.getNewLiveRoomDataExt(aweme), enterRoomConfig);
    }

    /**
     * Builds a config for a room id without any room model: it stamps the real start time when
     * timeStamps exists and fixes the scene to outside_with_feed.
     */
    public static EnterRoomConfig createForRoom(long roomId, String enterFromMerge, String enterMethod) {
        EnterRoomConfig config = new EnterRoomConfig();
        config.mRoomsData.roomId = roomId;
        EnterRoomConfig.TimeStamp times = config.mRoomsData.timeStamps;
        if (times != null) {
            times.enterRoomStarTimeReal = System.currentTimeMillis();
        }
        config.mRoomsData.enterFromMerge = enterFromMerge;
        config.mRoomsData.enterMethod = enterMethod;
        config.mRoomsData.enterRoomScene = "outside_with_feed";
        return config;
    }
}
