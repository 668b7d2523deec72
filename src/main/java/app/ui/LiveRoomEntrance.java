/*
 * Opens the live room screen from an EnterRoomConfig, picking one of two near-identical flows by a
 * flag read once at class load. Each flow boosts host performance, checks and reports config
 * validity, and stops early with false when there is no network or the user is in minor mode.
 * Otherwise it fills launch parameters (a Bundle in debug, an Intent for LivePlayActivity
 * otherwise), reuses or pre-pulls a player tag, sets pad flags, starts the activity and returns
 * true. The new flow launches through LivePlayLauncher and skips pre-pull and the room link pull
 * whenever hangout is enabled. The old flow launches through LivePlayRootManager and skips them
 * only when its optOnline is also set.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.android.live.livepullstream.api.IPullStreamService;
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService;
import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabPerfOpt;
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting;
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedTopliveTabEntranceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestCentralizedEntranceStyleSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveTopTabSwitch;
import com.bytedance.android.livesdk.livesetting.performance.LiveViewTreeOptSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveBoostWatchTaskSchedule;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveViewPagerOnMeasureOptSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.previewlive.LiveCardSmoothFrameSetting;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;
import com.bytedance.android.livesdkapi.session.Event;
import com.bytedance.android.performanhtune.IPTFService;
import com.bytedance.common.jato.JatoXL;
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.LivePlayActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一跳转room页
 */
public final class LiveRoomEntrance {
    /**
     * Shared instance created in the static initializer; the entry methods shown are all static
     * and do not read it.
     */
    public static final LiveRoomEntrance INSTANCE;
    /**
     * Read once when the class loads, so a later change to the setting is not seen by enterRoom
     * until the class is loaded again.
     */
    public static final boolean archOptEnabled;

    static {
        INSTANCE = new LiveRoomEntrance();
        archOptEnabled = TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.isArchOpt();
    }

