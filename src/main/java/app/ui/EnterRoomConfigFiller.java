/*
 * Copies fields of a Room into an EnterRoomConfig for entering a live room, at three depths.
 * createConfig builds a new config with the widest set of fields. fillRoomConfigBasic fills an
 * existing config without the commerce, goods-flag, AI-summary and guest fields.
 * fillRoomConfigSimple writes only identity, stream, background and owner fields. All three share
 * helpers for cover fallback, multi-stream setup, follow status and the enter-method subtag; the
 * subtag helper asks the host commerce service whether the room sells goods. fillEcRecommendInfo
 * separately moves recommend info from the commerce init JSON into the e-commerce section and the
 * log map.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveGameMultiStreamWatch;
import com.bytedance.android.livesdk.livesetting.watchlive.LivePreloadInteractionLayerSetting;
import com.bytedance.android.livesdkapi.depend.model.live.BoardUsingInfo;
import com.bytedance.android.livesdkapi.depend.model.live.CommerceStruct;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.SMBInfo;
import com.bytedance.android.livesdkapi.host.IHostCommerce;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 根据 Room 填充 EnterRoomConfig 的进房参数
 */
public final class EnterRoomConfigFiller {

    /**
     * Prefers the room cover's URLs, falls back to the owner's avatar thumbnail URLs, and returns
     * null when both are absent or empty. The result is a new list, so callers can modify it
     * without touching the room. room must be non-null.
     */
    public static ArrayList<String> getRoomCoverUrls(Room room) {
        if (room.getCover() != null && !CollectionUtils3.isEmpty(room.getCover().getUrls())) {
            return new ArrayList<>(room.getCover().getUrls());
        }
        if (room.getOwner() != null && room.getOwner().getAvatarThumb() != null && !CollectionUtils3.isEmpty(room.getOwner().getAvatarThumb().getUrls())) {
            return new ArrayList<>(room.getOwner().getAvatarThumb().getUrls());
        }
        return null;
    }

    /**
     * Reads product_num from the commerce init JSON and defaults to -1 when there is no commerce
     * struct, the string is null or empty, the key is missing, or parsing throws; e.g.
     * {"product_num":3} passes 3. The host commerce service makes the final decision from that
     * count, a room(<id>) label and both goods flags.
     */
    public static boolean isEcomLiveRoom(Room room) {
        boolean ecomForLiveStream;
        if (room == null) {
            return false;
        }
        int num = -1;
        try {
            CommerceStruct commerceStruct = room.getCommerceStruct();
            if (commerceStruct != null) {
                String initData = commerceStruct.oecInitDataString;
                if (initData != null && initData.length() > 0) {
                    String dataString = commerceStruct.oecInitDataString;
                    JSONObject json = new JSONObject(dataString);
                    num = json.optInt("product_num", -1);
                }
            }
        } catch (Throwable ex) {
            // Parse failures are logged and swallowed, so num stays -1 and the service is still
            // consulted.
            Logger26.logError("ArgumentsBuilder", "isEcomForLiveStream " + ex);
        }
        // This call is outside the try, so a failure in the service lookup or call propagates;
        // updateEnterMethodSubtag catches it.
        ecomForLiveStream = ServiceLookup.getService(IHostCommerce.class).isEcomRoom(num, "room(" + room.getId() + ")"
                , room.hasCommerceGoods, room.existedCommerceGoods);
        return ecomForLiveStream;
    }

    /**
     * Leaves followStatus untouched unless room, owner and follow info are all present; the status
     * is stored as its decimal string.
     */
    public static void fillFollowStatus(Room room, EnterRoomConfig config) {
        if (room != null && room.getOwner() != null && room.getOwner().getFollowInfo() != null) {
            config.mRoomsData.followStatus = String.valueOf(room.getOwner().getFollowInfo().getFollowStatus());
        }
    }

