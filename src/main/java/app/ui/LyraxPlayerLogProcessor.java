/*
 * Collects low-latency playback metrics from engine and player callbacks and sends them as monitor
 * log events through AppLogNewUtils. Stage timings and the first demux, decode and render times
 * come in through setPullLocation and recordPullLocation. Stall counts and times build up through
 * accumulatePullStall, recordRenderStall and the onMediaStarted/onMediaStopped pair, which share
 * the videoActive and audioActive flags and their start times. The first render of a session
 * starts a repeating timer. flushPlayingStats turns the totals into one playing event and then
 * zeroes them, so each event covers only its own period. Engine listener callbacks are passed
 * unchanged to EngineListenerNotifier.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;
import com.ss.bytertc.engine.GLESVersion;
import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.engine.ILyraxEngineListener;
import com.ss.lyrax.engine.LyraxConnectionState;
import com.ss.lyrax.engine.LyraxNativeLibraryLoadStatus;
import com.ss.lyrax.engine.LyraxNetworkType;
import com.ss.lyrax.engine.LyraxSysStats;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LyraxPlayerLogProcessor implements ILyraxEngineListener {

    /**
     * Used as both the initial delay and the repeat period of the report timer, in milliseconds:
     * 60 * 1000 is one minute.
     */
    private static final long CHECK_INTERVAL_MS = 60 * 1000;

    /**
     * Per-resolution decode durations. flushPlayingStats copies both maps into the playing event
     * and then clears them.
     */
    public final DecodeDurationStats decodeStats
            = new DecodeDurationStats();
    public final StatsCollector stats = new StatsCollector();
    public final String bizSource;
    public final String appId;
    public final PthreadTimer timer;
    public long decodeStallTime;
    public int demuxStallCount;
    /**
     * Number of end-to-end delay samples. flushPlayingStats divides each of the five delay sums
     * below by it and reports -1 for all of them when it is zero.
     */
    public int e2eSampleCount;
    public long e2eCameraDelaySum;
    public long captureEncodeDelaySum;
    public long transmissionDelaySum;
    public long audienceDecodeDelaySum;
    public long audienceRenderDelaySum;
    public long pendingTimestamp;
    public String bizType = "";
    public PlayerEventSink eventSink;
    public long serverTimeBase;
    public PlaySessionInfo session;               // 播放会话状态
    public boolean ntpSynced = false;
    public int realFramerate;              // 实际帧率
    public long clockOffset = 0L;  // tt_ntp: 1 时需加上 ntpTime
    public boolean videoActive;
    public boolean switchReportDone = true;      // 切流上报是否已完成
    public long ntpTime;
    public DispatchTaskRunnable reportTask;
    public StallListener marker;
    /**
     * Set once recordRenderStall has run, so the gap since the session stop is counted at most
     * once while this stays set.
     */
    public boolean stallRecorded;
    /**
     * recordRenderStall does nothing unless this is set.
     */
    public boolean playing;
    /**
     * Moment when video and audio were both last active. onMediaStopped measures the session
     * duration from it.
     */
    public long bothActiveTime;
    public boolean audioActive;
    public long audioStallStart;
    public long playStartTime;        // 播放开始时间
    public int decodeStage;

    public String bizSessionId;
    public int initStage;
    public int subscribeStage;
    public long firstDemuxTime;          // 首次拉流成功时间
    public long firstDecodeTime;
    public long firstRenderTime;         // 首次渲染时间
    public boolean firstRenderSucceeded;

    public String sourceName;
    public int renderStage;

    public String roomId;
    // 卡顿统计
    public int renderStallCount;
    public int audioRenderStallCount;
    public long renderStallTime;// 累计渲染卡顿时间
    public long audioRenderStallTime;// 累计音频渲染卡顿时间
    public long demuxStallTime;// 累计解复用卡顿时间
    public int decodeStallCount;
    /**
     * Start of the current video interval counted into renderStallTime. onMediaStarted backdates
     * it, and flushPlayingStats moves it up to the flush time.
     */
    public long videoStallStart;
    public int sampleCount;              // 码率统计采样次数
    public long downloadSpeedSum;        // 下载码率累加
    public long realBitrateSum;          // 实际码率累加
    public long frameCountTotal;         // 渲染帧总数
    /**
     * Time of the previous flush or of timer start. The next playing event measures play_time and
     * the fps interval from it.
     */
    public long lastReportTime;
    public long lastTickTime;
    public long waitRenderStart;

    /**
     * Only appId comes from the option. The identifying strings start empty rather than null, so
     * sendMonitorEvent writes empty values until they are set.
     */
    public LyraxPlayerLogProcessor(PlayerOption option) {
        this.timer = new PthreadTimer("LyraxPlayerLogEventProcesser");
        this.appId = option.appId;
        this.roomId = "";
        this.sourceName = "";
        this.bizSessionId = "";
        this.bizType = "";
        this.bizSource = "";
    }

    /**
     * 解析时间戳偏移与实际帧率
     */
    public void handleStatsMessage(String json) {
        // Null, empty or unparsable input is ignored without error. A missing key leaves the
        // matching field unchanged.
        if (json == null || json.length() == 0) {
            return;
        }

        JSONObject root;
        try {
            root = new JSONObject(json);
        } catch (Exception e) {
            return;
        }

        if (root.has("ts")) {
            long ts = root.optLong("ts");
            long ntpVal = 0L;
            // The NTP time is added only when tt_ntp is exactly 1, as the clockOffset field note
            // requires.
            if (root.has("tt_ntp") && root.optInt("tt_ntp") == 1) {
                ntpVal = ntpTime;
            }
            // Example: now 10000, ts 9000, tt_ntp 1 and ntpTime 50 give a clockOffset of 10000 -
            // 9000 + 50 = 1050.
            clockOffset = System.currentTimeMillis() - ts + ntpVal;
        }

        if (root.has("real_video_framerate")) {
            realFramerate = root.optInt("real_video_framerate");
        }
    }

    /**
     * Stamps every monitor event with the send time and the session identifiers before logging it.
     * With no session the id is put as null, which org.json treats as removing the key.
     */
    public void sendMonitorEvent(JSONObject eventJson) throws JSONException {
        eventJson.put("timestamp", System.currentTimeMillis());
        eventJson.put("biz_session_id", bizSessionId);
        eventJson.put("live_stream_session_id",
                session != null ? session.sessionId : null);
        eventJson.put("aid", appId);
        eventJson.put("room_id", roomId);
        AppLogNewUtils.onEventV3("livesdk_live_client_applog_monitor_log", eventJson);
    }

    /**
     * Adds the gap between the session's stop time and timeMs to all four stall totals, and adds
     * one to each stall count. Example: stopTime 1000 and timeMs 1800 add 800 to each total. A
     * stopTime of 0 means no stop was recorded, so nothing is added, but the method is still
     * marked as done.
     */
    public void recordRenderStall(long timeMs) {
        if (stallRecorded || !playing) {
            return;
        }
        if (session != null && session.stopTime != 0L) {
            long duration = timeMs - session.stopTime;
            renderStallTime += duration;
            audioRenderStallTime += duration;
            demuxStallTime += duration;
            decodeStallTime += duration;
            ++renderStallCount;
            ++audioRenderStallCount;
            ++demuxStallCount;
            ++decodeStallCount;
            // The session keeps its own running totals alongside this processor's per-period
            // counters.
            session.durationMs += duration;
            ++session.timestampMs;
        }
        stallRecorded = true;
    }

    public void reportPlayerSwitchCost() throws JSONException {
        // -1 marks a missing session or a stop time that was never set.
        long stopToPlayCost = (session == null || session.stopTime == 0L)
                ? -1 : playStartTime - session.stopTime;
        // Exactly one of the two cost fields carries a value and the other is -1. Example:
        // playStartTime 5000 and firstRenderTime 5400 give play_to_first_render_cost 400. Without
        // a render, the fail cost runs from playStartTime up to now.
        JSONObject json = new JSONObject()
                .put("event_key", "player_switch")
                .put("start", session != null ? session.startTime : 0L)
                .put("switch_direction", "normal_to_low")
                .put("new_player_render_success", firstRenderSucceeded ? 1 : 0)
                .put("stop_to_play_cost", stopToPlayCost)
                .put("play_to_first_render_cost",
                        firstRenderSucceeded ? (firstRenderTime - playStartTime) : -1)
                .put("play_to_first_frame_fail_cost",
                        !firstRenderSucceeded
                                ? (System.currentTimeMillis() - playStartTime) : -1);
        sendMonitorEvent(json);
    }

    /**
     * Builds the periodic playing event from everything gathered since lastReportTime, sends it,
     * and then resets all per-period counters.
     */
    public void flushPlayingStats() {
        try {
            long now = System.currentTimeMillis();
            long interval = now - lastReportTime;

            // A video interval still open at flush time is counted up to now and then restarted at
            // now. The next period therefore continues from here instead of counting the same time
            // twice.
            if (videoActive) {
                renderStallTime += now - videoStallStart;
                videoStallStart = now;
            }
            if (audioActive) {
                audioRenderStallTime += now - audioStallStart;
                audioStallStart = now;
            }

            long avgDownloadSpeed = 0;
            long avgRealBitrate = 0;
            // With no samples the averages stay 0, which avoids dividing by zero.
            if (sampleCount > 0) {
                avgDownloadSpeed = downloadSpeedSum / sampleCount;
                avgRealBitrate = realBitrateSum / sampleCount;
            }
            // Example: 1200 frames over a 60000 ms interval give 1200 * 1000 / 60000 = 20 fps. A
            // zero or negative interval reports 0.
            long fps = interval > 0 ? (frameCountTotal * 1000 / interval) : 0;

            JSONObject playingEvent = new JSONObject()
                    .put("event_key", "playing")
                    .put("new_video_render_stall_time", renderStallTime)
                    .put("new_video_render_stall_count", renderStallCount)
                    .put("new_video_demux_stall_count", demuxStallCount)
                    .put("new_video_demux_stall_time", demuxStallTime)
                    .put("new_video_decode_stall_count", decodeStallCount)
                    .put("new_video_decode_stall_time", decodeStallTime)
                    .put("new_audio_render_stall_time", audioRenderStallTime)
                    .put("new_audio_render_stall_count", audioRenderStallCount)
                    .put("download_speed", avgDownloadSpeed)
                    .put("render_fps", fps)
                    .put("play_real_bitrate", avgRealBitrate)
                    .put("play_time", interval)
                    .put("is_low_latency", 1)
                    .put("e2e_delay", new JSONObject()
                            .put("e2e_camera_delay",
                                    e2eSampleCount > 0 ? e2eCameraDelaySum / e2eSampleCount : -1)
                            .put("cap_to_encode_delay",
                                    e2eSampleCount > 0 ? captureEncodeDelaySum / e2eSampleCount : -1)
                            .put("transmission_total_delay",
                                    e2eSampleCount > 0 ? transmissionDelaySum / e2eSampleCount : -1)
                            .put("audience_decode_delay",
                                    e2eSampleCount > 0 ? audienceDecodeDelaySum / e2eSampleCount : -1)
                            .put("audience_render_delay",
                                    e2eSampleCount > 0 ? audienceRenderDelaySum / e2eSampleCount : -1)
                    );

            // The maps hold whatever durations were recorded since the last flush. Each is copied
            // key by key as longs.
            JSONObject wxhDurations = new JSONObject();
            JSONObject levelDurations = new JSONObject();
            for (Map.Entry<String, Long> entry : decodeStats.decodeResolutionLevelDuration.entrySet()) {
                levelDurations.put(entry.getKey(), entry.getValue().longValue());
            }
            for (Map.Entry<String, Long> entry : decodeStats.decodeResolutionWxhDuration.entrySet()) {
                wxhDurations.put(entry.getKey(), entry.getValue().longValue());
            }
            playingEvent.put("decode_resolution_level_dur", levelDurations);
            playingEvent.put("decode_resolution_wxh_dur", wxhDurations);
            sendMonitorEvent(playingEvent);
            // The reset comes only after a successful send. If building or sending throws, the
            // totals are kept and carried into the next flush.
            decodeStats.decodeResolutionWxhDuration.clear();
            decodeStats.decodeResolutionLevelDuration.clear();
            lastReportTime = now;
            renderStallTime = 0L;
            audioRenderStallTime = 0L;
            renderStallCount = 0;
            audioRenderStallCount = 0;
            demuxStallCount = 0;
            decodeStallCount = 0;
            demuxStallTime = 0L;
            decodeStallTime = 0L;
            downloadSpeedSum = 0L;
            realBitrateSum = 0L;
            frameCountTotal = 0L;
            sampleCount = 0;
            e2eSampleCount = 0;
            e2eCameraDelaySum = 0L;
            captureEncodeDelaySum = 0L;
            transmissionDelaySum = 0L;
            audienceDecodeDelaySum = 0L;
            audienceRenderDelaySum = 0L;
        } catch (JSONException e) {
            // Rethrows the JSONException unchecked, so this method needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Runs only while reportTask is null, so repeated calls never schedule a second task. Both
     * timestamps are set to now, so the first period is measured from the timer start.
     */
    public void startReportTimer() {
        if (reportTask == null) {
            reportTask = new DispatchTaskRunnable(this, 3);
            lastTickTime = lastReportTime = System.currentTimeMillis();
            timer.schedule(reportTask, CHECK_INTERVAL_MS, CHECK_INTERVAL_MS);
        }
    }

    /**
     * Stores a per-stage duration. Demux has no stage field here, so a Demux value is dropped.
     */
    public void setPullLocation(PullLocation location, int durationMs) {
        switch (location) {
            case LyraxPlayerPullLocation_Init:
                initStage = durationMs;
                break;
            case LyraxPlayerPullLocation_Subscribe:
                subscribeStage = durationMs;
                break;
            case LyraxPlayerPullLocation_Decode:
                decodeStage = durationMs;
                break;
            case LyraxPlayerPullLocation_Render:
                renderStage = durationMs;
                break;
            default:
                break;
        }
    }

    /**
     * Records the first time each pull stage is reached. A value of zero or below counts as not
     * yet set, so later calls for Demux and Decode keep the first time.
     */
    public void recordPullLocation(PullLocation location, long currentTimeMs) {
        try {
            switch (location) {
                case LyraxPlayerPullLocation_Demux:
                    if (firstDemuxTime <= 0L) {
                        firstDemuxTime = currentTimeMs;
                    }
                    break;
                case LyraxPlayerPullLocation_Decode:
                    if (firstDecodeTime <= 0L) {
                        firstDecodeTime = currentTimeMs;
                    }
                    break;
                case LyraxPlayerPullLocation_Render:
                    // Everything below runs once, until firstRenderTime is cleared again.
                    if (firstRenderTime > 0L) {
                        return;
                    }
                    firstRenderTime = currentTimeMs;
                    firstRenderSucceeded = true;
                    // The render closes the gap that began at the session stop, so the stall is
                    // recorded at the render time.
                    recordRenderStall(currentTimeMs);
                    // The session's own first render time gates the report timer and the
                    // first_frame event, so both happen only once per session.
                    if (session != null && session.firstRenderTime == 0L) {
                        session.firstRenderTime = currentTimeMs;
                        startReportTimer();
                        JSONObject firstFrameEvent = new JSONObject()
                                .put("event_key", "first_frame");
                        if (eventSink != null) {
                            // The event sink is cast to LowLatencyPlayerImpl to reach its prepared
                            // callback. A null callback skips the event.
                            PreparedCallback callback = ((LowLatencyPlayerImpl) eventSink).preparedCallback;
                            if (callback != null) {
                                callback.sendEvent("live_client_monitor_log", firstFrameEvent);
                            }
                        }
                    }
                    // A pending switch report is sent on the first render after the switch, using
                    // the render time stored above.
                    if (!switchReportDone) {
                        reportPlayerSwitchCost();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Only Demux and Decode stalls are counted. Render stalls come through onMediaStarted and
     * onMediaStopped instead.
     */
    public void accumulatePullStall(PullLocation location, long stallMs) {
        switch (location) {
            case LyraxPlayerPullLocation_Demux:
                ++demuxStallCount;
                demuxStallTime += stallMs;
                break;
            case LyraxPlayerPullLocation_Decode:
                ++decodeStallCount;
                decodeStallTime += stallMs;
                break;
            default:
                break;
        }
    }

    public void onMediaStopped(MediaType mediaType, long currentTimeMs) {
        // This check must come before a flag is cleared below. Otherwise the both-active case
        // could never be seen, and the session would lose the time since bothActiveTime. Example:
        // both active since 10000 and a stop at 13000 adds 3000 to session.durationMs.
        if (videoActive && audioActive) {
            if (session != null) {
                ++session.timestampMs;
                session.durationMs += currentTimeMs - bothActiveTime;
            }
            if (marker != null) {
                PreparedCallback callback = ((LowLatencyPlayerImpl) marker).preparedCallback;
                if (callback != null) {
                    callback.onActiveTick();
                }
            }
        }

        switch (mediaType) {
            case VIDEO:
                // A stop for a type that is not active adds nothing, so duplicate stops are
                // harmless.
                if (videoActive) {
                    videoActive = false;
                    renderStallTime += currentTimeMs - videoStallStart;
                }
                break;
            case AUDIO:
                if (audioActive) {
                    audioActive = false;
                    audioRenderStallTime += currentTimeMs - audioStallStart;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks the media type active, adds one to its stall count, and backdates its interval start
     * by the fixed 0xC8 offset. A repeated start for an active type counts again and restarts the
     * interval.
     */
    public void onMediaStarted(MediaType mediaType, long currentTimeMs) {
        switch (mediaType) {
            case VIDEO:
                videoActive = true;
                ++renderStallCount;
                videoStallStart = currentTimeMs - 0xC8L;
                break;
            case AUDIO:
                audioActive = true;
                ++audioRenderStallCount;
                audioStallStart = currentTimeMs - 0xC8L;
                break;
            default:
                break;
        }

        // bothActiveTime is reset each time the second flag is set, which gives onMediaStopped the
        // start of the current both-active span.
        if (videoActive && audioActive) {
            bothActiveTime = currentTimeMs;
            if (marker != null) {
                PreparedCallback callback = ((LowLatencyPlayerImpl) marker).preparedCallback;
                if (callback != null) {
                    callback.onBothActiveStart();
                }
            }
        }
    }

    /**
     * This and the following listener callbacks keep no state here. Each one passes this processor
     * and its arguments to EngineListenerNotifier.
     */
    @Override
    public void onConnectionStateChanged(LyraxConnectionState connectionState) {
        EngineListenerNotifier.notifyConnectionState(this, connectionState);
    }

    @Override
    public void onExtensionAccessError(String extension, String message) {
        EngineListenerNotifier.notifyExtensionAccessError(this, extension, message);
    }

    @Override
    public void onLogReport(String message, String level) {
        EngineListenerNotifier.notifyInfo(this, message, level);
    }

    @Override
    public void onNativeLibraryLoadInfo(LyraxNativeLibraryLoadStatus loadState,
                                        String features) {
        EngineListenerNotifier.notifyLibraryLoadStatus(this, loadState, features);
    }

    @Override
    public void onNetworkTypeChanged(LyraxNetworkType networkType) {
        EngineListenerNotifier.notifyNetworkType(this, networkType);
    }

    @Override
    public void onInitializedEngineEGL(GLESVersion version) {
        EngineListenerNotifier.notifyGlesVersion(this, version);
    }

    @Override
    public void onSysStats(LyraxSysStats stats) {
        EngineListenerNotifier.notifySysStats(this, stats);
    }

    @Override
    public void onCreateRoomStateChanged(String channelId, LyraxErrorCode errorCode) {
        EngineListenerNotifier.notifyCreateRoomState(this, channelId, errorCode);
    }

    @Override
    public void onDisposed() {
        EngineListenerNotifier.notifyDisposed(this);
    }

    // 以非受检方式重新抛出受检异常，方法签名无需声明 throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
