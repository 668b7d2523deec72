/*
 * Dispatches a player's info callbacks, each a code plus one integer extra, to a VideoLiveManager
 * and its LiveLoggerService. The manager is reached only through a weak reference. Each recognised
 * code either records statistics and history strings on the logger, forwards the extra to the
 * manager's listener, or updates the manager's playback, retry and adaptive-bitrate state. The
 * largest branches handle the playing callback (code 3), buffering start and end (701/702),
 * bitrate changes and the start of audio rendering. They share flags such as firstFrameReported,
 * isCodecSwitched and isAutoplay, so the order in which the player raises these codes decides
 * which path runs. Every path returns false.
 */
package app.ui;

import Y.ARunnableS108S0100000_23;

import android.text.TextUtils;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.videoarch.liveplayer.VideoLiveManager;
import com.ss.videoarch.liveplayer.log.LiveLoggerService;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no strong reference to the manager, so callbacks that arrive after the manager has been
 * collected are ignored rather than keeping it alive.
 */
public final class PlayerInfoHandler implements InfoListener {
    /**
     * Read once per callback; a null result ends handling immediately.
     */
    public final WeakReference<VideoLiveManager> managerRef;

    public PlayerInfoHandler(VideoLiveManager manager) {
        this.managerRef = new WeakReference<>(manager);
    }

