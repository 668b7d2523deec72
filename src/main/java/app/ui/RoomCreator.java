/*
 * Builds and sends the create-room request for a host going live, and prepares related client
 * state. createRoom2 opens the shared RoomRequestOptimizer gate and calls createRoomInternal with
 * attempt 0. createRoomInternal flattens a RoomCreateParams into a string map, picks the normal or
 * replay endpoint, and subscribes through IoMainSchedulerTransformer. It then registers the
 * subscription with the optimizer and hands it a delayed runnable. configureRoomType and
 * fillOwnerInfo are standalone helpers for the effect-surface store and a returned Room, and
 * reportCreateRoomPath logs the outcome event.
 */
package app.ui;

import Y.ARunnableS27S1200000_26;
import Y.AfS152S0200000_20;
import Y.AfS158S0200000_26;
import Y.AkS468S0100000_20;

import android.graphics.Point;
import android.text.TextUtils;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.broadcast.api.log.BroadcastTimeLog;
import com.bytedance.android.live.dynamicstrategy.IEPIStrategyService;
import com.bytedance.android.live.network.response.StartLiveResponse;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.broadcast.setting.TTLHVideoResolutionPortraitSettings;
import com.bytedance.android.livesdk.chatroom.api.RoomRetrofitApi;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCreateRoomRequestOptSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDonationOptSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostAiGeneratedToggleSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostEnableNetControlSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostNetControlConfig;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSimulateAutoStartMessage;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSimulateRoomId;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSimulationEnable;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostTrimRoomSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionSubOnlyLongDurationPreviewDolphinSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.M2LEnableInitTimeCostOpt;
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHLiveABSettings;
import com.bytedance.android.livesdk.livesetting.game.TtliveGameEnableCategoryGearsSetting;
import com.bytedance.android.livesdk.livesetting.other.LiveAnchorAdaptStrategyAddParamsSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdk.utils.LiveAppBundleUtils;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomCreateUserInfo;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.android.livesdkapi.host.LiveDispatchConfig;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RoomCreator {
    public static final RoomCreator instance = new RoomCreator();

    /**
     * Maps the live mode to a room type: SCREEN_RECORD counts as a game room, AUDIO and LIVE_VOICE
     * as audio, and any other unlisted mode such as THIRD_PARTY as unknown. The type is used only
     * to set the shared videoRoom flag before the store is initialized.
     */
    public static void configureRoomType(LiveMode liveMode) {
        RoomType2 roomType2;
        switch (liveMode) {
            case VIDEO:
                roomType2 = RoomType2.ROOM_TYPE_VIDEO;
                break;
            case SCREEN_RECORD:
                roomType2 = RoomType2.ROOM_TYPE_GAME;
                break;
            case AUDIO:
            case LIVE_VOICE:
                roomType2 = RoomType2.ROOM_TYPE_AUDIO;
                break;
            default:
                roomType2 = RoomType2.ROOM_TYPE_UNKNOWN;
                break;
        }
        EffectSurfaceStore effectSurfaceStore = LiveConfigHolder2.config;
        // Only VIDEO sets this true; for example SCREEN_RECORD maps to ROOM_TYPE_GAME and leaves
        // it false.
        effectSurfaceStore.state.videoRoom = roomType2 == RoomType2.ROOM_TYPE_VIDEO;
        // The screen size in pixels from the host context is passed to initialize as width and
        // height.
        Point screenPoint = ScreenUtils11.getScreenPoint(DisplayUtils3.getHostContext());
        int i = screenPoint.x;
        int i2 = screenPoint.y;
        String abSettings = TTLHLiveABSettings.INSTANCE.value();
        // The init-time optimization flag needs both the setting and a video mode, so an audio
        // room gets false even with the setting on.
        boolean z = M2LEnableInitTimeCostOpt.INSTANCE.enabled() && LiveModeUtils.isVideo(liveMode);
        effectSurfaceStore.initialize(i, i2, abSettings, z, TTLHVideoResolutionPortraitSettings.anchorEverLinked());
    }

    /**
     * Gives a room without an owner the current user as its owner, after copying the fan club,
     * subscription and own-room details from the room's roomCreateUserInfo onto that user. Null
     * rooms and rooms that already have an owner are left alone.
     */
    public static void fillOwnerInfo(Room room) {
        User owner;
        if (room == null || room.getOwner() != null) {
            return;
        }
        if (!LiveHostTrimRoomSetting.INSTANCE.enable() && room.getOwner() != null) {
            return;
        }
        // The setters below act on the object returned here, which then becomes the room's owner.
        owner = UserService.getInstance().user().getCurrentUser();
        RoomCreateUserInfo roomCreateUserInfo = room.roomCreateUserInfo;
        // Each of the three details is copied only when present, so a missing one keeps whatever
        // the user object already holds.
        if (roomCreateUserInfo != null) {
            User.FansClubInfo fansClubInfo = roomCreateUserInfo.fansClubInfo;
            if (fansClubInfo != null) {
                owner.fansClubInfo = fansClubInfo;
            }
            SubscribeInfo subscribeInfo = roomCreateUserInfo.subscribeInfo;
            if (subscribeInfo != null) {
                owner.setSubscribeInfo(subscribeInfo);
            }
            User.OwnRoom ownRoom = room.roomCreateUserInfo.ownRoom;
            if (ownRoom != null) {
                owner.setOwnRoom(ownRoom);
            }
        }
        room.setOwner(owner);
    }

    /**
     * Starts attempt 0 unless the request optimization is enabled and its gate is already open; in
     * that case a request cycle counts as running and the call does nothing. The gate must be
     * opened first because createRoomInternal returns at once when it is closed.
     */
    public final void createRoom2(RoomCreateParams roomCreateParams, String str) {
        if (!LiveCreateRoomRequestOptSetting.INSTANCE.isEnable() || !RoomRequestOptimizer.preconnectGate.isOpen()) {
            RoomRequestOptimizer.preconnectGate.setOpen(true);
            createRoomInternal(roomCreateParams, str, 0);
        }
    }

    /**
     * Runs attempt i of the create-room request, where i is 0 on the first call and is sent as
     * retry_auto when positive. It stops when the gate is closed or i exceeds 30, so attempts 0
     * through 30 can run. Every other path sends a request and schedules a follow-up runnable
     * through the optimizer.
     */
    public final void createRoomInternal(RoomCreateParams roomCreateParams, String str, int i) {
        RoomRequestOptimizer roomRequestOptimizer = RoomRequestOptimizer.instance;
        if (!RoomRequestOptimizer.preconnectGate.isOpen() || i > 30) {
            // reset does nothing while the optimization setting is off, so in that case only the
            // return takes effect.
            roomRequestOptimizer.reset();
            return;
        }
        // When host network control is on, the room-creation scene config is logged as JSON and
        // registered with the host network layer under its own scene name. A missing config skips
        // the registration.
        if (LiveHostEnableNetControlSetting.INSTANCE.enable()) {
            Logger26.info("HostNetCtrl", "create room");
            LiveDispatchConfig configByScene = LiveHostNetControlConfig.INSTANCE.getConfigByScene("biz_live_broadcast_create_room");
            if (configByScene != null) {
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("create room: ");
                newBuilder.append(GsonProtectorUtils.toJson(GsonHolder3.gson(), configByScene));
                Logger26.info("HostNetCtrl", StringBuilderUtils.build(newBuilder));
                IHostNetwork iHostNetwork = ServiceLocator26.getService(IHostNetwork.class);
                iHostNetwork.registerNetworkControl(configByScene.getSceneName(), configByScene);
            }
        }
        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        newBuilder2.append("thread: ");
        newBuilder2.append(ViewUtils5.currentThread().getName());
        Logger26.info("LiveCreateRoomOptHelper", StringBuilderUtils.build(newBuilder2));
        LiveAppBundleUtils.ensurePluginAvailable(PluginName.QUIC);
        String str2 = "";
        // The decoration goes into deco_list only when donation optimization is off and a
        // decoration is set; otherwise deco_list is sent empty.
        if (!LiveDonationOptSetting.INSTANCE.enable() && roomCreateParams.roomDecoration != null) {
            // Builds a one-element array holding the id as a string, the content, fixed type 3,
            // position -1,-1 and the display size in dp. A JSONException leaves deco_list empty
            // instead of failing the request.
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("id", String.valueOf(roomCreateParams.roomDecoration.id));
                jSONObject.put("content", roomCreateParams.roomDecoration.content);
                jSONObject.put("type", 3);
                jSONObject.put("x", -1);
                jSONObject.put("y", -1);
                jSONObject.put("w", ViewVisibility4.getDpWidth(DisplayUtils3.getHostContext()));
                jSONObject.put("h", ViewVisibility4.getDpHeight(DisplayUtils3.getHostContext()));
                jSONArray.put(jSONObject);
                str2 = jSONArray.toString();
            } catch (JSONException unused) {
            }
        }
        PreviewCoverManager.buttonText = roomCreateParams.title;
        // Values added through the builder land in builder.params, which later steps write to
        // directly; every value is a string.
        RoomParamsBuilder2 builder = new RoomParamsBuilder2(0);
        // Booleans such as gen_replay go out as true or false, while several later flags are sent
        // as 1 or 0.
        builder.put("gen_replay", String.valueOf(roomCreateParams.genReplay));
        builder.put("gift_auth", String.valueOf(roomCreateParams.giftAuth));
        builder.put("chat_auth", String.valueOf(roomCreateParams.chatAuth));
        builder.put("optout_gift_gallery", String.valueOf(roomCreateParams.optOutGiftGallery));
        builder.put("chat_sub_only_auth", String.valueOf(roomCreateParams.chatSubOnlyAuth));
        builder.put("transaction_history", String.valueOf(roomCreateParams.transactionHistory));
        builder.put("shopping_ranking", String.valueOf(roomCreateParams.shoppingRanking));
        builder.put("title", roomCreateParams.title);
        builder.put("cover_uri", roomCreateParams.coverUri);
        builder.put("game", "");
        int i2 = roomCreateParams.tags;
        // A tags value of -1 is sent as an empty string; any other value is sent as its number.
        builder.put("tags", i2 != -1 ? String.valueOf(i2) : "");
        builder.put("live_agreement", String.valueOf(0));
        builder.put("deco_list", str2);
        builder.put("has_commerce_goods", String.valueOf(false));
        builder.put("hashtag_id", String.valueOf(roomCreateParams.hashtagId));
        builder.put("live_sub_only", String.valueOf(roomCreateParams.liveSubOnly));
        builder.put("disable_preview_sub_only", String.valueOf(roomCreateParams.disablePreviewSubOnly));
        // starCommentConfig is dereferenced here with no null check, so callers must set it.
        builder.put("star_comment_switch", String.valueOf(roomCreateParams.starCommentConfig.starCommentSwitch));
        builder.put("grant_group", String.valueOf(roomCreateParams.starCommentConfig.grantGroup));
        builder.put("grant_level", String.valueOf(roomCreateParams.starCommentConfig.grantLevel));
        builder.put("star_comment_qualification", String.valueOf(roomCreateParams.starCommentConfig.starCommentQualification));
        builder.put("live_sub_only_use_music", String.valueOf(roomCreateParams.liveSubOnlyUseMusic));
        HashMap<String, String> params = builder.params;
        // allow_preview_duration_exp is 0 when long preview is disabled. Otherwise it is 1 when
        // preview duration is allowed and 2 when not.
        int previewDuration = roomCreateParams.allowPreviewDuration ? 1 : 2;
        params.put("allow_preview_duration_exp", String.valueOf(!LiveSubscriptionSubOnlyLongDurationPreviewDolphinSetting.getEnableLongPreview() ? 0 : previewDuration));
        long j = roomCreateParams.subOnlyTier;
        // Negative tier and month values leave these keys out, while 0 is sent.
        if (j >= 0) {
            params.put("live_sub_only_tier", String.valueOf(j));
        }
        long j2 = roomCreateParams.subOnlyMonth;
        if (j2 >= 0) {
            params.put("live_sub_only_month", String.valueOf(j2));
        }
        LiveMode liveMode = roomCreateParams.liveMode;
        // Only one mode branch runs, and modes not listed add no mode keys. For VIDEO, the
        // overwrite_push_base keys are sent only when pushParams is set.
        if (liveMode == LiveMode.VIDEO) {
            params.put("probe_recommend_resolution", String.valueOf(roomCreateParams.probeRecommendResolution));
            params.put("is_user_select", String.valueOf(roomCreateParams.isUserSelect));
            VideoQualityResult videoQualityResult = roomCreateParams.pushParams;
            if (videoQualityResult != null) {
                params.put("overwrite_push_base_parameter", String.valueOf(videoQualityResult.parameter));
                params.put("overwrite_push_base_default_bit_rate", String.valueOf(roomCreateParams.pushParams.defaultBitRate));
                params.put("overwrite_push_base_max_bit_rate", String.valueOf(roomCreateParams.pushParams.maxBitrate));
                params.put("overwrite_push_base_min_bit_rate", String.valueOf(roomCreateParams.pushParams.minBitRate));
                params.put("overwrite_push_base_resolution", String.valueOf(roomCreateParams.pushParams.resolution()));
            }
        } else if (liveMode == LiveMode.AUDIO) {
            params.put("live_audio", String.valueOf(1));
        } else if (liveMode == LiveMode.LIVE_VOICE) {
            params.put("live_voice", String.valueOf(1));
        } else if (liveMode == LiveMode.THIRD_PARTY) {
            params.put("third_party", String.valueOf(1));
        } else if (liveMode == LiveMode.SCREEN_RECORD) {
            // Screen recording also fixes live_room_mode to 4 and sends sdk_key only when it is
            // non-empty.
            params.put("screen_shot", String.valueOf(1));
            params.put("live_room_mode", String.valueOf(4));
            params.put("orientation", String.valueOf(roomCreateParams.orientation));
            if (!TextUtils.isEmpty(roomCreateParams.sdkKey)) {
                params.put("sdk_key", roomCreateParams.sdkKey);
            }
        }
        long j3 = roomCreateParams.gameTagId;
        // A gameTagId of 0 is treated as unset and omitted.
        if (j3 != 0) {
            params.put("game_tag_id", String.valueOf(j3));
        }
        params.put("ecom_bc_toggle", String.valueOf(roomCreateParams.ecomBcToggle));
        params.put("open_commercial_content_toggle", String.valueOf(roomCreateParams.commercialContentToggle.openCommercialContentToggle));
        params.put("commercial_content_promote_myself", String.valueOf(roomCreateParams.commercialContentToggle.promoteMyself));
        params.put("commercial_content_promote_third_party", String.valueOf(roomCreateParams.commercialContentToggle.promoteThirdParty));
        // Inverted: holdLivingRoom true sends 0, false sends 1.
        params.put("hold_living_room", String.valueOf(!roomCreateParams.holdLivingRoom ? 1 : 0));
        params.put("event_id", String.valueOf(roomCreateParams.eventId));
        params.put("mobile_binded", String.valueOf(roomCreateParams.mobileBinded ? 1 : 0));
        params.put("mobile_validated", String.valueOf(roomCreateParams.mobileValidated ? 1 : 0));
        params.put("screenshot_cover_status", String.valueOf(roomCreateParams.screenshotCoverStatus));
        params.put("age_restricted", String.valueOf(roomCreateParams.ageRestricted));
        params.put("create_source", String.valueOf(roomCreateParams.createSource));
        if (!TextUtils.isEmpty(roomCreateParams.createSourceDetail)) {
            params.put("create_source_detail", String.valueOf(roomCreateParams.createSourceDetail));
        }
        // These moderation settings send 1 for on and 2 for off, not 1 and 0.
        params.put("spam_comments", String.valueOf(SettingsHolder9.spamCommentsSetting.get().booleanValue() ? 1 : 2));
        params.put("chat_l_2", String.valueOf(SettingsHolder9.chatLevel2Setting.get().booleanValue() ? 1 : 2));
        params.put("community_flagged_chat_auth", String.valueOf(SettingsHolder9.communityFlaggedChatAuthSetting.get().booleanValue() ? 1 : 2));
        params.put("community_flagged_chat_review_auth", String.valueOf(SettingsHolder9.communityFlaggedChatReviewAuthSetting.get().booleanValue() ? 1 : 2));
        params.put("enigma_whisper", SettingsHolder9.enigmaWhisperSetting.get().booleanValue() ? "1" : "2");
        params.put("caption", String.valueOf(roomCreateParams.caption));
        params.put("group_chat_id", String.valueOf(roomCreateParams.groupChatId));
        // 1 when liveStrategyIsHttpDnsNotReady(1) returns true, else 0.
        params.put("enable_http_dns", String.valueOf(ServiceLocator26.getService(IHostAction.class).liveStrategyIsHttpDnsNotReady(1) ? 1 : 0));
        params.put("mute_duration", String.valueOf(ServiceLocator26.getService(IUserManageService.class).getMuteDuration()));
        // A null preference value counts as on (1). Any exception while reading it is logged and
        // also falls back to 1, so comment_tray_switch is sent on every path.
        try {
            Preference<Boolean> commentTraySwitch = SettingsHolder9.commentTraySwitchSetting;
            params.put("comment_tray_switch", String.valueOf(commentTraySwitch.value() == null || ((Boolean) commentTraySwitch.value()).booleanValue() ? 1 : 2));
        } catch (Exception e) {
            ViewUtils5.logException(e);
            params.put("comment_tray_switch", "1");
        }
        // epi_features is added only when buildStrategyParams returns a non-null string from the
        // anchor features that the strategy service filled in.
        if (LiveAnchorAdaptStrategyAddParamsSetting.INSTANCE.getValue()) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("user_type", "anchor");
            hashMap.put("anchor_anr_opt", "1");
            ServiceLocator26.getService(IEPIStrategyService.class).fillUploadFeatures(hashMap, "create_room");
            List<Long> recordedIds = RoomStatsCollector.recordedIds;
            String buildStrategyParams = RoomStatsCollector.buildStrategyParams(hashMap, null);
            if (buildStrategyParams != null) {
                params.put("epi_features", buildStrategyParams);
            }
        }
        // One timestamp serves both the request and the room_create_start time log, so the two
        // match.
        String valueOf = String.valueOf(System.currentTimeMillis());
        params.put("timestamp", valueOf);
        // str is the caller's source tag, which is also handed to the follow-up runnable below.
        params.put("tmp_method_from", str);
        if (i > 0) {
            params.put("retry_auto", String.valueOf(i));
        }
        if (LiveHostAiGeneratedToggleSetting.INSTANCE.enable()) {
            Preference preference = DarkDetectFlag.aigcSelfDisclosureSwitch;
            // When the stored value is null, false is sent.
            params.put("aigc_self_disclosure_switch", preference.value() != null ? preference.value().toString() : Boolean.toString(false));
        }
        // account_level_age_restricted is 4 when audience control is on, otherwise 0.
        if (ServiceLocator26.getService(IHostAction.class).getAudienceControlStatus()) {
            params.put("account_level_age_restricted", "4");
        } else {
            params.put("account_level_age_restricted", "0");
        }
        int i3 = roomCreateParams.visibleScopeType;
        if (i3 != -1) {
            params.put("visible_scope_type", String.valueOf(i3));
        }
        params.put("multi_guest_group_chat_auto_approve", String.valueOf(roomCreateParams.multiGuestAutoApprove));
        // Encrypted coordinates are sent as given and only when the location setting is on;
        // is_gps_enabled is sent either way as true or false.
        if (HostAddLocationSetting.INSTANCE.enable()) {
            params.put("encrypted_latitude", roomCreateParams.encryptedLatitude);
            params.put("encrypted_longitude", roomCreateParams.encryptedLongitude);
        }
        params.put("is_gps_enabled", String.valueOf(roomCreateParams.gpsEnabled));
        BroadcastTimeLog.logTime("room_create_start", valueOf);
        // comment_reply_switch (1 on, 2 off) is sent only when the user holds the permission.
        if (((Boolean) GsonHolder4.getInstance().getHasPermission().getValue()).booleanValue()) {
            params.put("comment_reply_switch", ((Boolean) GsonHolder4.getInstance().getSwitchStateFlow().getValue()).booleanValue() ? "1" : "2");
        }
        // game_bitrate_type needs both the category-gears setting and SCREEN_RECORD mode.
        if (TtliveGameEnableCategoryGearsSetting.INSTANCE.isEnable() && roomCreateParams.liveMode == LiveMode.SCREEN_RECORD) {
            params.put("game_bitrate_type", GearConverter.getInstance().getValue());
        }
        // The normal request is built first; the simulation branch below may replace it.
        Observable4<StartLiveResponse<Room>> createRoom = ((RoomRetrofitApi) ServiceLocator12.getInstance().getService(RoomRetrofitApi.class)).createRoom(params);
        // Simulated rooms are created through the replay endpoint instead
        if (LiveHostSimulationEnable.enable()) {
            String uri;
            // The simulated room id comes from the setting and falls back to the stored preference
            // when the setting is empty. With no id from either, the normal request is kept.
            if (TextUtils.isEmpty(LiveHostSimulateRoomId.value())) {
                uri = DarkDetectFlag.simulationRoomIdPref.get();
            } else {
                uri = LiveHostSimulateRoomId.value();
            }
            if (!TextUtils.isEmpty(uri)) {
                // These two keys are put before the replay request is built from the same map.
                params.put("simulation_room_id", uri);
                params.put("simulation_auto_start_message", String.valueOf(LiveHostSimulateAutoStartMessage.value()));
                createRoom = ((RoomRetrofitApi) ServiceLocator12.getInstance().getService(RoomRetrofitApi.class)).createRoomReplay(params);
            }
        }
        // Subscribing starts the request. The callbacks get this creator, and the doOnNext and
        // result callbacks also get the params. The returned subscription is what the optimizer
        // can track.
        RequestSubscription disposable = createRoom.doOnSubscribe(new AkS468S0100000_20(this, 3)).doOnNext(new AfS152S0200000_20(this, roomCreateParams, 1)).compose(new IoMainSchedulerTransformer<>()).subscribe(new AfS158S0200000_26(this, roomCreateParams, 18), new AfS158S0200000_26(this, roomCreateParams, 19));
        RoomRequestOptimizer roomRequestOptimizer2 = RoomRequestOptimizer.instance;
        // Adding under the optimizer's lock keeps this from interleaving with reset, a
        // synchronized method that clears the same bag. With the setting off, the subscription is
        // not tracked there.
        synchronized (roomRequestOptimizer2) {
            if (LiveCreateRoomRequestOptSetting.INSTANCE.isEnable()) {
                RoomRequestOptimizer.disposableBag.add(disposable);
            }
        }
        // The subscription is also stored as the current value of CreateRoomOptHelper.
        CreateRoomOptHelper.INSTANCE.setValue((Disposable8) disposable);
        // postRequest queues this runnable, which carries the creator, the tag and the params, 3
        // seconds later and replaces anything already queued. It does so only when the
        // optimization is enabled and the gate is open.
        roomRequestOptimizer.postRequest(new ARunnableS27S1200000_26(this, str, roomCreateParams, 6));
    }

    /**
     * Logs the create-room path event at the SAMPLE_100 rate. A null liveMode logs an empty
     * live_mode, and z selects oneTab or normal for enter_from. i is logged as is_success and str
     * as error, while is_smooth and is_continue are fixed values.
     */
    public static void reportCreateRoomPath(LiveMode liveMode, boolean z, int i, String str) {
        String str2;
        if (liveMode != null) {
            str2 = liveMode.logStreamingType;
        } else {
            str2 = "";
        }
        EventLogBuilder createEventWithSample = LiveEventFactory.createEventWithSample("livesdk_broadcast_path_get_room_create", LiveLogSampleConfigSetting.getSAMPLE_100());
        createEventWithSample.setChannelGlobals();
        // putValue takes the value first and the key second.
        createEventWithSample.putValue(z ? "oneTab" : "normal", "enter_from");
        createEventWithSample.putValue(str2, "live_mode");
        createEventWithSample.putValue(i, "is_success");
        createEventWithSample.putValue("normal", "is_smooth");
        createEventWithSample.putValue(0, "is_continue");
        createEventWithSample.putValue(str, "error");
        createEventWithSample.logEvent();
    }
}
