/*
 * Builds the JSON SEI payload that describes a link-mic mixed-stream canvas, and reads fields back
 * from received SEI. On the read side, a message's parsed LiveSeiStruct is preferred, and its raw
 * JSON string is parsed only when the struct is absent. On the write side, buildSei delegates to
 * buildSeiObject, which writes the top-level fields and one grid object per region through
 * putStreamInfo; buildLegacySei writes an older fixed-version layout with the grid fields inline.
 * Per-user values such as volume, mute and avatar are pulled from the InfoProvider at build time,
 * and no state is kept between calls.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.EnableChannelBasedTrackSupportGroupChannelIdSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSEIPrecisionSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkMultiguestOptimizeLinkmicSeiSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarConfigSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMultiGuestShareBgOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3VideoSeiEndSetting;
import com.bytedance.android.livesdk.sei.LiveSeiStruct;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import alrelin.linkmic.common.PosIdentity;

public final class LinkMicSeiBuilder {

    /**
     * The default version is -1 when the share-background setting is on and 0 otherwise. It is
     * returned for a null message, for a struct without app data, for empty raw text, when
     * app_data is missing, or on any parse error. For example, with the setting on and raw text
     * "{}", the result is -1.
     */
    public static int getAppDataVersion(CompetitionMessage2 msg) {
        int ver = LinkMicMultiGuestShareBgOptSetting.INSTANCE.isEnable() ? -1 : 0;
        if (msg == null) {
            return ver;
        }
        LiveSeiStruct sei = msg.seiStruct;
        // Once a parsed struct exists, the raw string is never consulted, even if the struct
        // carries no app data.
        if (sei != null) {
            SeiAppData appData = sei.appData;
            if (appData != null) {
                return appData.version;
            }
            return ver;
        }
        String raw = msg.rawSei;
        if (TextUtils.isEmpty(raw)) {
            return ver;
        }
        try {
            JSONObject json = new JSONObject(raw);
            if (json.has("app_data")) {
                // The app_data value is read as a string and parsed again as its own object, and
                // its integer ver is returned.
                return JSONObjectProtectorUtils.getInt(new JSONObject(JSONObjectProtectorUtils.getString(json, "app_data")), "ver");
            }
        } catch (Throwable ignored) {
        }
        return ver;
    }

    /**
     * A scene counts as video if it appears in the setting's enabled scene list or equals "video".
     * The struct's scene wins over the raw JSON, and any raw parse failure yields false.
     */
    public static boolean isVideoScene(CompetitionMessage2 msg) {
        if (msg == null) {
            return false;
        }
        LiveSeiStruct sei = msg.seiStruct;
        if (sei != null) {
            String scene = sei.ttlsLiveScene;
            if (MultiGuestV3VideoSeiEndSetting.INSTANCE.enableSceneList().contains(scene)) {
                return true;
            }
            return "video".equals(scene);
        }
        String raw = msg.rawSei;
        if (TextUtils.isEmpty(raw)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(raw);
            String scene2 = JSONObjectProtectorUtils.getString(json, "ttls_live_scene");
            if (MultiGuestV3VideoSeiEndSetting.INSTANCE.enableSceneList().contains(scene2)) {
                return true;
            }
            return "video".equals(scene2);
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Deserializes the app_data member of a JSON string into cls through the shared Gson holder.
     * It returns null for empty input, a missing app_data key or any failure.
     */
    public static Object parseAppData(Class cls, String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("app_data")) {
                    return GsonHolder10.gson.parse(JSONObjectProtectorUtils.getString(jsonObject, "app_data"), cls);
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    public static SeiAppData getAppData(CompetitionMessage2 msg) {
        if (msg == null) {
            return null;
        }
        LiveSeiStruct sei = msg.seiStruct;
        if (sei != null) {
            SeiAppData appData = sei.appData;
            // With a struct but no app data, the raw text is parsed only when it contains the
            // substring "app_data"; otherwise the null appData is returned as is.
            if (appData == null) {
                String raw = msg.rawSei;
                if (raw == null || !raw.contains("app_data")) {
                    return appData;
                }
                return SeiAppDataParser.parseSeiAppData(raw);
            }
            return appData;
        }
        // Without a struct, the raw text is handed to the parser unconditionally, null included.
        return SeiAppDataParser.parseSeiAppData(msg.rawSei);
    }

    // Truncates toward zero to four decimal places.
    public static double roundToFourDigits(double value) {
        // new BigDecimal(double) takes the exact binary value. So 0.3, stored slightly below 0.3,
        // truncates to 0.2999, and -0.12345 becomes -0.1234.
        return new BigDecimal(value).setScale(4, RoundingMode.DOWN).doubleValue();
    }

    /**
     * Encodes the three request permissions, each 4 or 3, as a code from 0 to 7. It works like
     * bits: friends 3 adds 4, followers 3 adds 2, others 3 adds 1. For example, (4, 4, 3) gives 1
     * and (3, 4, 3) gives 5. A null setting writes 7, the same as all three at 3. Any value other
     * than 3 or 4 leaves link_condition_v2 unwritten.
     */
    public static void putLinkConditionV2(JSONObject sei, MultiLiveAnchorPanelSettings setting) throws JSONException {
        if (setting == null) {
            sei.put("link_condition_v2", 7);
            return;
        }
        int friends = setting.allowRequestFromFriends;
        int follower = setting.allowRequestFromFollowers;
        int others = setting.allowRequestFromOthers;
        if (friends == 4 && follower == 4 && others == 4) {
            sei.put("link_condition_v2", 0);
            return;
        }
        if (friends == 4) {
            if (follower == 4 && others == 3) {
                sei.put("link_condition_v2", 1);
                return;
            } else if (follower == 3 && others == 4) {
                sei.put("link_condition_v2", 2);
                return;
            } else if (follower == 3 && others == 3) {
                sei.put("link_condition_v2", 3);
                return;
            } else {
                return;
            }
        }
        if (friends == 3) {
            if (follower == 4 && others == 4) {
                sei.put("link_condition_v2", 4);
                return;
            } else if (follower == 4 && others == 3) {
                sei.put("link_condition_v2", 5);
                return;
            } else if (follower == 3 && others == 4) {
                sei.put("link_condition_v2", 6);
                return;
            } else if (follower == 3 && others == 3) {
                sei.put("link_condition_v2", 7);
            }
        }
    }

    public static JSONObject buildSei(ColorConfig2 config, List<MixStreamRegion> regions, int width, int height, Map<String, Integer> priorityMap, Layout layout, String sceneOfSyncDSL, Map<String, String> zoomInfo, String linkMicId, InfoProvider infoProvider, Map<String, Map<String, Object>> businessExtraInfo, List<String> localChangedLinkMicIds, float containerOffsetY, long battleId, int archType, String rtcChannelCid, HashMap<String, Map<String, JSONObject>> extraInfoHashMap, String localChannelCid, Map<String, OnLineMicInfo> onLineMicInfos, List<PosIdentity> uiPosIdentifyList) {
        // Passes no snapshot map and group 0, so linker_mode is 0 and no grid gets u_type or cid.
        // A null result from a JSON failure is passed straight through.
        JSONObject requestWithoutTs = buildSeiObject(config, regions, width, height, priorityMap, layout, sceneOfSyncDSL, zoomInfo, linkMicId, infoProvider, businessExtraInfo, localChangedLinkMicIds, containerOffsetY, battleId, archType, rtcChannelCid, extraInfoHashMap, localChannelCid, onLineMicInfos, uiPosIdentifyList, null, 0);
        // With the precision setting on, each listed key is removed when isNull reports it, which
        // org.json does for an absent key or a JSON null.
        if (LinkMicSEIPrecisionSetting.INSTANCE.enable() && requestWithoutTs != null) {
            if (requestWithoutTs.isNull("zoomed_position")) {
                requestWithoutTs.remove("zoomed_position");
            }
            if (requestWithoutTs.isNull("zoomed_linkmic_id")) {
                requestWithoutTs.remove("zoomed_linkmic_id");
            }
            if (requestWithoutTs.isNull("local_change_linkmic_ids")) {
                requestWithoutTs.remove("local_change_linkmic_ids");
            }
        }
        return requestWithoutTs;
    }

    /**
     * Any JSONException from the top-level writes makes the whole result null. A bad rtc config
     * string only skips channel_id. ver comes from config.pendingApplyAccept, or 0 without a
     * config.
     */
    public static JSONObject buildSeiObject(ColorConfig2 config, List<MixStreamRegion> regions, int width, int height, Map<String, Integer> priorityMap, Layout layout, String syncDSLLayout, Map<String, String> zoomInfo, String linkMicId, InfoProvider infoProvider, Map<String, Map<String, Object>> businessExtraInfo, List<String> localChangedLinkMicIds, float containerOffsetY, long battleId, int archType, String currentChannelCid, HashMap<String, Map<String, JSONObject>> extraInfoHashMap, String localChannelCid, Map<String, OnLineMicInfo> onLineMicInfos, List<PosIdentity> uiPosIdentifyList, Map<String, TimedLayerId> snapshotUserInfo, int group) {
        boolean linkConditionEnabled;
        try {
            JSONObject requestWithoutTs = new JSONObject();
            int i = 0;
            requestWithoutTs.put("ver", config == null ? 0 : config.pendingApplyAccept);
            requestWithoutTs.put("timestamp", System.currentTimeMillis());
            requestWithoutTs.put("linker_mode", group);
            MultiLiveAnchorPanelSettings setting = ConfigProvider5.getInstance().anchorPanelSettings;
            // The v1 link condition is 1 with no settings, and also when allowViewerReq is 3 and
            // onlyAllowFollowerReq is 4. It is 2 when both are 3, and 3 for every other pair.
            if (setting == null) {
                requestWithoutTs.put("link_condition", 1);
            } else {
                int friends = ConfigProvider5.getInstance().anchorPanelSettings.allowViewerReq;
                int follower = ConfigProvider5.getInstance().anchorPanelSettings.onlyAllowFollowerReq;
                if (friends == 3 && follower == 4) {
                    requestWithoutTs.put("link_condition", 1);
                } else if (friends == 3 && follower == 3) {
                    requestWithoutTs.put("link_condition", 2);
                } else {
                    requestWithoutTs.put("link_condition", 3);
                }
            }
            if (infoProvider != null) {
                linkConditionEnabled = infoProvider.isLinkConditionEnabled();
            } else {
                linkConditionEnabled = false;
            }
            // link_condition_v2 is added only when a provider exists and reports it enabled.
            if (linkConditionEnabled) {
                putLinkConditionV2(requestWithoutTs, setting);
            }
            if (config != null && !config.rtcConfigJson.equals("")) {
                try {
                    // channel_id is written only when the config holds a live_rtc_engine_config
                    // object. The local channel id wins unless it is "" or "-1", in which case
                    // optString supplies rtc_channel_id, or "" when that is missing.
                    JSONObject configJ = new JSONObject(config.rtcConfigJson).optJSONObject("live_rtc_engine_config");
                    if (configJ != null) {
                        if (!localChannelCid.equals("") && !localChannelCid.equals("-1")) {
                            requestWithoutTs.put("channel_id", localChannelCid);
                        } else {
                            requestWithoutTs.put("channel_id", configJ.optString("rtc_channel_id"));
                        }
                    }
                } catch (JSONException ignored) {
                }
            }
            if (EnableChannelBasedTrackSupportGroupChannelIdSetting.INSTANCE.isEnable()) {
                // A null currentChannelCid leaves the key out, because org.json put with a null
                // value removes the name.
                requestWithoutTs.put("group_channel_id", currentChannelCid);
            }
            // Negative archType, battleId and containerOffsetY act as "not set" values and omit
            // their keys.
            if (archType >= 0) {
                requestWithoutTs.put("linker_arch_type", archType);
            }
            // The scene is -1 without a layout. Each grid uses it for the volume setting and for
            // the scene-2 rules in putStreamInfo.
            int scene = layout != null ? layout.getScene() : -1;
            JSONArray abc = new JSONArray();
            // Regions not flagged for SEI are skipped, and the grid order follows the region
            // order. auxStream is passed as the circle-and-fixed-layout flag.
            for (MixStreamRegion region : regions) {
                if (region.needWriteToSei) {
                    JSONObject abcItem = new JSONObject();
                    putStreamInfo(abcItem, region.uid, region.streamId, region.auxStream, region, onLineMicInfos, snapshotUserInfo, extraInfoHashMap, infoProvider, scene, priorityMap);
                    abc.put(abcItem);
                }
            }
            requestWithoutTs.put("grids", abc);
            JSONObject canvas = new JSONObject();
            canvas.put("width", width);
            canvas.put("height", height);
            canvas.put("background", "#303342");
            requestWithoutTs.put("canvas", canvas);
            if (battleId >= 0) {
                requestWithoutTs.put("battle_id", battleId);
            }
            if (layout != null) {
                JSONObject D = new JSONObject();
                D.put("scene", layout.getScene());
                D.put("version", layout.getVersion());
                D.put("layoutId", layout.getLayoutId());
                D.put("sync_layout_id", syncDSLLayout);
                requestWithoutTs.put("DSLData", D);
            }
            if (!TextUtils.isEmpty(linkMicId)) {
                requestWithoutTs.put("anchor_link_mic_id", linkMicId);
            }
            // Both zoom keys are always written. The value is "" when the map is null, the key is
            // absent or the stored value is empty.
            if (zoomInfo == null || !zoomInfo.containsKey("zoomed_linkmic_id")) {
                requestWithoutTs.put("zoomed_linkmic_id", "");
            } else if (!TextUtils.isEmpty(zoomInfo.get("zoomed_linkmic_id"))) {
                requestWithoutTs.put("zoomed_linkmic_id", zoomInfo.get("zoomed_linkmic_id"));
            } else {
                requestWithoutTs.put("zoomed_linkmic_id", "");
            }
            if (zoomInfo == null || !zoomInfo.containsKey("zoomed_position")) {
                requestWithoutTs.put("zoomed_position", "");
            } else if (!TextUtils.isEmpty(zoomInfo.get("zoomed_position"))) {
                requestWithoutTs.put("zoomed_position", zoomInfo.get("zoomed_position"));
            } else {
                requestWithoutTs.put("zoomed_position", "");
            }
            // A null list omits the key, while an empty list writes [].
            if (localChangedLinkMicIds != null) {
                JSONArray changedIdsArray = new JSONArray();
                for (Object changedId : localChangedLinkMicIds) {
                    changedIdsArray.put(changedId);
                }
                requestWithoutTs.put("local_change_linkmic_ids", changedIdsArray);
            }
            if (containerOffsetY >= 0.0f) {
                requestWithoutTs.put("container_offset_y", containerOffsetY);
            }
            if (businessExtraInfo != null) {
                // new JSONObject(Map) wraps the nested maps as JSON objects.
                requestWithoutTs.put("business_extra_info", new JSONObject(businessExtraInfo));
            }
            if (infoProvider != null) {
                i = infoProvider.getSubScene();
            }
            // sub_scene stays at 0 when there is no provider.
            requestWithoutTs.put("sub_scene", i);
            if (infoProvider != null) {
                List<PosIdentity> posIdentityList = infoProvider.getPosIdentities();
                // zps is written only for a non-empty list, whereas ui_pos is written for any
                // non-null list, even an empty one.
                if (posIdentityList != null && !posIdentityList.isEmpty()) {
                    JSONArray zpsArray = new JSONArray();
                    Iterator<PosIdentity> it = posIdentityList.iterator();
                    while (it.hasNext()) {
                        zpsArray.put(it.next().getValue());
                    }
                    requestWithoutTs.put("zps", zpsArray);
                }
            }
            if (uiPosIdentifyList != null) {
                JSONArray uiPosArray = new JSONArray();
                Iterator<PosIdentity> it2 = uiPosIdentifyList.iterator();
                while (it2.hasNext()) {
                    uiPosArray.put(it2.next().getValue());
                }
                requestWithoutTs.put("ui_pos", uiPosArray);
            }
            return requestWithoutTs;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Older form: the version is fixed at 16, and there is no canvas, zoom, battle, linker_mode or
     * channel override. Each grid's fields are written inline, with uid_str always set to the uid.
     */
    public static JSONObject buildLegacySei(ColorConfig2 config, List<MixStreamRegion> regions, Map<String, Integer> priorityMap, Layout layout, String sceneOfSyncDSL, String linkMicId, InfoProvider infoProvider, Map<String, Map<String, Object>> businessExtraInfo, int archType) {
        try {
            JSONObject requestWithoutTs = new JSONObject();
            requestWithoutTs.put("ver", 16);
            requestWithoutTs.put("timestamp", System.currentTimeMillis());
            if (config != null && !config.rtcConfigJson.equals("")) {
                try {
                    JSONObject configJ = new JSONObject(config.rtcConfigJson).optJSONObject("live_rtc_engine_config");
                    if (configJ != null) {
                        requestWithoutTs.put("channel_id", configJ.optString("rtc_channel_id"));
                    }
                } catch (JSONException ignored) {
                }
            }
            if (archType >= 0) {
                requestWithoutTs.put("linker_arch_type", archType);
            }
            JSONArray abc = new JSONArray();
            for (MixStreamRegion region : regions) {
                if (region.needWriteToSei) {
                    JSONObject abcItem = new JSONObject();
                    abcItem.put("uid_str", region.uid);
                    abcItem.put("stream_id", region.streamId != null ? region.streamId : "");
                    abcItem.put("w", roundToFourDigits(region.width));
                    abcItem.put("h", roundToFourDigits(region.height));
                    abcItem.put("x", roundToFourDigits(region.positionX));
                    abcItem.put("y", roundToFourDigits(region.positionY));
                    int scene = 0;
                    int talk_volume = infoProvider == null ? 0 : infoProvider.getTalkVolume(region.uid);
                    if (layout != null) {
                        scene = layout.getScene();
                    }
                    // With a positive volume, talk comes from the provider; otherwise it comes
                    // from the region's own flag. talk_volume is left out when the optimisation
                    // setting is on for this scene.
                    if (talk_volume > 0) {
                        if (!LivesdkMultiguestOptimizeLinkmicSeiSetting.INSTANCE.enable(scene)) {
                            abcItem.put("talk_volume", talk_volume);
                        }
                        abcItem.put("talk", (infoProvider == null ? region.talking : infoProvider.isTalking(region.uid)) ? 1 : 0);
                    } else {
                        if (!LivesdkMultiguestOptimizeLinkmicSeiSetting.INSTANCE.enable(scene)) {
                            abcItem.put("talk_volume", 0);
                        }
                        abcItem.put("talk", region.talking ? 1 : 0);
                    }
                    abcItem.put("online_user_state", infoProvider == null ? 0 : infoProvider.getOnlineUserState(region.uid));
                    // Audio status 3 or 4 means occupied, and 2 or 4 means muted. So status 4 sets
                    // both flags, and no provider gives status 0, which sets neither.
                    int audioStatus = infoProvider == null ? 0 : infoProvider.getAudioStatus(region.uid);
                    boolean status_occupied = audioStatus == 3 || audioStatus == 4;
                    abcItem.put("audio_occupied", status_occupied ? 1 : 0);
                    abcItem.put("mute_a", !(audioStatus == 2 || audioStatus == 4) ? 0 : 1);
                    abcItem.put("online_user_state", infoProvider == null ? 0 : infoProvider.getOnlineUserState(region.uid));
                    // Here the priority is looked up by uid only.
                    if (priorityMap != null && priorityMap.containsKey(region.uid)) {
                        abcItem.put("p", priorityMap.get(region.uid));
                    }
                    abc.put(abcItem);
                }
            }
            requestWithoutTs.put("grids", abc);
            if (layout != null) {
                JSONObject D = new JSONObject();
                D.put("scene", layout.getScene());
                D.put("version", layout.getVersion());
                D.put("layoutId", layout.getLayoutId());
                D.put("sync_layout_id", sceneOfSyncDSL);
                requestWithoutTs.put("DSLData", D);
            }
            if (!TextUtils.isEmpty(linkMicId)) {
                requestWithoutTs.put("anchor_link_mic_id", linkMicId);
            }
            if (businessExtraInfo != null) {
                requestWithoutTs.put("business_extra_info", new JSONObject(businessExtraInfo));
            }
            requestWithoutTs.put("sub_scene", infoProvider != null ? infoProvider.getSubScene() : 0);
            if (infoProvider != null) {
                List<PosIdentity> posIdentityList = infoProvider.getPosIdentities();
                if (posIdentityList != null && !posIdentityList.isEmpty()) {
                    JSONArray zpsArray = new JSONArray();
                    Iterator<PosIdentity> it = posIdentityList.iterator();
                    while (it.hasNext()) {
                        zpsArray.put(it.next().getValue());
                    }
                    requestWithoutTs.put("zps", zpsArray);
                }
            }
            return requestWithoutTs;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Fills one grid object. A null uid writes nothing, and a null region skips the geometry and
     * falls back to false or 0 for the region-derived flags.
     */
    public static void putStreamInfo(JSONObject extra, String uid, String mappingStreamId, boolean isCircleAndFixedLayoutMode, MixStreamRegion region, Map<String, OnLineMicInfo> onLineMicInfos, Map<String, TimedLayerId> snapshotInfo, HashMap<String, Map<String, JSONObject>> extraInfoHashMap, InfoProvider infoProvider, int scene, Map<String, Integer> priorityMap) throws JSONException {
        if (uid == null) {
            return;
        }
        int contentType = 0;
        if (mappingStreamId == null) {
            mappingStreamId = "";
        }
        if (region != null) {
            extra.put("w", roundToFourDigits(region.width));
            extra.put("h", roundToFourDigits(region.height));
            extra.put("x", roundToFourDigits(region.positionX));
            extra.put("y", roundToFourDigits(region.positionY));
        }
        extra.put("stream_id", mappingStreamId);
        // The content type comes from the online mic info keyed by stream id. A key mapped to null
        // leaves it at 0.
        if (onLineMicInfos != null && onLineMicInfos.containsKey(mappingStreamId)) {
            OnLineMicInfo micInfo = onLineMicInfos.get(mappingStreamId);
            if (micInfo != null) {
                MicPositionInfo micPositionInfo = micInfo.getMicPositionData();
                if (micPositionInfo != null) {
                    extra.put("content_type", micPositionInfo.getContentType());
                    contentType = micPositionInfo.getContentType();
                }
            } else {
                contentType = 0;
            }
        }
        // In circle-and-fixed mode with content type 1, the grid is identified by stream id
        // instead of uid and no snapshot fields are added. The extra info lookup below uses the
        // same key.
        if (isCircleAndFixedLayoutMode && contentType == 1) {
            extra.put("uid_str", mappingStreamId);
        } else {
            extra.put("uid_str", uid);
            if (snapshotInfo != null) {
                // This cast requires the snapshot map to be a HashMap at runtime.
                HashMap<String, TimedLayerId> snapshotMap = (HashMap<String, TimedLayerId>) snapshotInfo;
                if (snapshotMap.containsKey(uid)) {
                    TimedLayerId info = snapshotMap.get(uid);
                    if (info != null) {
                        extra.put("u_type", info.layerId);
                        extra.put("cid", String.valueOf(info.timestamp));
                    }
                }
            }
        }
        JSONObject bi = MapUtils.extractKeyValues(isCircleAndFixedLayoutMode && contentType == 1 ? mappingStreamId : uid, extraInfoHashMap);
        // Avatar data is added when the avatar setting is on, a provider exists and the scene is
        // not 2. The avatar is always looked up by uid, and the extra object is created if the
        // lookup found none.
        if (MultiGuestAvatarConfigSetting.INSTANCE.getValue().enable && infoProvider != null && scene != 2) {
            if (bi == null) {
                bi = new JSONObject();
            }
            JSONObject avatar = new JSONObject();
            long user_avatar = infoProvider.getAvatarId(uid);
            // With the precision setting on, a non-positive avatar id is skipped. Otherwise it is
            // written as a string, even when it is 0.
            if (LinkMicSEIPrecisionSetting.INSTANCE.enable() && user_avatar <= 0) {
                // 该uid下无avatar，不put avatar字段
            } else {
                avatar.put("avatar_id", String.valueOf(user_avatar));
                bi.put("avatar", avatar);
            }
        }
        if (bi != null) {
            // An empty extra object is dropped only when the precision setting is on.
            if (!LinkMicSEIPrecisionSetting.INSTANCE.enable() || bi.length() > 0) {
                extra.put("extra", bi);
            } else {
                // 该uid下无任何扩展信息，不put extra字段
            }
        }
        int talk = infoProvider == null ? 0 : infoProvider.getTalkVolume(uid);
        // A positive volume takes talk from the provider. A zero or negative volume, or no
        // provider at all, takes it from the region flag instead.
        if (talk > 0) {
            if (!LivesdkMultiguestOptimizeLinkmicSeiSetting.INSTANCE.enable(scene)) {
                extra.put("talk_volume", talk);
            }
            extra.put("talk", infoProvider.isTalking(uid) ? 1 : 0);
            extra.put("online_user_state", infoProvider.getOnlineUserState(uid));
        } else {
            if (!LivesdkMultiguestOptimizeLinkmicSeiSetting.INSTANCE.enable(scene)) {
                extra.put("talk_volume", 0);
            }
            extra.put("talk", (region == null || !region.talking) ? 0 : 1);
            extra.put("online_user_state", infoProvider == null ? 0 : infoProvider.getOnlineUserState(uid));
        }
        // audio_occupied is 1 only for status 3 or 4, and 0 when there is no provider.
        boolean occupied = true;
        if (infoProvider != null) {
            int status = infoProvider.getAudioStatus(uid);
            if (status != 3 && status != 4) {
                occupied = false;
            }
            extra.put("audio_occupied", occupied ? 1 : 0);
        } else {
            extra.put("audio_occupied", 0);
        }
        // Unlike the 0/1 form in the legacy builder, these are booleans. In scene 2, mute_v always
        // uses the region flag.
        extra.put("mute_a", infoProvider != null ? infoProvider.isAudioMuted(uid) : region != null && region.muteAudio);
        extra.put("mute_v", infoProvider != null && scene != 2 ? infoProvider.isVideoMuted(uid) : region != null && region.muteVideo);
        // Priority is written only when both maps are present. The stream-id key wins over the
        // uid; for example, {streamA: 2, uidA: 5} gives p = 2.
        if (onLineMicInfos != null && priorityMap != null) {
            if (priorityMap.containsKey(mappingStreamId)) {
                extra.put("p", priorityMap.get(mappingStreamId));
            } else if (priorityMap.containsKey(uid)) {
                extra.put("p", priorityMap.get(uid));
            }
        }
    }
}
