/*
 * Handles the player's display callback for a live fragment. The first time the fragment displays,
 * it closes the enter-room trace and logs the first-frame event to the current session and
 * monitor. It also records whether display came before any SEI data and reports the first frame.
 * After that it may report the enter time to the watch monitor and always records the three timing
 * values. For game or PC live it stores a shared strategy object under the current session id. The
 * fragment's hasDisplayed and enterTimeReported flags decide which parts run.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.monitor.MultiGuestMonitorExternalEvent;
import com.bytedance.android.live.room.SeiCacheChannel;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.livesetting.watchlive.AutoReportSwitcherSetting;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.host.IHostWatch;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;
import com.bytedance.android.livesdkapi.session.Event;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;

public final class FirstFrameTask implements Runnable {
  /**
   * Timing values passed unchanged to recordFirstFrame. firstFrameTime is also reported and is the
   * last fallback for the enter time.
   */
  public final long startTime;
  public final long playTime;
  public final long firstFrameTime;
  public final PlayerCallback callback;

  public FirstFrameTask(PlayerCallback playerCallback, long startTime, long playTime, long firstFrameTime) {
    this.callback = playerCallback;
    this.startTime = startTime;
    this.playTime = playTime;
    this.firstFrameTime = firstFrameTime;
  }

    @Override
    public final void run() {
        PlayerCallback playerCallback = this.callback;
        long start = this.startTime;
        long play = this.playTime;
        long firstFrame = this.firstFrameTime;
        TraceUtils.beginSection("LivePlayFragment@afba.<field>$1$onPlayDisplayed$3L");
        LivePlayFragment fragment = playerCallback.fragment;
        // hasDisplayed is set true right after this block, so the block runs only on the first
        // call while that flag stays set.
        if (!fragment.hasDisplayed) {
            EnterRoomTracer.markStage(fragment.roomId, "live_room_first_screen");
            long tracedRoomId = playerCallback.fragment.roomId;
            // The trace is finished before it is removed. currentTrace is cleared even when no
            // trace was found.
            EnterRoomTrace trace = EnterRoomTracer.getTrace(tracedRoomId);
            if (trace != null) {
                trace.finish();
            }
            EnterRoomTracer.currentTrace = null;
            EnterRoomTracer.removeTrace(tracedRoomId);
            EnterRoomLinkSession session = EnterRoomSessionManager.INSTANCE.getCurrentSession();
            if (session != null) {
                Event event = new Event("first_frame", 33792, EventSource.SdkCallback);
                event.setStage("first_frame");
                session.addEvent(event);
            }
            if (MultiGuestMonitorConfig.isEnabled()) {
                DataChannel dataChannel = playerCallback.fragment.dataChannel;
                // The key joins room id and enter session id with an underscore; room 42 and
                // session "s1" give "42_s1".
                StringBuilder builder = StringBuilderUtils.newBuilder().append(playerCallback.fragment.roomId).append("_").append(playerCallback.fragment.enterSessionId);
                String monitorKey = StringBuilderUtils.build(builder);
                dataChannel.post(MultiGuestMonitorExternalEvent.class, new MonitorExternalEventData(monitorKey, MonitorStage.FIRST_FRAME));
            }
            LivePlayFragment seiFragment = playerCallback.fragment;
            if (seiFragment.checkFirstDisplayBeforeSei) {
                // True when no SEI value is cached in the data channel yet, meaning the frame
                // showed before any SEI arrived.
                seiFragment.isFirstDisplayBeforeSei = seiFragment.dataChannel.get(SeiCacheChannel.class) == null;
                LiveLogger.info("1VNExperienceV1",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LivePlayFragment_onPlayDisplayed isFirstDisplayBeforeSei = ")
                        .append(playerCallback.fragment.isFirstDisplayBeforeSei)));
            }
            ServiceManager.getService(IHostWatch.class).onECMixFeedLiveFirstFrameRender(playerCallback.fragment.enterRoomConfig, firstFrame);
            FirstFrameReporter.report(1, playerCallback.fragment.getMonitorSource(), playerCallback.fragment.roomId, 0, "", firstFrame);
        }
        LivePlayFragment displayedFragment = playerCallback.fragment;
        displayedFragment.hasDisplayed = true;
        // Nothing in this method sets enterTimeReported, so this block runs on every call until
        // the flag is set.
        if (!displayedFragment.enterTimeReported) {
            EnterRoomConfig config = displayedFragment.enterRoomConfig;
            if (config != null) {
                EnterRoomConfig.RoomsData roomsData = config.mRoomsData;
                // For any scene but inner_draw, the config's timestamps, when present, overwrite
                // the fragment's start times.
                if (roomsData != null && !ObjectUtils.areEqual("inner_draw", roomsData.enterRoomScene)) {
                    LivePlayFragment timedFragment = playerCallback.fragment;
                    EnterRoomConfig.TimeStamp timeStamps = timedFragment.enterRoomConfig.mRoomsData.timeStamps;
                    if (timeStamps != null) {
                        timedFragment.enterRoomStartTime = timeStamps.enterRoomStarTime;
                        timedFragment.enterRoomStartTimeReal = timeStamps.enterRoomStarTimeReal;
                    }
                }
            }
            LiveWatchMonitor watchMonitor = playerCallback.fragment.watchMonitor;
            LivePlayFragment monitoredFragment = playerCallback.fragment;
            long monitoredRoomId = monitoredFragment.roomId;
            // Prefer the real enter time, then the recorded one, then the first frame time
            long enterTime = monitoredFragment.enterRoomStartTimeReal;
            // For example, a real time of 0 and a recorded time of 1500 give 1500. When both are 0
            // or negative, the first frame time is used.
            if (enterTime <= 0L) {
                enterTime = monitoredFragment.enterRoomStartTime;
                if (enterTime <= 0L) {
                    enterTime = firstFrame;
                }
            }
            watchMonitor.onEnterRoom(monitoredRoomId, enterTime, false);
        }
        // Recorded on every call, first or not.
        playerCallback.fragment.watchMonitor.recordFirstFrame(start, play, firstFrame);
        // Applies only when the auto-report setting is on, the mode is game or PC live, and the
        // session id is non-empty.
        if (AutoReportSwitcherSetting.INSTANCE.isEnable() && LiveMode.isWatchGameLiveOrPCLive(playerCallback.fragment.liveMode)) {
            EnterRoomLinkSession session = EnterRoomSessionManager.INSTANCE.getCurrentSession();
            if (session != null) {
                String sessionId = session.getSessionId();
                if (sessionId != null && sessionId.length() > 0) {
                    DataChannelGlobal global = DataChannelGlobal.INSTANCE;
                    HashMap strategies = (HashMap) global.get(AutoReportStrategyChannel.class);
                    if (strategies == null) {
                        // When the global store has no map yet, a new one created with the
                        // argument 5 is used.
                        strategies = new BoundedHashMap<>(5);
                    }
                    // The first value stored for a session id is kept; later calls leave it
                    // unchanged.
                    if (!strategies.containsKey(sessionId)) {
                        strategies.put(sessionId, FirstFrameStatHolder.instance);
                    }
                    // Stored back every time, so a newly created map reaches the global store.
                    global.store(AutoReportStrategyChannel.class, strategies);
                }
            }
        }
        TraceUtils.endSection("LivePlayFragment@afba.<field>$1$onPlayDisplayed$3L");
    }
}