    /**
     * Returns false on every path, including an unknown code, a collected manager or a missing
     * engine. Its effects are side effects on the manager, its logger and its listener.
     */
    @Override
    public final boolean onInfo(AudioPlayer4 player, int what, int extra) {
        // Take one strong reference for the whole call so the manager cannot be collected partway
        // through a branch.
        VideoLiveManager manager = managerRef.get();
        if (manager != null) {
            PlayerEngine playerEngine = manager.playerEngine;
            // Many branches cast and query manager.playerEngine, so a manager without an engine is
            // skipped before any code is examined.
            if (playerEngine == null) {
                return false;
            }
            switch (what) {
                // The four timestamp-jump codes form two pairs, video and audio. Within each pair
                // they differ only in the boolean passed with the extra, and each side uses its
                // own static threshold.
                case -268435442:
                    LogFlusher.logDebug();
                    manager.liveLogger.reportVideoTimestampJump(VideoLiveManager.videoTimestampThreshold, extra, true);
                    return false;
                case -268435441:
                    LogFlusher.logDebug();
                    manager.liveLogger.reportVideoTimestampJump(VideoLiveManager.videoTimestampThreshold, extra, false);
                    return false;
                case -268435440:
                    LogFlusher.logDebug();
                    manager.liveLogger.reportAudioTimestampJump(VideoLiveManager.audioTimestampThreshold, extra, true);
                    return false;
                case -268435439:
                    LogFlusher.logDebug();
                    manager.liveLogger.reportAudioTimestampJump(VideoLiveManager.audioTimestampThreshold, extra, false);
                    return false;
                // The extra is widened to long for the event. If createEvent returns null, nothing
                // is sent. If building the event throws, it is not sent either; both exits return
                // false.
                case -268435437: {
                    // audio pts went backwards; report the distance
                    LogFlusher.logDebug();
                    LiveLoggerService liveLoggerService = manager.liveLogger;
                    long ptsBackDiff = extra;
                    JSONObject event = liveLoggerService.createEvent("pts_back");
                    if (event != null) {
                        try {
                            event.put("event_key", "pts_back").put("type", "audio").put("pts_back_diff", ptsBackDiff);
                            liveLoggerService.sendEvent(event);
                            return false;
                        } catch (JSONException ignored) {
                            // the event is dropped
                        }
                    }
                    return false;
                }
                // Two codes share one decode-state report and differ only in the boolean flag.
                case -268435424:
                    LogFlusher.logInfo();
                    manager.liveLogger.reportDecodeState(extra, true);
                    return false;
                case -268435423:
                    LogFlusher.logInfo();
                    manager.liveLogger.reportDecodeState(extra, false);
                    return false;
                // Opens an out-of-sync window by storing wall-clock time and pts on the logger.
                // The matching end code below reads both fields back.
                case -268435407: {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("av out sync start; time:")
                            .append(System.currentTimeMillis()).append(" pts:").append(extra));
                    LogFlusher.logDebug();
                    manager.liveLogger.avOutSyncStartTime = System.currentTimeMillis();
                    manager.liveLogger.avOutSyncStartPts = extra;
                    return false;
                }
                // Closes the window that the start code opened. The start fields are not cleared
                // here, so an end without a fresh start measures against the previous start.
                case -268435406: {
                    String syncInfo = null;
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("av out sync end; time:")
                            .append(System.currentTimeMillis()).append(" pts:").append(extra));
                    LogFlusher.logDebug();
                    long endTime = System.currentTimeMillis();
                    LiveLoggerService liveLoggerService = manager.liveLogger;
                    // For example, start pts 1000 and end extra 1500 give ptsDiff 500. With
                    // avSyncThreshold 300, the interval is counted; with a threshold of 500 or
                    // more, it is discarded.
                    long ptsDiff = extra - liveLoggerService.avOutSyncStartPts;
                    long duration = endTime - liveLoggerService.avOutSyncStartTime;
                    // Only windows whose pts gap strictly exceeds the threshold update the
                    // counters and info strings. Shorter gaps leave no trace beyond the debug log.
                    if (ptsDiff > manager.avSyncThreshold) {
                        liveLoggerService.avOutSyncCount++;
                        liveLoggerService.avOutSyncTotalCount++;
                        // Both the per-interval and the running-total counters grow by the same
                        // amount here; each pair is kept separately on the logger.
                        liveLoggerService.avOutSyncDuration += duration;
                        liveLoggerService.avOutSyncTotalDuration += duration;
                        // The engine's string option 825 is embedded as the "info" member of the
                        // JSON entry for this window.
                        String info = ((PlayerEngineImpl) manager.playerEngine).getStringOption(825);
                        try {
                            syncInfo = ViewUtils5.jsonToString(new JSONObject().put("start_time", manager.liveLogger.avOutSyncStartTime)
                                    .put("end_time", endTime).put("start_pts", manager.liveLogger.avOutSyncStartPts)
                                    .put("end_pts", extra).put("info", info));
                        } catch (JSONException ignored) {
                            // leaves syncInfo unset
                        }
                        // An entry is appended only if the combined length stays under the limit.
                        // For example, 900 existing characters plus a 150-character entry gives
                        // 1050, which is not below a limit of 1024, so the whole entry is skipped
                        // rather than cut.
                        long infoLength = manager.liveLogger.avOutSyncInfo.length() + syncInfo.length();
                        if (infoLength < manager.liveLogger.avOutSyncInfoLimit) {
                            manager.liveLogger.avOutSyncInfo = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                    .append(manager.liveLogger.avOutSyncInfo).append(syncInfo));
                        }
                        // The same whole-entry length check is applied separately to the total
                        // string against its own limit.
                        long totalInfoLength = manager.liveLogger.avOutSyncTotalInfo.length() + syncInfo.length();
                        if (totalInfoLength < manager.liveLogger.avOutSyncTotalInfoLimit) {
                            manager.liveLogger.avOutSyncTotalInfo = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                    .append(manager.liveLogger.avOutSyncTotalInfo).append(syncInfo));
                        }
                    }
                    return false;
                }
                // Stores the extra as latencyValue only when mergeLatency is set; otherwise this
                // code is ignored.
                case -268435403: {
                    LiveLoggerService liveLoggerService = manager.liveLogger;
                    if (liveLoggerService.mergeLatency) {
                        liveLoggerService.latencyValue = extra;
                    }
                    return false;
                }
                // With mergeLatency set, this code also writes latencyValue, so the latest of the
                // two codes wins. Without it, the value goes to secondaryLatencyValue.
                case -268435400: {
                    LiveLoggerService liveLoggerService = manager.liveLogger;
                    if (liveLoggerService.mergeLatency) {
                        liveLoggerService.latencyValue = extra;
                        return false;
                    }
                    liveLoggerService.secondaryLatencyValue = extra;
                    return false;
                }
                // infoEventReported makes the report one-shot per manager: repeated codes after
                // the first are only logged.
                case -268435389:
                    LogFlusher.logDebug();
                    if (!manager.infoEventReported) {
                        manager.liveLogger.reportInfoEvent();
                        manager.infoEventReported = true;
                    }
                    return false;
                // Records the wall-clock time only in timing mode 1. This is the only branch that
                // checks liveLogger for null before using it.
                case -268435388:
                    if (manager.timingMode == 1) {
                        LiveLoggerService liveLoggerService = manager.liveLogger;
                        if (liveLoggerService != null) {
                            liveLoggerService.infoTimestamp = System.currentTimeMillis();
                        }
                    }
                    return false;
                // Render info goes to the listener only in render mode 0 with no video surface.
                // Anything the listener throws is swallowed so the callback still returns
                // normally.
                case -268435387:
                    LogFlusher.logInfo();
                    if (manager.surfaceRenderMode == 0 && manager.videoSurface == null) {
                        AlogReporter liveListener = manager.liveListener;
                        if (liveListener != null) {
                            try {
                                liveListener.onRenderInfo(manager.renderInfo);
                            } catch (Throwable ignored) {
                                // listener failures do not affect playback
                            }
                        }
                    }
                    return false;
                // This code and the next two pass the raw extra to the listener's stream, decode
                // and render hooks. Nothing is done when the listener is null.
                case -268435367: {
                    LogFlusher.logInfo();
                    AlogReporter liveListener = manager.liveListener;
                    if (liveListener != null) {
                        liveListener.reportStreamExtra(extra);
                    }
                    return false;
                }
                case -268435366: {
                    LogFlusher.logInfo();
                    AlogReporter liveListener = manager.liveListener;
                    if (liveListener != null) {
                        liveListener.reportDecodeExtra(extra);
                    }
                    return false;
                }
                case -268435365: {
                    LogFlusher.logInfo();
                    AlogReporter liveListener = manager.liveListener;
                    if (liveListener != null) {
                        liveListener.reportRenderExtra(extra);
                    }
                    return false;
                }
                // The compare-and-set runs under the logger's lock, and onWindowValidChanged fires
                // only when the value actually changes. A duplicate value is a no-op.
                case -268435364: {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MEDIA_INFO_WINDOW_VALID_CHANGED: ").append(extra));
                    LogFlusher.logInfo();
                    LiveLoggerService liveLoggerService = manager.liveLogger;
                    liveLoggerService.lock.lock();
                    if (liveLoggerService.windowValid != extra) {
                        liveLoggerService.windowValid = extra;
                        liveLoggerService.onWindowValidChanged();
                    }
                    liveLoggerService.lock.unlock();
                    return false;
                }
                // Playing callback. In order, it computes whether the track start counts as
                // rendered, reports the start time, refreshes codec, frame-rate and metadata
                // details, then takes either the first-frame path or the path for later starts
                // (switch or retry). It ends by clearing stall and retry state and rescheduling
                // the check.
                case 3: {
                    boolean trackStart = false;
                    LogFlusher.logInfo();
                    // trackStart is true only when there is no codec switch, render mode is 1, a
                    // surface exists and playback has not ended. In that case the first-frame
                    // report below is skipped.
                    boolean startedForAudio = !manager.isCodecSwitched && manager.surfaceRenderMode == 1 && manager.videoSurface != null;
                    if (startedForAudio && !manager.isEnded) {
                        trackStart = true;
                    }

                    // -1 marks that no start time was taken. The first-frame time later falls back
                    // to the current time in that case.
                    long renderSwitchMs = -1;
                    if (manager.shouldReportStartTime()) {
                        LogFlusher.logInfo();
                        renderSwitchMs = System.currentTimeMillis();
                        manager.reportStartTime(renderSwitchMs);
                    }

                    // lastPlayingMs begins as the start-time stamp (or -1) and is replaced with
                    // the current time when the loading state is raised below.
                    long lastPlayingMs = renderSwitchMs;
                    boolean rendered = trackStart;
                    // Loading is signalled on the listener only before the first frame, when the
                    // start is not already counted as rendered.
                    if (!manager.firstFrameReported && !trackStart && manager.liveListener != null) {
                        lastPlayingMs = System.currentTimeMillis();
                        manager.liveListener.setLoadingState(true);
                    }
                    manager.liveLogger.updatePlayingState();
                    // Frame-rate checks run only with audio status 1, a surface present and
                    // debugging off. Otherwise enableFastFirstFrame and mediaSupportSharpen keep
                    // their previous values.
                    if (manager.audioStatus == 1 && manager.videoSurface != null && !manager.debugEnabled) {
                        LogFlusher.logInfo();
                        float fps = ((PlayerEngineImpl) manager.playerEngine).getFloatOption(0.0f, 151);
                        manager.liveLogger.frameRate = fps;
                        // Fast first frame needs both the logged resolution and the fps to pass
                        // the manager's checks; either failing turns it off.
                        if (manager.isResolutionAllowed(manager.liveLogger.videoWidth, manager.liveLogger.videoHeight) && manager.isFrameRateAllowed(fps)) {
                            manager.enableFastFirstFrame = true;
                        } else {
                            manager.enableFastFirstFrame = false;
                        }
                        int w = manager.liveLogger.videoWidth;
                        int h = manager.liveLogger.videoHeight;
                        // Sharpening needs three checks: ABR support, resolution support with a
                        // false flag, and fps support. The && chain stops at the first one that
                        // fails.
                        if (manager.abrController.isSupported()
                                && manager.abrController.resolutionChecker.isResolutionSupported(w, h, false)
                                && manager.abrController.isFrameRateSupported(fps)) {
                            manager.mediaSupportSharpen = true;
                        } else {
                            manager.mediaSupportSharpen = false;
                        }
                    }
                    // The engine's string option 142 is logged and stored as the logger's metadata
                    // on every playing callback.
                    String metaData = ((PlayerEngineImpl) manager.playerEngine).getStringOption(142);
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("meta Data:").append(metaData));
                    LogFlusher.logDebug();
                    manager.liveLogger.setMetaData(metaData);
                    if (manager.bitrate2 == 1) {
                        manager.applyMediaInfo();
                    }
                    // Only ids 0, 1 and 33 set videoCodec; any other id, including the -1 default,
                    // leaves the previous value in place.
                    int videoCodecId = ((PlayerEngineImpl) manager.playerEngine).getIntOption(141, -1);
                    if (videoCodecId == 0) {
                        manager.liveLogger.videoCodec = "h264";
                    } else if (videoCodecId == 1) {
                        manager.liveLogger.videoCodec = "bytevc1";
                    } else if (videoCodecId == 33) {
                        manager.liveLogger.videoCodec = "bytevc2";
                    }
                    // Unlike the codec-id mapping above, any unmapped type, including the -1
                    // default, overwrites codecType with the "none_codec" label.
                    int mediaCodecType = ((PlayerEngineImpl) manager.playerEngine).getIntOption(157, -1);

                    switch (mediaCodecType) {
                        case 1:
                            manager.liveLogger.codecType = "IOSHWCodec";
                            break;
                        case 2:
                            manager.liveLogger.codecType = "hardware_codec";
                            break;
                        case 3:
                            manager.liveLogger.codecType = "ff_H264_codec";
                            break;
                        case 4:
                            manager.liveLogger.codecType = "ff_ByteVC1_codec";
                            break;
                        case 5:
                            manager.liveLogger.codecType = "KS_ByteVC1_codec";
                            break;
                        case 6:
                            manager.liveLogger.codecType = "JX_ByteVC1_codec";
                            break;
                        case 7:
                            manager.liveLogger.codecType = "JX_ByteVC2_codec";
                            break;
                        case 8:
                            manager.liveLogger.codecType = "Direct_ByteVC1_codec";
                            break;
                        case 9:
                            manager.liveLogger.codecType = "Direct_ByteVC2_codec";
                            break;
                        default:
                            manager.liveLogger.codecType = "none_codec";
                            break;
                    }
                    manager.liveLogger.decoderName = ((PlayerEngineImpl) manager.playerEngine).getStringOption(187);
                    // Copies two engine int options onto the surface as render options 133 and
                    // 169. This needs a surface, audio status 1 and apiLevel 17 or above.
                    if (manager.videoSurface != null && manager.audioStatus == 1 && manager.apiLevel >= 17) {
                        int renderType = ((PlayerEngineImpl) manager.playerEngine).getIntOption(139, -1);
                        manager.videoSurface.setRenderIntOption(133, renderType);
                        int dataSpace = ((PlayerEngineImpl) manager.playerEngine).getIntOption(1087, -1);
                        manager.videoSurface.setRenderIntOption(169, dataSpace);
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sr oes opt, set render device type: ").append(renderType).append(", dataSpace: ").append(dataSpace));
                        LogFlusher.logInfo();
                    }
                    // Reaching playback resets the push result, the logger's retryCount and
                    // isAutoplay, whichever path follows.
                    manager.reportPushResult(0);
                    manager.liveLogger.retryCount = 0;
                    manager.isAutoplay = false;
                    if (manager.surfaceRenderMode == 1 && manager.videoSurface != null) {
                        manager.liveLogger.surfaceRenderTime = System.currentTimeMillis();
                    }
                    // Every event sent to EventReporter39 in this class is tagged with
                    // cmafSessionId and gated on isOverrideTimeout.
                    if (manager.isOverrideTimeout) {
                        EventReporter39.INSTANCE.report(1007, manager.cmafSessionId, System.currentTimeMillis());
                    }
                    // Before the first frame, this branch reports it and may start the ABR
                    // strategy. After the first frame, the else branch handles a resolution switch
                    // or a successful retry.
                    if (!manager.firstFrameReported) {
                        if (!rendered) {
                            LogFlusher.logInfo();
                            // For example, if the start-time stamp was 1000 and the loading branch
                            // did not run, now is 1000. If lastPlayingMs is still -1, the current
                            // time is used instead.
                            long now = lastPlayingMs == -1L ? System.currentTimeMillis() : lastPlayingMs;
                            manager.liveLogger.reportFirstFrame(manager.lastPauseTime, now);
                            manager.liveLogger.onFirstFrame();
                            // Set after reporting so later playing callbacks take the else branch
                            // below. The audio-render branch can also set it first.
                            manager.firstFrameReported = true;
                            PlayerEventListener renderListener = manager.renderListener;
                            if (renderListener != null) {
                                renderListener.onEvent(null, 106, 0, "");
                            }
                            if (manager.delayState == 1) {
                                manager.abrReason = "ABRConfigNotComplete";
                            }
                            // The strategy starts in two cases. The first needs a forcing
                            // condition (bbForceFlag, playbackErrors 1, or pre-start 1 with zero
                            // buffer) together with abr_bb_4live enabled, the "auto" config key, a
                            // positive delay and switching allowed. The second needs the "auto"
                            // key and shouldAutoSwitch() returning true.
                            if (((manager.bbForceFlag
                                    || manager.playbackErrors == 1
                                    || (manager.abrPreStartFlag == 1 && manager.bufferDuration == 0))
                                    && manager.abrBbEnabled
                                    && manager.abrStrategy.equals("abr_bb_4live")
                                    && manager.configKey.equals("auto")
                                    && manager.abrDelayMs > 0L
                                    && !manager.abrSwitchDisabled)
                                    || (manager.configKey.equals("auto") && manager.shouldAutoSwitch())
                            ) {
                                // lastReconnectCount is set to 1 before scheduling with abrDelayMs
                                // and abrTag.
                                manager.lastReconnectCount = 1;
                                String str = manager.abrTag;
                                manager.scheduleAbrStrategy(manager.abrDelayMs, str);
                            }
                        }
                        // Runs even when the first frame was not reported here because trackStart
                        // was true.
                        if (manager.liveLogger.firstFrameEventEnabled && manager.isOverrideTimeout) {
                            EventReporter39.INSTANCE.report(1006, manager.cmafSessionId, -1L);
                        }
                    } else {
                        // Later starts are handled only when both enabled and allowFallback are
                        // set. Otherwise none of the switch, retry or pending-report logic runs.
                        if (manager.enabled && manager.allowFallback) {
                            AlogReporter liveListener = manager.liveListener;
                            if (liveListener != null) {
                                liveListener.setLoadingState(false);
                            }
                            // A pending switch is consumed once. The pending hurry start is copied
                            // into switchStats (when present) before a first-frame report is made
                            // for the switch.
                            if (manager.switchPending) {
                                manager.switchPending = false;
                                LiveLoggerService liveLoggerService = manager.liveLogger;
                                long pauseTime = manager.lastPauseTime;
                                long currentTimeMillis = System.currentTimeMillis();
                                PlayerStats switchStats = liveLoggerService.switchStats;
                                if (switchStats != null) {
                                    switchStats.hurryStartMs = liveLoggerService.playStats.pendingHurryStartMs;
                                }
                                liveLoggerService.reportFirstFrame(pauseTime, currentTimeMillis);
                            } else {
                                // Non-switch restarts are treated as a successful retry. The retry
                                // flag is cleared, the IO bitrate is recomputed, any open stall is
                                // closed with code 2, and the manager is told.
                                manager.liveLogger.setRetryFlag(0);
                                long computeIoBitrate = manager.computeIoBitrate();
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("retry successed, update iobitrate to:").append(computeIoBitrate));
                                LogFlusher.logDebug();
                                // A zero or negative computed bitrate leaves the logged ioBitrate
                                // unchanged.
                                if (computeIoBitrate > 0) {
                                    manager.liveLogger.ioBitrate = computeIoBitrate;
                                }
                                if (manager.liveLogger.stallPending) {
                                    AlogReporter liveListener2 = manager.liveListener;
                                    if (liveListener2 != null) {
                                        liveListener2.onPlayStopped();
                                    }
                                    manager.liveLogger.endStall(2);
                                }
                                LogFlusher.logDebug();
                                manager.onRetrySucceeded();
                            }
                            // A report deferred on the logger is sent once playback resumes on
                            // this path.
                            if (manager.liveLogger.pendingReport) {
                                manager.liveLogger.flushPendingReport();
                            }
                        }
                    }
                    // resumeFlag 1 is cleared; any other value is left as is.
                    if (manager.liveLogger.resumeFlag == 1) {
                        manager.liveLogger.resumeFlag = 0;
                    }
                    // Runs on every playing callback: marks the manager enabled, clears the stall,
                    // resets engine option 1349 and the retry processor.
                    manager.enabled = true;
                    manager.setStalled(false);
                    ((PlayerEngineImpl) manager.playerEngine).setIntOption(1349, 0);
                    manager.retryProcessor.resetRetry();
                    // The pending check is always cancelled first. A new one is scheduled only if
                    // shouldScheduleCheck() allows it, so the cancel cannot remove the new one.
                    manager.cancelCheck();
                    if (manager.shouldScheduleCheck()) {
                        manager.scheduleCheck();
                    }
                    return false;
                }
                case 701: {
                    // buffering started
                    LogFlusher.logDebug();
                    // Counts every buffering start. The count is compared with autoSwitchLimit
                    // below to decide on a resolution downgrade.
                    manager.autoSwitchCount++;
                    manager.resetAbrState();
                    manager.isAutoplay = true;
                    AlogReporter alogReporter = manager.liveListener;
                    if (alogReporter != null) {
                        alogReporter.onBufferStart();
                    }
                    // The long-stall tracker starts only when stall tracking is on and its
                    // threshold is positive.
                    if (manager.liveLogger.stallTrackingEnabled) {
                        manager.liveLogger.stallTracker.begin();
                        if (manager.liveLogger.longStallThreshold > 0) {
                            manager.liveLogger.longStallTracker.begin();
                        }
                    }
                    // Before the first frame, buffering start time is saved in lastPlayTime2 so
                    // buffering end can compute lastPauseTime. After it, the buffering is reported
                    // with true and may emit event 1003.
                    if (!manager.firstFrameReported) {
                        manager.lastPlayTime2 = System.currentTimeMillis();
                        manager.liveLogger.onBufferingStart(extra, false);
                    } else {
                        manager.liveLogger.onBufferingStart(extra, true);
                        if (manager.isOverrideTimeout) {
                            EventReporter39.INSTANCE.report(1003, manager.cmafSessionId, extra);
                        }
                    }
                    // degradeResolution() is called last in the chain, so it runs only when the
                    // other conditions hold. When it returns true, the retry state below is not
                    // updated.
                    if (manager.autoEnable && manager.abrController.mode == 2 && manager.autoSwitchCount >= manager.autoSwitchLimit && manager.degradeResolution()) {
                        return false;
                    }
                    if (!manager.frameFlagFF) {
                        // disabled is set only when both engine long options read exactly 0. A
                        // missing option reads as -1, which does not count. Nothing in this class
                        // sets disabled back to false.
                        if (((PlayerEngineImpl) manager.playerEngine).getLongOptionOrDefault(530, -1L) == 0
                                && ((PlayerEngineImpl) manager.playerEngine).getLongOptionOrDefault(531, -1L) == 0) {
                            manager.disabled = true;
                        }
                        manager.retryProcessor.setRetryState(true, manager.disabled);
                        return false;
                    }
                    return false;
                }
                case 702: {
                    // buffering ended
                    LogFlusher.logDebug();
                    manager.isAutoplay = false;
                    AlogReporter alogReporter = manager.liveListener;
                    if (alogReporter != null) {
                        alogReporter.onPlayStopped();
                    }
                    // Buffering end always clears the retry state, passing the current disabled
                    // flag.
                    manager.retryProcessor.setRetryState(false, manager.disabled);
                    // After the first frame, an open stall is closed with code 1. Before it,
                    // lastPauseTime is the buffering span: a start at 1000 and an end at 1600 give
                    // 600.
                    if (manager.firstFrameReported && manager.liveLogger.stallPending) {
                        manager.liveLogger.endStall(1);
                    } else if (!manager.firstFrameReported && manager.lastPlayTime2 != 0) {
                        manager.lastPauseTime = System.currentTimeMillis() - manager.lastPlayTime2;
                    }
                    // The playing state is refreshed here only when fallback is not allowed.
                    if (!manager.allowFallback) {
                        manager.liveLogger.updatePlayingState();
                    }
                    if (manager.isOverrideTimeout) {
                        EventReporter39.INSTANCE.report(1004, manager.cmafSessionId, extra);
                    }
                    return false;
                }
                // Each speed change increments a counter and appends to two comma-separated
                // histories: speed paired with wall-clock time, and elapsed time paired with
                // speed.
                case 251658247: {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("speed changed:").append(extra));
                    LogFlusher.logDebug();
                    manager.liveLogger.speedChangeCount++;
                    StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append(manager.liveLogger.speedHistory).append(",");
                    // The extra is in thousandths, so 1250 becomes 1.25.
                    double speed = extra / 1000.0;
                    manager.liveLogger.speedHistory = StringBuilderUtils.build(stringBuilder.append(speed).append(":").append(System.currentTimeMillis()));
                    // The "none" sentinel marks an empty timeline. The first entry replaces it
                    // without a leading comma, and later entries are appended after one.
                    if (manager.liveLogger.speedTimeline.equals("none")) {
                        // Elapsed time is the current time minus the logger timestamp returned for
                        // 101.
                        manager.liveLogger.speedTimeline = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(System.currentTimeMillis() - manager.liveLogger.getTimestamp(101)).append(":").append(speed));
                        return false;
                    }
                    StringBuilder stringBuilder2 = StringBuilderUtils.newBuilder().append(manager.liveLogger.speedTimeline).append(",");
                    manager.liveLogger.speedTimeline = StringBuilderUtils.build(stringBuilder2.append(System.currentTimeMillis() - manager.liveLogger.getTimestamp(101)).append(":").append(speed));
                    return false;
                }
                case 251658249: {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("now bitrate:").append(extra));
                    LogFlusher.logDebug();
                    // Integer division truncates, so 2500999 becomes 2500. The label lookup below
                    // still uses the unscaled extra.
                    long longExtra = extra / 1000;
                    // Bitrate changes are acted on only after the first frame, with abr_bb_4live
                    // enabled and the controller in mode 2.
                    if (!manager.firstFrameReported || !manager.abrBbEnabled || !manager.abrStrategy.equals("abr_bb_4live")) {
                        return false;
                    }
                    if (manager.abrController.mode != 2) {
                        return false;
                    }

                    String bestLabel = manager.abrController.getLabelForBitrate(extra, manager.abrScope);
                    // When no label matches, "origin" is used if origin is available and the
                    // scaled bitrate equals targetOriginBitRate divided by 1000.
                    if (TextUtils.isEmpty(bestLabel) && manager.liveLogger.originAvailable == 1 && longExtra == manager.targetOriginBitRate / 1000L) {
                        bestLabel = "origin";
                    }
                    String currentLabel = manager.abrController.getCurrentLabel();
                    // Needs both labels. With fallback disallowed, any label, even the current
                    // one, triggers the switch bookkeeping. With fallback allowed, the labels must
                    // differ and map to different bitrates.
                    if (currentLabel != null && bestLabel != null && (!manager.allowFallback
                            || !currentLabel.equals(bestLabel)
                            && manager.abrController.getBitrateForLabel(currentLabel, manager.abrScope) != manager.abrController.getBitrateForLabel(bestLabel, manager.abrScope))) {
                        manager.liveLogger.abrSwitchDesc = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("abr_").append(manager.currentDefinition).append("_to_").append(bestLabel));
                        LiveLoggerService liveLoggerService2 = manager.liveLogger;
                        // The old resolution is saved before currentResolution is overwritten, and
                        // it is used for previousBitrate when no bitrate was logged yet.
                        liveLoggerService2.previousResolution = liveLoggerService2.currentResolution;
                        manager.abrController.switchTo(bestLabel);
                        manager.liveLogger.currentResolution = bestLabel;
                        manager.liveLogger.abrSwitchCount++;
                        StringBuilder stringBuilder3 = StringBuilderUtils.newBuilder().append(manager.liveLogger.abrSwitchHistory).append(",");
                        manager.liveLogger.abrSwitchHistory = StringBuilderUtils.build(stringBuilder3.append(longExtra).append(":").append(System.currentTimeMillis()));
                        // Engine long option 63 is multiplied by 8 and divided by 1000, so 250000
                        // becomes 2000.
                        manager.liveLogger.downloadSpeedKbps = (((PlayerEngineImpl) manager.playerEngine).getLongOptionOrDefault(63, 0L) * 8) / 1000;
                        manager.liveLogger.videoBufferLength = ((PlayerEngineImpl) manager.playerEngine).getLongOptionOrDefault(73, 0L);
                        manager.liveLogger.audioBufferLength = ((PlayerEngineImpl) manager.playerEngine).getLongOptionOrDefault(72, 0L);
                        manager.liveLogger.estimatedBandwidth = ((PlayerEngineImpl) manager.playerEngine).getLongOptionOrDefault(930, -1L);
                        // -1 means no bitrate was recorded yet. The previous resolution's bitrate,
                        // scaled by 1000, is used instead.
                        if (manager.liveLogger.lastBitrate != -1) {
                            manager.liveLogger.previousBitrate = manager.liveLogger.lastBitrate;
                        } else {
                            manager.liveLogger.previousBitrate = manager.abrController.getBitrateForLabel(manager.liveLogger.previousResolution, manager.abrScope) / 1000;
                        }
                        manager.liveLogger.lastBitrate = longExtra;
                        AlogReporter alogReporter2 = manager.liveListener;
                        if (alogReporter2 != null) {
                            alogReporter2.onDefinitionChanged(bestLabel);
                        }
                        // codecName is cleared when it equals the new label.
                        if (TextUtils.equals(manager.codecName, bestLabel)) {
                            manager.codecName = "";
                        }
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("abr switch, bitrate:").append(longExtra));
                        LogFlusher.logDebug();
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("abr switch to: ").append(bestLabel));
                        LogFlusher.logInfo();
                        manager.currentDefinition = bestLabel;
                        manager.liveLogger.reportAbrSwitch(longExtra, bestLabel);
                        manager.liveLogger.setAbrPending(false);
                        // The URL for the config key has its fixed prefix literal removed. The new
                        // URL is stored as is and is also combined with the old one into llashUrl.
                        // Nothing is stored if either lookup is empty.
                        String oldUrl = manager.abrController.getUrlForLabel(manager.configKey, manager.streamFormat, manager.abrScope, manager.allowFallback);
                        if (!TextUtils.isEmpty(oldUrl)) {
                            oldUrl = oldUrl.replace("mem://llash/", "");
                            String newUrl = manager.abrController.getUrlForLabel(bestLabel, manager.streamFormat, manager.abrScope, manager.allowFallback);
                            if (!TextUtils.isEmpty(newUrl)) {
                                manager.liveLogger.currentUrl = newUrl;
                                manager.liveLogger.llashUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(newUrl).append("&llash=").append(oldUrl));
                            }
                        }
                        if (manager.liveLogger.abrLockFlag == 1) {
                            manager.liveLogger.abrLockFlag = 0;
                        }
                        // The bitrate history stores the controller's unscaled bitrate for the new
                        // label, not the scaled extra.
                        long newBitrate = manager.abrController.getBitrateForLabel(bestLabel, manager.abrScope);
                        manager.liveLogger.bitrateHistory.add(newBitrate);
                        if (!manager.isOverrideTimeout) {
                            return false;
                        }
                        EventReporter39.INSTANCE.report(1104, manager.cmafSessionId, -1L);
                    }
                    return false;
                }
                // Audio and video stalls differ in the listener hook, the static threshold and the
                // first boolean passed with the extra.
                case 251658250: {
                    LogFlusher.logDebug();
                    AlogReporter alogReporter = manager.liveListener;
                    if (alogReporter != null) {
                        alogReporter.onAudioStall();
                    }
                    manager.liveLogger.reportStall(VideoLiveManager.extraModeOneA, extra, false, true);
                    return false;
                }
                case 251658251: {
                    LogFlusher.logDebug();
                    AlogReporter alogReporter = manager.liveListener;
                    if (alogReporter != null) {
                        alogReporter.onVideoStall();
                    }
                    manager.liveLogger.reportStall(VideoLiveManager.demuxerStallThreshold, extra, true, true);
                    return false;
                }
                case 251658252: {
                    // Engine long option 628 is the time used here as the audio render time, for
                    // the start time and for the logger.
                    long longOptionOrDefault = ((PlayerEngineImpl) playerEngine).getLongOptionOrDefault(628, -1L);
                    LiveLoggerService liveLoggerService = manager.liveLogger;
                    PlayerStats playStats = liveLoggerService.playStats;
                    // 0 means no value yet, so only the first audio render time is kept.
                    if (playStats.audioRenderStart == 0) {
                        playStats.audioRenderStart = longOptionOrDefault;
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("start audio render time is ").append(longOptionOrDefault));
                        LogFlusher.logInfo();
                    }
                    if (liveLoggerService.audioTimingMode == 1) {
                        liveLoggerService.audioRenderTime = longOptionOrDefault;
                    }
                    if (!manager.audioRendered) {
                        manager.audioRendered = true;
                    }
                    // The runnable is created at most once. It is stored even when no config is
                    // present to post it, so it is never created again on a later callback.
                    if (manager.audiometricEnabled && manager.switchRunnable == null) {
                        ARunnableS108S0100000_23 runnable = manager.switchRunnable = new ARunnableS108S0100000_23(manager, 110);
                        AudioMetricConfig audioMetricConfig = manager.audioMetricConfig;
                        if (audioMetricConfig != null) {
                            BPEAHandler handler = manager.bpeaHandler;
                            ViewUtils5.postDelayed(audioMetricConfig.timerDelayMs, handler, runnable);
                        }
                    }
                    // Any value other than 0, including the -1 default, clears isCodecSwitched.
                    // Only 0 runs the resume steps below.
                    if (((PlayerEngineImpl) manager.playerEngine).getIntOption(62, -1) != 0) {
                        manager.isCodecSwitched = false;
                    } else {
                        manager.isCodecSwitched = true;
                        manager.liveLogger.updatePlayingState();
                        manager.setStalled(false);
                        // Retry reset and clearing option 1349 happen here only in audio retry
                        // mode 1, unlike the playing callback, which always does both.
                        if (manager.audioRetryMode == 1) {
                            manager.retryProcessor.resetRetry();
                            ((PlayerEngineImpl) manager.playerEngine).setIntOption(1349, 0);
                        }
                        if (manager.delayA > 0) {
                            manager.startDelayedPlay();
                        }
                        // With the feature flag on, audio can produce the first-frame report,
                        // typed "audio_only". Because firstFrameReported is set, a later playing
                        // callback skips its own first-frame report.
                        if (((Boolean) FeatureFlags122.audioOnlyFlag.getValue()).booleanValue() && !manager.firstFrameReported) {
                            manager.liveLogger.firstFrameType = "audio_only";
                            manager.liveLogger.reportFirstFrame(manager.lastPauseTime, System.currentTimeMillis());
                            manager.liveLogger.onFirstFrame();
                            manager.firstFrameReported = true;
                            LogFlusher.logInfo();
                        }
                        // The start time reported here is the audio render time read above, not
                        // the current time.
                        if (manager.shouldReportStartTime()) {
                            LogFlusher.logInfo();
                            manager.reportStartTime(longOptionOrDefault);
                        }
                        LogFlusher.logInfo();
                    }
                    return false;
                }
                case 251658253: {
                    // Only counted; the extra is ignored.
                    manager.liveLogger.extraInfoCount++;
                    return false;
                }
                default:
                    return false;
            }
        }
        // Reached only when the manager has already been collected.
        return false;
    }
}