    /**
     * Stores the commerce struct and the whole room as JSON from the shared Gson only when room,
     * auth status and owner are present and the feed-room-parse setting is on; otherwise the
     * config is unchanged.
     */
    public static void fillPreloadRoomInfo(Room room, EnterRoomConfig config) {
        boolean flag;
        if (room != null && room.getRoomAuthStatus() != null && room.getOwner() != null) {
            flag = LivePreloadInteractionLayerSetting.INSTANCE.isEnableFeedRoomParse();
            if (flag) {
                config.mRoomsData.commerceStruct = room.getCommerceStruct();
                config.mRoomsData.preLoadRoomInfo = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, room);
                return;
            }
        }
    }

    /**
     * A null room yields a default config with nothing copied. With withCommerce, the commerce
     * struct is set again after fillPreloadRoomInfo, so it is present even when the preload
     * setting is off.
     */
    public static EnterRoomConfig createConfig(boolean withCommerce, Room room) {
        EnterRoomConfig config = new EnterRoomConfig();
        if (room != null) {
            config.mRoomsData.roomId = room.getId();
            config.mRoomsData.streamType = room.getStreamType();
            config.mRoomsData.bgUrls = getRoomCoverUrls(room);
            config.mLogData.requestId = room.getRequestId();
            BoardUsingInfo boardInfo = room.boardUsingInfo;
            // aiSummaryBoardShow becomes 1 only for this exact usingBoard and recommendSource
            // pair; otherwise it keeps the config's existing value.
            if (boardInfo != null && boardInfo.usingBoard == 1L && boardInfo.recommendSource == 2) {
                config.mLogData.aiSummaryBoardShow = 1L;
            }
            HashMap<String, String> logParams = new HashMap<>();
            SMBInfo smbInfo = room.smbInfo;
            // A missing smbInfo logs is_smb_creator as 0, and decoration_set_id is always written
            // as the string form of smbBoardId.
            logParams.put("is_smb_creator", String.valueOf(smbInfo != null ? smbInfo.optInStatus : 0));
            logParams.put("decoration_set_id", String.valueOf(room.smbBoardId));
            config.mLogData.pcsDecorationLogParams = logParams;
            config.mLogData.logPb = room.getLog_pb();
            config.mRoomsData.sourceType = room.getSourceType();
            config.mRoomsData.gaussianBgUrls = room.blurredCover == null
                    ? null : new ArrayList<>(room.blurredCover.getUrls());
            // userFrom is copied only when the global data channel holds a RoomSetting value;
            // otherwise the config keeps its default.
            if (DataChannelGlobal.INSTANCE.get(RoomSetting.class) != null) {
                Room setting = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
                config.mLogData.userFrom = setting.getUserFrom();
            }
            config.mRoomsData.roomLabels = room.getLabels();
            fillMultiStreamConfig(room, config);
            config.mRoomsData.userId = String.valueOf(room.getOwnerUserId());
            if (room.getOwner() != null) {
                config.mRoomsData.isSecret = room.getOwner().getSecret();
            }
            if (withCommerce) {
                fillPreloadRoomInfo(room, config);
                config.mRoomsData.commerceStruct = room.getCommerceStruct();
            }
            fillFollowStatus(room, config);
            config.mRoomsData.hasCommerceGoods = room.hasCommerceGoods;
            // Writes ecom or null, so a non-ecom room clears any subtag already in the config.
            updateEnterMethodSubtag(room, config);
            // Guest fields change only if guestUser already exists and the link-mic audience list
            // is present; e.g. 3 audience ids give guestCnt 3 and isGuestEnter 1, and an empty
            // list gives 0 and 0.
            if (config.mRoomsData.guestUser != null && room.getLinkMicInfo() != null && room.getLinkMicInfo().audienceIdList != null) {
                config.mRoomsData.guestUser.guestCnt = room.getLinkMicInfo().audienceIdList.size();
                config.mRoomsData.guestUser.isGuestEnter = room.getLinkMicInfo().audienceIdList.size() > 0 ? 1 : 0;
            }
        }
        return config;
    }

    /**
     * Fills an existing config with createConfig's room, log and owner fields, but without
     * AI-summary, commerce, hasCommerceGoods or guest data; a null room leaves the config
     * untouched.
     */
    public static void fillRoomConfigBasic(Room room, EnterRoomConfig config) {
        if (room != null) {
            config.mRoomsData.roomId = room.getId();
            config.mRoomsData.streamType = room.getStreamType();
            config.mRoomsData.bgUrls =  getRoomCoverUrls(room);
            config.mRoomsData.gaussianBgUrls = room.blurredCover == null
                    ? null : new ArrayList<>(room.blurredCover.getUrls());
            config.mLogData.requestId = room.getRequestId();
            config.mLogData.logPb = room.getLog_pb();
            config.mRoomsData.sourceType = room.getSourceType();
            if (DataChannelGlobal.INSTANCE.get(RoomSetting.class) != null) {
                Room setting = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
                config.mLogData.userFrom = setting.getUserFrom();
            }
            HashMap<String, String> logParams = new HashMap<>();
            SMBInfo smbInfo = room.smbInfo;
            logParams.put("is_smb_creator", String.valueOf(smbInfo != null ? smbInfo.optInStatus : 0));
            logParams.put("decoration_set_id", String.valueOf(room.smbBoardId));
            config.mLogData.pcsDecorationLogParams = logParams;
            config.mRoomsData.roomLabels = room.getLabels();
            fillMultiStreamConfig(room, config);
            config.mRoomsData.userId = String.valueOf(room.getOwnerUserId());
            if (room.getOwner() != null) {
                config.mRoomsData.isSecret = room.getOwner().getSecret();
            }
            fillFollowStatus(room, config);
            updateEnterMethodSubtag(room, config);
        }
    }

    /**
     * Narrowest fill, with no log data written: room id, stream type and streams, follow status,
     * background URLs, owner id and secret flag, and the subtag. A null room is a no-op.
     */
    public static void fillRoomConfigSimple(Room room, EnterRoomConfig config) {
        if (room != null) {
            config.mRoomsData.roomId = room.getId();
            config.mRoomsData.streamType = room.getStreamType();
            fillMultiStreamConfig(room, config);
            fillFollowStatus(room, config);
            config.mRoomsData.gaussianBgUrls = room.blurredCover == null
                    ? null : new ArrayList<>(room.blurredCover.getUrls());
            config.mRoomsData.bgUrls = getRoomCoverUrls(room);
            config.mRoomsData.userId = String.valueOf(room.getOwnerUserId());
            if (room.getOwner() != null) {
                config.mRoomsData.isSecret = room.getOwner().getSecret();
            }
            updateEnterMethodSubtag(room, config);
        }
    }

    /**
     * Dereferences room without a null check, so callers must pass a non-null room. The main
     * stream is always applied. The extra stream is applied only when multiStreamScene is 1, the
     * multi-stream experiment group is active, extra stream data exists and a default quality key
     * is set.
     */
    public static void fillMultiStreamConfig(Room room, EnterRoomConfig config) {
        EnterRoomUtils.applyStreamFromRoom(room, config);
        long multiStreamScene = room.multiStreamScene;
        if (multiStreamScene == 1L) {
            LiveGameMultiStreamWatch watch = LiveGameMultiStreamWatch.INSTANCE;
            boolean flag = watch.isExperimentGroup();
            if (flag) {
                if (room.getExtraStreamData() != null) {
                    String key = room.getExtraStreamDefaultQualitySdkKey();
                    if (key != null) {
                        EnterRoomUtils.applyExtraStreamFromRoom(room, config);
                    }
                }
            }
        }
    }

    /**
     * Copies a non-empty recommend_info from the commerce init JSON into the e-commerce data; JSON
     * errors are logged and skipped. Even if nothing was copied, the single-room log map is
     * created when null and then receives the params built from the config.
     */
    public static void fillEcRecommendInfo(Room room, EnterRoomConfig config) {
        if (room != null) {
            try {
                CommerceStruct commerceStruct = room.getCommerceStruct();
                if (commerceStruct != null) {
                    String initData = commerceStruct.oecInitDataString;
                    if (initData != null && !initData.isEmpty()) {
                        String oecInitData = commerceStruct.oecInitDataString;
                        JSONObject json = new JSONObject(oecInitData);
                        String recommendInfo = json.optString("recommend_info");
                        if (recommendInfo != null && !recommendInfo.isEmpty()) {
                            config.mECData.ecRecommendInfo = recommendInfo;
                        }
                    }
                }
            } catch (Throwable ex) {
                Logger26.logError("ArgumentsBuilder", "extractEcParamsToConfig " + ex);
            }
            if (config.mLogData.singleRoomLogMap == null) {
                config.mLogData.singleRoomLogMap = new HashMap<>();
            }
            // Built after ecRecommendInfo is stored, so the params come from the updated config;
            // putAll overwrites existing keys of the same name.
            Map<String, String> recommendParams = EnterRoomUtils.buildEcRecommendParams(config);
            config.mLogData.singleRoomLogMap.putAll(recommendParams);
        }
    }

    /**
     * Exceptions from the ecom check are logged and leave the previous subtag in place; a null
     * room does nothing.
     */
    public static void updateEnterMethodSubtag(Room room, EnterRoomConfig config) {
        if (room != null) {
            try {
                config.mRoomsData.enterMethodSubtag = isEcomLiveRoom(room) ? "ecom" : null;
            } catch (Throwable ex) {
                Logger26.logError("ArgumentsBuilder", "updateEnterMethodSubtag " + ex);
            }
        }
    }
}