    /**
     * 新架构的直播间跳转
     */
    @SuppressWarnings("unchecked")
    private static boolean enterRoomWithNewArch(Context ctx, EnterRoomConfig config) {
        // 没传 enterFromMerge 字段时打 Log
        if (TextUtils.isEmpty(config.mRoomsData.enterFromMerge) && config.mLogData.openFromSchema != null) {
            // The condition also needs openFromSchema to be non-null, so entries that did not come
            // from a schema are not logged here even without enterFromMerge.
            EventLogBuilder log = LiveEventFactory.createEvent("livesdk_schema_enter_room");
            log.putValue("without_enterFromMerge", "process_status");
            log.send();
        }

        LiveOuterServiceHelper.showLiveEntry();
        // 进入直播间时，通知宿主应用做一些性能优化
        ServiceLocator.get(IHostPerformanceOpt.class).boostPerformance(5000L);
        // Requests a 1000 ms GC block on top of the 5000 ms host boost above.
        JatoXL.requestBlockGc(1000L);
        ServiceLocator.get(IPTFService.class).reportEvent(PreviewCardEvent.ENTER_INNER_FLOW_ROOM);

        // A pending VOD flag is consumed once: it is cleared before BIZ_VOD_START_PLAY is
        // dispatched, so a later entry does not dispatch it again.
        if (LiveVodState.isVodFlagSet()) {
            LiveVodState.vodFlag = false;
            BizDispatcher.defaultDispatcher.dispatch(BizType.BIZ_VOD_START_PLAY);
        }

        // With the boost setting on, boostWatchTasks runs as a PTFTask through queryLatency;
        // otherwise every pending id in TaskIdHolder is cancelled on the main handler.
        if (LiveBoostWatchTaskSchedule.INSTANCE.enable()) {
            ServiceLocator.get(IPTFService.class).queryLatency(new PTFTask(
                    "live_inner_flow_boost_watch",
                    null,
                    LiveRoomEntrance::boostWatchTasks
            ));
        } else {
            Handler handler = MainHandlerProvider3.getHandler();
            CopyOnWriteArrayList<Integer> taskIds = TaskIdHolder.ids;
            ViewUtils5.postToHandler(handler, LiveRoomEntrance::cancelBoostWatchTasks);
        }

        // Broadcast values are wiped first and then refilled for a viewer (is_anchor false) of
        // this room, so values left from an earlier room do not linger.
        BroadcastCleaner.clear();
        BroadcastCleaner.put("is_anchor", "false");
        BroadcastCleaner.put("room_id", String.valueOf(config.mRoomsData.roomId));

        boolean islocalTest = ServiceLocator.get(IHostAppContext.class).isOffline();

        // 检查 enterfrommerge
        // from 为空或者roomID 为0时，属于直播间打开异常
        EnterRoomConfig.RoomsData roomsData = config.mRoomsData;
        // A config counts as usable if its room id is neither 0 nor -1, or its user id is
        // non-empty and not "0". configStatus 0 means usable with enterFromMerge present; 1 means
        // a check failed, reported with status 2 (id present, enterFromMerge empty) or status 1
        // (no usable id). Example: roomId -1 with userId "42" passes the id check, and an empty
        // enterFromMerge then gives status 2.
        long roomId = roomsData.roomId;
        String userId = roomsData.userId;
        int configStatus;
        if ((roomId != 0L && roomId != -1L) ||
                (!StringUtils7.isEmpty(userId) && !StringUtils7.textEquals(userId, "0"))) {
            if (!StringUtils7.isEmpty(config.mRoomsData.enterFromMerge)) {
                configStatus = 0;
            } else {
                JSONObject configParams = new JSONObject();
                try {
                    configParams.put("enter_from_merge", config.mRoomsData.enterFromMerge);
                    configParams.put("enter_method", config.mRoomsData.enterMethod);
                    configParams.put("status", 2);
                    EventReporter36.report("ttlive_live_config_check", configParams, null, null);
                } catch (JSONException jsonException) {
                    // A JSON failure only loses the report; configStatus is still set to 1 and the
                    // schema report still runs.
                    ViewUtils5.logError(jsonException);
                }
                configStatus = 1;
                LivePlayLauncher.reportSchemaEnter(config, "try_enter_without_rid");
            }
        } else {
            JSONObject configParams = new JSONObject();
            try {
                configParams.put("enter_from_merge", config.mRoomsData.enterFromMerge);
                configParams.put("enter_method", config.mRoomsData.enterMethod);
                configParams.put("status", 1);
                EventReporter36.report("ttlive_live_config_check", configParams, null, null);
            } catch (JSONException jsonException) {
                ViewUtils5.logError(jsonException);
            }
            configStatus = 1;
            LivePlayLauncher.reportSchemaEnter(config, "try_enter_without_rid");
        }

        // 如果是 offline 直接 toast 报错
        if (islocalTest && configStatus != 0) {
            // Only offline builds show this toast; online, a failed check is reported but entry
            // carries on.
            ToastUtils.showText("Fail,Please check your EnterRoomConfig");
        }

        // Push entries log a step on each side of the activity start; the matching after_start
        // step is logged near the end.
        if (TextUtils.equals("push", config.mRoomsData.enterFromMerge)) {
            ((LiveAppConfig) LivePlayLauncher.getAppConfig()).logStep("before_start_live_play_activity");
        }

        InstanceHolder<RoomSessionManager> sessionManagerHolder = RoomSessionManager.holder;
        // The config is bound to the store before any early return, so it stays bound even when
        // entry stops for no network or minor mode.
        LiveRoomStore.get().bindEnterRoomConfig(config);

        // 创建直间 Activity
        boolean connected;
        try {
            // Any exception from the network check is treated as offline.
            connected = NetworkMonitor.monitor.isConnected();
        } catch (Exception e) {
            // ignore
            connected = false;
        }
        if (!connected) {
            // Without a network the user sees a toast and no activity starts, but the boost,
            // broadcast and store binding above have already run.
            ToastUtils.showRes(R.string.uxs);
            return false;
        }

        // In the bottom live tab with resource release on, nothing is done here; otherwise, on
        // devices not classed as low-end, recommend requests are switched off on the main thread.
        if (ServiceLocator.get(IHostAppContext.class).isInBottomLiveTab()
                && BottomLiveTabPerfOpt.INSTANCE.invoke().getOptResourceRelease()) {
            // ignore
        } else if (!DevicePerformance.INSTANCE.isLowEndDevice()) {
            MainThreadPoster6.post(() -> LiveRecommendServiceProvider.getService().setRecommendReqStatus(false));
        }
        EnterRoomSession entrance = RoomConfigHolder2.holder;
        entrance.getSession().sendEvent(new Event("create_live_play_activity", 2817, ApiCallType.BussinessApiCall));
        // The session's own config, not the argument, supplies enterMethod for the minor-mode
        // report below.
        EnterRoomConfig tmpRoomConfig = entrance.getSession().mEnterRoomConfig;

        // Reports the blocked entry to the monitor and the link session with code 0x8b00, then
        // returns false before any launch parameters are built.
        if (UserUtils.isRestricted() || UserUtils.isPending()) {
            // 青少年模式下限制直播间访问
            HashMap<String, String> params = new HashMap<>();
            String enterMethod = tmpRoomConfig.mRoomsData.enterMethod;
            params.put("enter_from_merge", enterMethod);
            params.put("enter_method", enterMethod);
            MinorProtectionMonitor.INSTANCE.report(1, "ttlive_minor_mode_live", params);
            EnterRoomLinkSession minorSession = entrance.getSession();
            Event minorEvent = new Event("ttlive_minor_mode_live", 0x8b00, ApiCallType.SdkInterfaceCall);
            minorEvent.setDescription("is ftc mode , can not watch live");
            minorSession.sendEvent(minorEvent);
            return false;
        }

        Bundle bundle;
        LaunchParams liveIntent;
        long roomID = config.mRoomsData.roomId;
        LivePlayLauncher.lifecycleStartTime = roomID;
        LivePlayLauncher.enterRoomStartTime = System.currentTimeMillis();
        ServiceLocator.get(IHostAction.class).whetherChangeSAFStatus();
        // Debug builds collect parameters into a Bundle; otherwise they go into an Intent aimed at
        // LivePlayActivity. Everything below writes only through LaunchParams, so each put works
        // for either target.
        if (LiveDebugFlags.enabled) {
            bundle = new Bundle();
            liveIntent = new BundleLaunchParams(bundle);
        } else {
            liveIntent = new EnterRoomIntentWrapper(
                    new Intent(ctx, LivePlayActivity.class));
        }

        liveIntent.setRoomId(roomID);

        if (config.mRoomsData.fromClickTopLive) {
            liveIntent.putBoolean("from_toplive_click", true);
        }

        liveIntent.putBoolean("smooth_enter_room", config.mFeedCoverData.enterPreviewSmooth);
        liveIntent.putString("backurl", config.mRoomsData.getBackUrl());
        liveIntent.putString("back_router_schema", config.mRoomsData.getBackRouterSchema());

        // Push entries alone get the from_push extra and the landing page.
        if (TextUtils.equals("push", config.mRoomsData.enterFromMerge)) {
            liveIntent.putBoolean("from_push", true);
            liveIntent.setLandingPage(config.mRoomsData.landingPage);
        }

        liveIntent.putString("follow_status", config.mRoomsData.followStatus);
        liveIntent.putString("source_btm_token", config.mLogData.sourceBtmToken);
        liveIntent.putString("is_from_mg_toplive", config.mRoomsData.isFromMgTopLive);

        // backTabIndex must be non-null because the comparison unboxes it; negative values skip
        // the push tab extra.
        Integer tabIndex = config.mRoomsData.backTabIndex;
        if (tabIndex >= 0) {
            int defaultFlag = LiveConstantsHolder.DEFAULT_FLAG;
            liveIntent.putString("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", PushTabResolver.resolve(tabIndex));
        }

        // The extra flag is added only when the context is not an Activity, such as an application
        // context.
        if (!(ctx instanceof Activity)) {
            liveIntent.addFlags(268435456);
        }

        EnterRoomLinkSession linkSession = entrance.getSession();
        // The warm-up event is sent with has_warmed_up true before any player tag is looked up or
        // pre-pulled.
        Event warmUpEvent = new Event("warm_up_player", 2818, ApiCallType.SdkInterfaceCall);
        warmUpEvent.setDescription("room player warm up.");
        JSONObject warmUpParams = warmUpEvent.params;
        Event.putParam("has_warmed_up", String.valueOf(true), warmUpParams);
        linkSession.sendEvent(warmUpEvent);

        // When pre-pull is disabled, the stream data is replaced by a fresh StreamData holding
        // only that flag, so other stream fields set by the caller are dropped and the caller's
        // config object is changed.
        if (config.mStreamData.disablePrePullStream) {
            EnterRoomConfig.StreamData streamData = new EnterRoomConfig.StreamData();
            streamData.disablePrePullStream = true;
            config.mStreamData = streamData;
        }

        // All six conditions must hold; evaluation stops at the first false one, so
        // getLandingTabPosition runs only when the five checks before it pass. The result decides
        // whether pre-pull and the room link pull are skipped.
        boolean hangoutEnable = MultiGuestCentralizedEntranceStyleSetting.INSTANCE.hangoutEnable()
                && (LiveTopTabSwitch.isEnable()
                && !LiveViewTreeOptSetting.enableViewTreeOpt()
                && LiveInfeedSkylightEntranceSetting.matchEntrance(config)
                && LiveInfeedTopliveTabEntranceSetting.matchEntrance(config)
                && new LiveTopTabHelper().getLandingTabPosition(config) != 0);

        // 已有播放器 tag 时复用，否则预拉流
        String preTag = null;
        LiveWatcher watcher = DefaultHelperHolder.defaultHelper;
        // An existing tag for this room wins; otherwise pre-pull runs only with hangout off, so
        // with hangout on and no tag, preTag stays null and no player_tag extra is added.
        if (watcher.getTag(roomID) != null) {
            preTag = watcher.getTag(roomID);
        } else if (!hangoutEnable) {
            preTag = Live.getService().prePullStream(ctx, config, roomID);
        }
        if (preTag != null) {
            liveIntent.putString("player_tag", preTag);
            if (config.mFeedCoverData.enterPreviewSmooth) {
                // Frames are prepared early only for smooth preview entries with async prepare on,
                // and only when the player is found and either not on a SurfaceVideoView or the
                // card setting reports player source.
                if (LiveViewPagerOnMeasureOptSetting.INSTANCE.enablePrepareFrameAsync()) {
                    LivePlayer player = ServiceLocator.get(IPullStreamService.class).getPlayerManager().getPlayer(preTag);
                    if (player != null && (!(player.getVideoView() instanceof SurfaceVideoView) || LiveCardSmoothFrameSetting.INSTANCE.isPlayerSource())) {
                        player.prepareFrameAsync();
                    }
                }
            }
        }

        // Both flags are reset and then set by device type: a pad gives true and 1, any other
        // device false and 0.
        ExperimentFlag10.boolFlag.set(false);
        ExperimentFlag10.intFlag.set(0);
        if (!ServiceLocator.get(IHostPad.class).isPad()) {
            ExperimentFlag10.boolFlag.set(false);
            ExperimentFlag10.intFlag.set(0);
        } else {
            ExperimentFlag10.boolFlag.set(true);
            ExperimentFlag10.intFlag.set(1);
        }

        // 开始申请直播 Activity
        LivePlayLauncher.reportSchemaEnter(config, "ready_start_activity");
        // The activity start goes through LivePlayLauncher with the filled parameters; the room
        // link pull is posted to the main handler afterwards and skipped when hangout is on.
        LivePlayLauncher.startLivePlayActivity(ctx, liveIntent);
        if (!hangoutEnable) {
            ViewUtils5.postToHandler(MainHandlerProvider3.getHandler(),
                    () -> LiveRecommendServiceProvider.getService().pullCurrentRoomLink(ctx, roomID, config));
        }
        if (TextUtils.equals("push", config.mRoomsData.enterFromMerge)) {
            // For push entries the deep link tracker id goes into the app config log and into the
            // tracker, which is reset, given the id and flushed in that order.
            long tid = PluggableExtentionKt.pluggableSpi(IDeepLinkService.class).getTrackerId();
            ((LiveAppConfig) LivePlayLauncher.getAppConfig()).logValue("enter_deep_link_activity_v2", String.valueOf(tid));
            ((LiveAppConfig) LivePlayLauncher.getAppConfig()).logStep("after_start_live_play_activity");
            DeepLinkTracker tracker = HomeTabStyles.getTracker();
            tracker.reset();
            tracker.track(tid);
            tracker.flush();
        }
        // The logger hears of room entry only on this success path; both early returns skip it.
        ServiceLocator.get(ILoggerService.class).onEnterRoom();
        return true;
    }

