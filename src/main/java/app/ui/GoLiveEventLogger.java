/*
 * Sends the go-live performance events for live-core first frame, interaction components and push
 * stream, using the GoLiveEventData record fetched from DataChannelGlobal under
 * LiveRoomChannelKey. Each method returns without sending when no record is stored, when
 * skipLogging is set or when its own logged flag is already set. Each sets that flag after
 * sending; logPushStream does so only for masks above 1. All durations come from computeDuration,
 * and logPushStream builds its parameters by running the stage mappers picked by a bit mask.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGameService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class GoLiveEventLogger {
    /**
     * Shared instance; logPushStream is an instance method, and the mappers reach computeDuration
     * through this field.
     */
    public static final GoLiveEventLogger INSTANCE = new GoLiveEventLogger();

    // Measures from the create-room base time when it is set, otherwise from the go-live start
    public static long computeDuration(long startTime, long baseTime, long endTime) {
        // With start 100 and end 350, base 0 gives 250 and base 200 gives 150; an end of 0 gives a
        // negative result, which only some callers clamp.
        return baseTime > 0 ? endTime - baseTime : endTime - startTime;
    }

    public static void logLiveCoreFirstStream(DataChannel dataChannel) {
        GoLiveEventData eventData = (GoLiveEventData) DataChannelGlobal.INSTANCE.get(LiveRoomChannelKey.class);
        if (eventData == null || eventData.skipLogging || eventData.liveCoreStreamLogged) {
            return;
        }
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_go_live_live_core_first_stream");
        event.setDataChannelLogs(dataChannel);
        event.putValue(eventData.liveType, "live_type");
        event.putValue(String.valueOf(eventData.getResumeScene()), "resume_scene");
        event.putValue(eventData.isTryMode ? "1" : "0", "is_try_mode");
        event.putValue(eventData.isSmoothGoLive ? "1" : "0", "is_smooth_golive");
        event.putValue(String.valueOf(eventData.startTime), "t_go_live_start");
        event.putValue(eventData.firstFrameErrorCode, "r_live_core_first_frame_error_code");
        if (eventData.roomId.length() > 0) {
            event.putValue(eventData.roomId, "room_id");
        }
        // A missing first-frame time is filled with the current time and written back to the
        // record before the duration is computed from it.
        if (eventData.firstFrameTime == 0) {
            eventData.firstFrameTime = System.currentTimeMillis();
        }
        long duration = computeDuration(eventData.startTime, eventData.createRoomBase, eventData.firstFrameTime);
        // Both keys carry the same duration; only the error code decides which key name is sent.
        if (eventData.firstFrameErrorCode == 0) {
            event.putValue(duration, "t_live_core_first_frame_success");
        } else {
            event.putValue(duration, "t_live_core_first_frame_fail");
        }
        event.send();
        eventData.liveCoreStreamLogged = true;
    }

    /**
     * With waitForAllStages false the event is sent at once with whatever timestamps exist; with
     * true, an incomplete record simply returns and a later call can send.
     */
    public static void logInteractionComponent(DataChannel dataChannel, boolean waitForAllStages) {
        GoLiveEventData eventData = (GoLiveEventData) DataChannelGlobal.INSTANCE.get(LiveRoomChannelKey.class);
        if (eventData == null) {
            return;
        }
        // When waiting, log only once all three loading stages have a timestamp
        if (waitForAllStages && (eventData.interactionLayerEnd <= 0 || eventData.componentLoadingEnd <= 0 || eventData.componentLoadCompletedEnd <= 0)) {
            return;
        }
        if (eventData.skipLogging || eventData.interactionLogged) {
            return;
        }
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_go_live_interaction_component");
        event.setDataChannelLogs(dataChannel);
        event.putValue(eventData.liveType, "live_type");
        event.putValue(String.valueOf(eventData.getResumeScene()), "resume_scene");
        event.putValue(eventData.isTryMode ? "1" : "0", "is_try_mode");
        event.putValue(eventData.isSmoothGoLive ? "1" : "0", "is_smooth_golive");
        event.putValue(String.valueOf(eventData.startTime), "t_go_live_start");
        // Both error codes are always sent as 0 for this event.
        event.putValue(0, "r_interaction_layer_error_code");
        event.putValue(0, "r_component_loading_error_code");
        if (eventData.roomId.length() > 0) {
            event.putValue(eventData.roomId, "room_id");
        }
        // Each fragment lifecycle time is sent only when it and startTime are positive, and is
        // clamped at zero; for example, base 0, start 1000 and onCreate 900 send 0 instead of
        // -100.
        if (eventData.startTime > 0 && eventData.rootFragmentOnCreate > 0) {
            event.putValue(Math.max(computeDuration(eventData.startTime, eventData.createRoomBase, eventData.rootFragmentOnCreate), 0L), "t_root_fragment_on_create");
        }
        if (eventData.startTime > 0 && eventData.rootFragmentOnResume > 0) {
            event.putValue(Math.max(computeDuration(eventData.startTime, eventData.createRoomBase, eventData.rootFragmentOnResume), 0L), "t_root_fragment_on_resume");
        }
        if (eventData.startTime > 0 && eventData.broadcastFragmentOnCreate > 0) {
            event.putValue(Math.max(computeDuration(eventData.startTime, eventData.createRoomBase, eventData.broadcastFragmentOnCreate), 0L), "t_live_broadcast_fragment_on_create");
        }
        if (eventData.startTime > 0 && eventData.broadcastFragmentOnResume > 0) {
            event.putValue(Math.max(computeDuration(eventData.startTime, eventData.createRoomBase, eventData.broadcastFragmentOnResume), 0L), "t_live_broadcast_fragment_on_resume");
        }
        if (eventData.startTime > 0 && eventData.interactionFragmentOnCreate > 0) {
            event.putValue(Math.max(computeDuration(eventData.startTime, eventData.createRoomBase, eventData.interactionFragmentOnCreate), 0L), "t_interaction_fragment_on_create");
        }
        if (eventData.startTime > 0 && eventData.interactionFragmentOnResume > 0) {
            event.putValue(Math.max(computeDuration(eventData.startTime, eventData.createRoomBase, eventData.interactionFragmentOnResume), 0L), "t_interaction_fragment_on_resume");
        }
        // The three stage timings are sent without a check or clamp, so a call that does not wait
        // can send a negative value such as -500 for base 500 and an unset end.
        event.putValue(computeDuration(eventData.startTime, eventData.createRoomBase, eventData.interactionLayerEnd), "t_interaction_layer_success");
        event.putValue(computeDuration(eventData.startTime, eventData.createRoomBase, eventData.componentLoadingEnd), "t_component_loading_success");
        event.putValue(computeDuration(eventData.startTime, eventData.createRoomBase, eventData.componentLoadCompletedEnd), "t_component_load_completed_success");
        event.send();
        eventData.interactionLogged = true;
    }

    public final void logPushStream(DataChannel dataChannel, int stageMask) {
        GoLiveEventData eventData = (GoLiveEventData) DataChannelGlobal.INSTANCE.get(LiveRoomChannelKey.class);
        if (eventData == null || eventData.skipLogging || eventData.pushStreamLogged) {
            return;
        }
        // The full report (all five stages) waits while RTMP connect or anchor ping is still pending without an error
        if (stageMask == 31
                && (eventData.rtmpConnectEnd <= 0 || eventData.rtmpConnectErrorCode != 0 || eventData.pingAnchorEnd <= 0 || eventData.pingAnchorErrorCode != 0)
                && eventData.rtmpConnectErrorCode == 0 && eventData.pingAnchorErrorCode == 0) {
            // An error in either stage lets the report through at once: mask 31 with
            // rtmpConnectEnd 0 and both codes 0 returns here, but rtmpConnectErrorCode 5 sends a
            // failure report.
            return;
        }
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_go_live_push_stream");
        // A null channel is accepted here, unlike the other two methods, which pass theirs
        // straight to setDataChannelLogs.
        if (dataChannel != null) {
            event.setDataChannelLogs(dataChannel);
        } else {
            event.setChannelGlobals();
        }
        HashMap hashMap = new LinkedHashMap();
        // Each bit of stageMask selects the mapper at the same position in the list
        int index = 0;
        // List order is bit order: 1 create room, 2 live-core init, 4 RTMP connect, 8 first push
        // stream, 16 anchor ping; 31 selects all five and 5 selects create room and RTMP connect.
        for (Object obj : ListUtils16.listOf(new Function1[]{new CreateRoomMapper(this), new LiveCoreInitMapper(this), new RtmpConnectMapper(this), new FirstPushStreamDoneMapper(this), new FirstPingAnchorMapper(this)})) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            Function1 mapper = (Function1) obj;
            if ((stageMask & (1 << index)) != 0) {
                // Keys from later mappers would replace equal keys from earlier ones; the shown
                // mappers use distinct key names.
                hashMap.putAll((Map) mapper.invoke(eventData));
            }
            index = nextIndex;
        }
        // The dual-device flag is added only for the screen-record streaming type.
        if (LiveMode.SCREEN_RECORD.logStreamingType.equals(eventData.liveType)) {
            hashMap.put("is_dual_device", String.valueOf(ServiceLocator26.getService(IGameService.class).isDualDevice()));
        }
        // The black-screen time is sent raw, not through computeDuration, and only for the video
        // streaming type.
        if (LiveMode.VIDEO.logStreamingType.equals(eventData.liveType)) {
            hashMap.put("t_black_screen_before_first_frame", String.valueOf(eventData.blackScreenBeforeFirstFrame));
        }
        hashMap.put("interceptor_cost_time", eventData.interceptorCostTime.toString());
        event.putAllParams(hashMap);
        event.putAllParams(InterceptorConfig.params);
        event.send();
        // A mask of 1 alone leaves pushStreamLogged false, so a fuller report can still follow;
        // any larger mask, such as 31, stops later push-stream events for this record.
        if (stageMask > 1) {
            eventData.pushStreamLogged = true;
        }
    }
}