    /**
     * Removes each id while iterating; a CopyOnWriteArrayList iterates over a snapshot, so removal
     * inside the loop does not throw and every id present at loop start is cancelled once.
     */
    private static void cancelBoostWatchTasks() {
        for (Integer taskId : TaskIdHolder.ids) {
            TaskIdHolder.ids.remove(taskId);
            BoostWatchTaskScheduler.INSTANCE.cancelTasks(taskId);
        }
    }

    /**
     * Runs as the PTFTask callback when the boost setting is on.
     */
    private static void boostWatchTasks() {
        BoostWatchTaskScheduler.INSTANCE.boost();
    }

    /**
     * Same steps as enterRoomWithNewArch, except that timings, schema reports and the activity
     * start go through LivePlayRootManager, the deep link service comes from ServiceManager, and
     * pre-pull and the room link pull are skipped only when both optOnline and hangoutEnable are
     * true.
     */
    private static boolean enterRoomWithOldArch(Context ctx, EnterRoomConfig config) {
        String logTag = LivePlayRootManager.TAG;

        // 没传 enterFromMerge 字段时打 Log
        if (TextUtils.isEmpty(config.mRoomsData.enterFromMerge) && config.mLogData.openFromSchema != null) {
            EventLogBuilder log = LiveEventFactory.createEvent("livesdk_schema_enter_room");
            log.putValue("without_enterFromMerge", "process_status");
            log.send();
        }

        LiveOuterServiceHelper.showLiveEntry();
        // 进入直播间时，通知宿主应用做一些性能优化
        ServiceLocator.get(IHostPerformanceOpt.class).boostPerformance(5000L);
        JatoXL.requestBlockGc(1000L);
        ServiceLocator.get(IPTFService.class).reportEvent(PreviewCardEvent.ENTER_INNER_FLOW_ROOM);

        // As in the new flow, the VOD flag is cleared before dispatch so it fires once.
        if (LiveVodState.isVodFlagSet()) {
            LiveVodState.vodFlag = false;
            BizDispatcher.defaultDispatcher.dispatch(BizType.BIZ_VOD_START_PLAY);
        }

        // Boosting runs through its own old-flow callbacks, which act the same as the new-flow
        // ones.
        if (LiveBoostWatchTaskSchedule.INSTANCE.enable()) {
            ServiceLocator.get(IPTFService.class).queryLatency(new PTFTask(
                    "live_inner_flow_boost_watch",
                    null,
                    LiveRoomEntrance::boostWatchTasksOldArch
            ));
        } else {
            Handler handler = MainHandlerProvider3.getHandler();
            CopyOnWriteArrayList<Integer> taskIds = TaskIdHolder.ids;
            ViewUtils5.postToHandler(handler, LiveRoomEntrance::cancelBoostWatchTasksOldArch);
        }

        BroadcastCleaner.clear();
        BroadcastCleaner.put("is_anchor", "false");
        BroadcastCleaner.put("room_id", String.valueOf(config.mRoomsData.roomId));

        // Only used below to decide whether a failed config check shows a toast.
        boolean islocalTest = ServiceLocator.get(IHostAppContext.class).isOffline();

        // 检查 enterfrommerge
        // from 为空或者roomID 为0时，属于直播间打开异常
        EnterRoomConfig.RoomsData roomsData = config.mRoomsData;
        long roomId = roomsData.roomId;
        String userId = roomsData.userId;
        int configStatus;
        // Same usability rule as the new flow: room id not 0 or -1, or user id non-empty and not
        // "0"; report status 2 means id present without enterFromMerge, status 1 means no usable
        // id.
        if ((roomId != 0L && roomId != -1L) ||
                (!StringUtils7.isEmpty(userId) && !StringUtils7.textEquals(userId, "0"))) {
            if (!StringUtils7.isEmpty(config.mRoomsData.enterFromMerge)) {
                configStatus = 0;
            } else {
                JSONObject configParams = new JSONObject();
                try {
                    configParams.put("enter_from_merge", config.mRoomsData.enterFromMerge);
                    configParams.put("enter_method", config.mRoomsData.enterMethod);
                    configParams.put("status", 2);
                    EventReporter36.report("ttlive_live_config_check", configParams, null, null);
                } catch (JSONException jsonException) {
                    ViewUtils5.logError(jsonException);
                }
                configStatus = 1;
                LivePlayRootManager.reportSchemaEnter(config, "try_enter_without_rid");
            }
        } else {
            JSONObject configParams = new JSONObject();
            try {
                configParams.put("enter_from_merge", config.mRoomsData.enterFromMerge);
                configParams.put("enter_method", config.mRoomsData.enterMethod);
                configParams.put("status", 1);
                EventReporter36.report("ttlive_live_config_check", configParams, null, null);
            } catch (JSONException jsonException) {
                ViewUtils5.logError(jsonException);
            }
            configStatus = 1;
            LivePlayRootManager.reportSchemaEnter(config, "try_enter_without_rid");
        }

        // 如果是 offline 直接 toast 报错
        if (islocalTest && configStatus != 0) {
            ToastUtils.showText("Fail,Please check your EnterRoomConfig");
        }

        if (TextUtils.equals("push", config.mRoomsData.enterFromMerge)) {
            ((LiveAppConfig) LivePlayRootManager.getAppConfig()).logStep("before_start_live_play_activity");
        }

        InstanceHolder<RoomSessionManager> sessionManagerHolder = RoomSessionManager.holder;
        // Bound before the network and minor-mode checks, so it stays bound when either stops
        // entry.
        LiveRoomStore.get().bindEnterRoomConfig(config);

        // 创建直间 Activity
        boolean connected;
        try {
            connected = NetworkMonitor.monitor.isConnected();
        } catch (Exception e) {
            // ignore
            connected = false;
        }
        // No network ends the old flow here with a toast and false, after the boost and broadcast
        // steps have run.
        if (!connected) {
            ToastUtils.showRes(R.string.uxs);
            return false;
        }

        if (ServiceLocator.get(IHostAppContext.class).isInBottomLiveTab()
                && BottomLiveTabPerfOpt.INSTANCE.invoke().getOptResourceRelease()) {
            // ignore
        } else if (!DevicePerformance.INSTANCE.isLowEndDevice()) {
            MainThreadPoster6.post(() -> LiveRecommendServiceProvider.getService().setRecommendReqStatus(false));
        }
        EnterRoomSession entrance = RoomConfigHolder2.holder;
        entrance.getSession().sendEvent(new Event("create_live_play_activity", 2817, ApiCallType.BussinessApiCall));
        EnterRoomConfig tmpRoomConfig = entrance.getSession().mEnterRoomConfig;

        // Minor-mode users are reported and blocked before any launch parameters are built; the
        // method returns false.
        if (UserUtils.isRestricted() || UserUtils.isPending()) {
            // 青少年模式下限制直播间访问
            HashMap<String, String> params = new HashMap<>();
            String enterMethod = tmpRoomConfig.mRoomsData.enterMethod;
            params.put("enter_from_merge", enterMethod);
            params.put("enter_method", enterMethod);
            MinorProtectionMonitor.INSTANCE.report(1, "ttlive_minor_mode_live", params);
            EnterRoomLinkSession minorSession = entrance.getSession();
            Event minorEvent = new Event("ttlive_minor_mode_live", 0x8b00, ApiCallType.SdkInterfaceCall);
            minorEvent.setDescription("is ftc mode , can not watch live");
            minorSession.sendEvent(minorEvent);
            return false;
        }

        Bundle bundle;
        LaunchParams liveIntent;
        long roomID = config.mRoomsData.roomId;
        // The old flow stores its room id and start time in LivePlayRootManager fields rather than
        // LivePlayLauncher.
        LivePlayRootManager.createStartTime = roomID;
        LivePlayRootManager.enterStartTime = System.currentTimeMillis();
        ServiceLocator.get(IHostAction.class).whetherChangeSAFStatus();
        // Debug uses a Bundle, otherwise an Intent for LivePlayActivity; all puts below go through
        // LaunchParams.
        if (LiveDebugFlags.enabled) {
            bundle = new Bundle();
            liveIntent = new BundleLaunchParams(bundle);
        } else {
            liveIntent = new EnterRoomIntentWrapper(
                    new Intent(ctx, LivePlayActivity.class));
        }

        liveIntent.setRoomId(roomID);

        if (config.mRoomsData.fromClickTopLive) {
            liveIntent.putBoolean("from_toplive_click", true);
        }

        liveIntent.putBoolean("smooth_enter_room", config.mFeedCoverData.enterPreviewSmooth);
        liveIntent.putString("backurl", config.mRoomsData.getBackUrl());
        liveIntent.putString("back_router_schema", config.mRoomsData.getBackRouterSchema());

        if (TextUtils.equals("push", config.mRoomsData.enterFromMerge)) {
            liveIntent.putBoolean("from_push", true);
            liveIntent.setLandingPage(config.mRoomsData.landingPage);
        }

        liveIntent.putString("follow_status", config.mRoomsData.followStatus);
        liveIntent.putString("source_btm_token", config.mLogData.sourceBtmToken);
        liveIntent.putString("is_from_mg_toplive", config.mRoomsData.isFromMgTopLive);

        Integer tabIndex = config.mRoomsData.backTabIndex;
        if (tabIndex >= 0) {
            int defaultFlag = LiveConstantsHolder.DEFAULT_FLAG;
            liveIntent.putString("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", PushTabResolver.resolve(tabIndex));
        }

        if (!(ctx instanceof Activity)) {
            liveIntent.addFlags(268435456);
        }

        EnterRoomLinkSession linkSession = entrance.getSession();
        Event warmUpEvent = new Event("warm_up_player", 2818, ApiCallType.SdkInterfaceCall);
        warmUpEvent.setDescription("room player warm up.");
        JSONObject warmUpParams = warmUpEvent.params;
        Event.putParam("has_warmed_up", String.valueOf(true), warmUpParams);
        linkSession.sendEvent(warmUpEvent);

        // Replacing the stream data drops any other stream fields the caller set and changes the
        // caller's config.
        if (config.mStreamData.disablePrePullStream) {
            EnterRoomConfig.StreamData streamData = new EnterRoomConfig.StreamData();
            streamData.disablePrePullStream = true;
            config.mStreamData = streamData;
        }

        boolean hangoutEnable = MultiGuestCentralizedEntranceStyleSetting.INSTANCE.hangoutEnable()
                && (LiveTopTabSwitch.isEnable()
                && !LiveViewTreeOptSetting.enableViewTreeOpt()
                && LiveInfeedSkylightEntranceSetting.matchEntrance(config)
                && LiveInfeedTopliveTabEntranceSetting.matchEntrance(config)
                && new LiveTopTabHelper().getLandingTabPosition(config) != 0);

        // 已有播放器 tag 时复用，否则预拉流
        String preTag = null;
        LiveWatcher watcher = DefaultHelperHolder.defaultHelper;
        if (watcher.getTag(roomID) != null) {
            preTag = watcher.getTag(roomID);
        } else if (!LivePlayRootManager.optOnline || !hangoutEnable) {
            preTag = Live.getService().prePullStream(ctx, config, roomID);
        }
        if (preTag != null) {
            liveIntent.putString("player_tag", preTag);
            if (config.mFeedCoverData.enterPreviewSmooth) {
                if (LiveViewPagerOnMeasureOptSetting.INSTANCE.enablePrepareFrameAsync()) {
                    LivePlayer player = ServiceLocator.get(IPullStreamService.class).getPlayerManager().getPlayer(preTag);
                    if (player != null && (!(player.getVideoView() instanceof SurfaceVideoView) || LiveCardSmoothFrameSetting.INSTANCE.isPlayerSource())) {
                        player.prepareFrameAsync();
                    }
                }
            }
        }

        // Reset first, then pad devices get true and 1, others false and 0.
        ExperimentFlag10.boolFlag.set(false);
        ExperimentFlag10.intFlag.set(0);
        if (!ServiceLocator.get(IHostPad.class).isPad()) {
            ExperimentFlag10.boolFlag.set(false);
            ExperimentFlag10.intFlag.set(0);
        } else {
            ExperimentFlag10.boolFlag.set(true);
            ExperimentFlag10.intFlag.set(1);
        }

        // 开始申请直播 Activity
        LivePlayRootManager.reportSchemaEnter(config, "ready_start_activity");
        // The activity start goes through LivePlayRootManager instead of LivePlayLauncher.
        LivePlayRootManager.startLiveRoom(ctx, liveIntent);
        // Uses the same optOnline and hangout test as the pre-pull branch, so the room link pull
        // is skipped only when both are true.
        if (!LivePlayRootManager.optOnline || !hangoutEnable) {
            ViewUtils5.postToHandler(MainHandlerProvider3.getHandler(),
                    () -> LiveRecommendServiceProvider.getService().pullCurrentRoomLink(ctx, roomID, config));
        }
        if (TextUtils.equals("push", config.mRoomsData.enterFromMerge)) {
            // The deep link service is fetched through ServiceManager here rather than
            // pluggableSpi.
            long tid = ServiceManager.get().getService(IDeepLinkService.class).getTrackerId();
            ((LiveAppConfig) LivePlayRootManager.getAppConfig()).logValue("enter_deep_link_activity_v2", String.valueOf(tid));
            ((LiveAppConfig) LivePlayRootManager.getAppConfig()).logStep("after_start_live_play_activity");
            DeepLinkTracker tracker = HomeTabStyles.getTracker();
            tracker.reset();
            tracker.track(tid);
            tracker.flush();
        }
        ServiceLocator.get(ILoggerService.class).onEnterRoom();
        return true;
    }

    /**
     * Same snapshot iteration as cancelBoostWatchTasks, so removing ids inside the loop is allowed
     * and each is cancelled once.
     */
    private static void cancelBoostWatchTasksOldArch() {
        for (Integer taskId : TaskIdHolder.ids) {
            TaskIdHolder.ids.remove(taskId);
            BoostWatchTaskScheduler.INSTANCE.cancelTasks(taskId);
        }
    }

    /**
     * Callback for the old flow when the boost setting is on.
     */
    private static void boostWatchTasksOldArch() {
        BoostWatchTaskScheduler.INSTANCE.boost();
    }

    /**
     * Branches on the flag captured at class load; returns false when entry stopped for no network
     * or minor mode, true once the activity start was requested.
     */
    public static boolean enterRoom(Context ctx, EnterRoomConfig config) {
        if (LiveRoomEntrance.archOptEnabled) {
            return LiveRoomEntrance.enterRoomWithNewArch(ctx, config);
        } else {
            return LiveRoomEntrance.enterRoomWithOldArch(ctx, config);
        }
    }
}
