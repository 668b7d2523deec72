/*
 * Handles an error from a live player for a VideoLiveManager held only weakly, records the first
 * error, then tries recovery steps in a fixed order until one takes over playback. The order is:
 * pre-render restart, HDR resolution downgrade, switch to the origin definition, protocol
 * downgrade, httpk-to-http, cmaf-to-flv, main/backup or CDN switching, and finally a report to the
 * retry processor. Each step reads and rewrites shared manager fields such as the current URL,
 * protocol, config key and logger state, so later steps see what earlier ones changed. The result
 * is true when a step restarted playback or stopped handling, and false when the error was passed
 * on or the manager is gone.
 */
package app.ui;

import runnable.RestartRunnable;

import android.text.TextUtils;

import com.ss.videoarch.liveplayer.VideoLiveManager;
import com.ss.videoarch.liveplayer.log.LiveLoggerService;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Error callback for one manager; the handler holds the manager only through a weak reference.
 */
public final class PlayerErrorHandler implements OnErrorListener {

    /**
     * Once the manager has been collected, onError only logs and returns false.
     */
    public final WeakReference<VideoLiveManager> managerRef;

    public PlayerErrorHandler(VideoLiveManager manager) {
        this.managerRef = new WeakReference<>(manager);
    }

    /**
     * Steps run top to bottom and most of them return as soon as they restart playback. A step
     * whose conditions fail falls through to the next, and the origin-definition step never
     * returns on its own.
     */
    @Override
    public final boolean onError(LivePlayer player, int errorCode, int extra) {
        // The message builder is taken from the pool and handed back in the same expression.
        StringBuilderPool.release(StringBuilderPool.acquire().append("onError ").append(errorCode));
        LivePlayerLog.i();
        // Captured once so the first-error record and the session extras further down carry the
        // same timestamp.
        long errorTime = System.currentTimeMillis();
        VideoLiveManager manager = managerRef.get();
        if (manager != null && manager.player != null) {
            // While errorReported stays true, later errors leave the first recorded code and time
            // in place.
            if (!manager.errorReported) {
                manager.errorReported = true;
                manager.errorCode = errorCode;
                manager.errorTime = errorTime;
            }
            // Set before any branch. The pre-render path moves it to PREPARING and the HDR path
            // sets IDLE again before replaying.
            manager.setPlayerState(PlayerState.IDLE);
            // Pre-render failed: collect the timings, reset the player and prepare again.
            if (manager.liveIoSupportFlag == 1 && !manager.isCallPlay) {
                // Pre-render restart branch: it runs only while play has not yet been called.
                StringBuilderPool.release(StringBuilderPool.acquire().append("fail to finish pre-render, code:").append(errorCode));
                LivePlayerLog.w();
                // Marking the failure and returning the phase to INITIALIZED lets the restart
                // posted below prepare the player again from scratch.
                manager.preRenderFailed = true;
                manager.initState = PlayerPhase.INITIALIZED;
                LiveLoggerService logger = manager.liveLogger;
                PreRenderState preRenderState = manager.engineCallbackHolder;
                // Stats are created lazily, so the first failure allocates them and later failures
                // overwrite the same object.
                if (logger.streamStats == null) {
                    logger.streamStats = new StreamConfig();
                }

                logger.streamStats.hasError = true;
                logger.streamStats.errorCode = errorCode;
                logger.streamStats.sourceTime = logger.sourceInfo.timestamp;
                // In mode 1 the three phase timings come from the pre-render state; otherwise they
                // are read from player options, where -1 means not available.
                if (logger.preRenderMode == 1) {
                    preRenderState.markStart();
                    logger.streamStats.prepareTime = preRenderState.prepareTime;
                    logger.streamStats.firstTime = preRenderState.firstTime;
                    logger.streamStats.secondTime = preRenderState.secondTime;
                } else {
                    logger.streamStats.prepareTime = player.getLongOption(68, -1L);
                    logger.streamStats.firstTime = player.getLongOption(69, -1L);
                    logger.streamStats.secondTime = player.getLongOption(70, -1L);
                }

                // These timings must be read before the same options are zeroed further down;
                // reversing the order would log zeros.
                logger.streamStats.renderTime = player.getLongOption(75, -1L);
                logger.streamStats.seekTime = player.getLongOption(162, -1L);
                logger.streamStats.bufferTime = player.getLongOption(77, -1L);
                logger.streamStats.decodeTime = player.getLongOption(210, -1L);
                logger.streamStats.pendingTime = player.getLongOption(45, -1L);
                // In mode 1 the pre-render state closes its own measurement. Otherwise only
                // options 69 and 70 are cleared here; option 68 keeps its value.
                if (logger.preRenderMode == 1) {
                    preRenderState.markEnd();
                } else {
                    player.setLongOption(69, 0L);
                    player.setLongOption(70, 0L);
                }

                player.setLongOption(75, 0L);
                player.setLongOption(162, 0L);
                player.setLongOption(77, 0L);
                player.setLongOption(210, 0L);
                // The player is reset before the restart is queued, so the runnable finds it in
                // the PREPARING state. The method returns false even though a restart is pending.
                player.reset();
                manager.setPlayerState(PlayerState.PREPARING);
                RestartRunnable restartRunnable = new RestartRunnable(manager, 52);
                HandlerUtils.postToHandler(manager.bpeaHandler, restartRunnable);
                return false;
            } else {
                // A zero code is not reported, but the listener below is still notified.
                if (errorCode != 0) {
                    manager.reportErrorCode(errorCode);
                }

                // Listeners see the raw error before any recovery is attempted, even when a later
                // step recovers silently.
                PlayerError playerError = new PlayerError(errorCode, "player on error", null, false);
                LiveEventListener listener = manager.eventListener;
                if (listener != null) {
                    listener.onPlayerError(playerError);
                }

                // HDR playback failed: switch to the next supported non-HDR resolution.
                if ((errorCode == -499977 || errorCode == -499996 || errorCode == -499963 || errorCode == -499981)
                        && manager.isHdrFormat(manager.configKey)) {
                    // An index of -1 means the current key has not been located yet. If configKey
                    // is not in the list, the index stays -1 and the search below starts at 0.
                    if (manager.resolutionIndex == -1) {
                        for(int idx = 0; idx < ResolutionList.resolutions.length; ++idx) {
                            if (ResolutionList.resolutions[idx].equals(manager.configKey)) {
                                manager.resolutionIndex = idx;
                                break;
                            }
                        }
                    }

                    // Example: if configKey sits at index 2, candidates start at index 3, and each
                    // index that is unsupported or HDR is skipped until one qualifies or the list
                    // ends.
                    int nextIndex = manager.resolutionIndex + 1;

                    String resolvedUrl;
                    while(nextIndex < ResolutionList.resolutions.length) {
                        if (manager.abrController.isInSupportedList(ResolutionList.resolutions[nextIndex]) && !manager.isHdrFormat(ResolutionList.resolutions[nextIndex])) {
                            StringBuilderPool.release(StringBuilderPool.acquire().append("hdr degrade find non hdr resolution: ").append(ResolutionList.resolutions[nextIndex]));
                            LivePlayerLog.w();
                            break;
                        }

                        ++nextIndex;
                    }

                    // If no candidate exists or the URL cannot be resolved, control falls through
                    // to the origin-definition step.
                    if (nextIndex < ResolutionList.resolutions.length) {
                        resolvedUrl = manager.abrController.resolveUrl(ResolutionList.resolutions[nextIndex], manager.streamFormat, manager.sourceType, manager.allowFallback);
                        if (resolvedUrl != null) {
                            manager.updatePlayerStats();
                            manager.liveLogger.clearRenderState();
                            manager.resetRenderState();
                            manager.setForeground(true);
                            ((LivePlayerWrapper) manager.player).setIntOption(1349, 1);
                            // The old URL is kept so the switch log can show where playback came
                            // from.
                            String previousUrl = manager.currentPlayUrl;
                            manager.currentPlayUrl = resolvedUrl;
                            manager.resolutionIndex = nextIndex;
                            // Runs after the new URL and index are set, so the applied config
                            // reflects the degraded stream.
                            manager.applyConfig();

                            LiveLoggerService logger = manager.liveLogger;
                            String resolution = ResolutionList.resolutions[nextIndex];
                            manager.configKey = resolution;
                            logger.resolutionName = resolution;
                            manager.currentDefinition = resolution;

                            // The reason reads like "degrade_<definitionLevel>_to_<new key>".
                            // definitionLevel is whatever the logger already held, because this
                            // branch does not update it.
                            logger.logSwitch(errorCode, previousUrl, manager.currentPlayUrl,
                                    StringBuilderPool.release(StringBuilderPool.acquire().append("degrade_").append(manager.liveLogger.definitionLevel)
                                            .append("_to_").append(manager.configKey)));

                            LiveEventListener degradeListener = manager.eventListener;
                            if (degradeListener != null) {
                                degradeListener.onResolutionDegraded(manager.configKey);
                            }

                            manager.liveLogger.currentUrl = manager.currentPlayUrl;
                            manager.setPlayerState(PlayerState.IDLE);
                            // Switch count and pending retries are cleared so the new resolution
                            // starts with a fresh retry budget.
                            manager.autoSwitchCount = 0;
                            manager.retryProcessor.clear();
                            // Option 1091 is set on the wrapper only when the buffering state is
                            // 1, just before the player reset.
                            if (manager.player != null && manager.bufferingState == 1) {
                                LivePlayerLog.w();
                                ((LivePlayerWrapper) manager.player).setIntOption(1091, 1);
                            }

                            manager.resetPlayer();
                            // A surface is prepared only when degrade is enabled, the render mode
                            // is 0 and no surface exists yet.
                            if (manager.isDegradeEnabled() && manager.renderMode == 0 && manager.videoSurface == null) {
                                manager.prepareSurface();
                            }

                            manager.playWithUrl(resolvedUrl);
                            LivePlayerLog.w();
                            // Both flags mark that an HDR downgrade happened, for the manager and
                            // for the logger.
                            manager.hdrDegradeFlag = 1;
                            manager.liveLogger.degradeFlag = 1;
                            return true;
                        }
                    }
                }

                // Code -499977 appears in both lists, so an HDR failure that found no fallback can
                // still reach this step. This step only rewrites the key and then continues to the
                // later steps, which read configKey.
                if ((errorCode == -499977 || errorCode == -499978 || errorCode == -499899 || errorCode == -499898
                        || errorCode == -499897 || errorCode == -499896 || errorCode == -499894 || errorCode == -499893
                        || errorCode == -499891) && manager.retryDegradeMode == 1) {
                    // Example: key "auto" with ABR mode 2 and default source "origin" gives true,
                    // so nothing changes. Key "hd" gives false and is switched. An empty key also
                    // stays false and is switched.
                    boolean isDefault = false;
                    if (!TextUtils.isEmpty(manager.configKey)) {
                        if (manager.configKey.equals("auto")) {
                            if (manager.abrController.mode == 2) {
                                String defaultKey = manager.abrController.getDefaultSource();
                                if (!TextUtils.isEmpty(defaultKey)) {
                                    isDefault = defaultKey.equals("origin");
                                }
                            } else {
                                isDefault = manager.configKey.equals("origin");
                            }
                        } else {
                            isDefault = manager.configKey.equals("origin");
                        }
                    }

                    if (!isDefault) {
                        LivePlayerLog.w();
                        manager.liveLogger.originDegrade = 1;
                        manager.liveLogger.definitionLevel = manager.configKey;
                        manager.configKey = "origin";
                        manager.currentDefinition = "origin";
                        // The limited bitrate of the origin source is appended to the logger's
                        // degrade costs.
                        Long bitrate = manager.abrController.getLimitedBitrate("origin", manager.sourceType);
                        manager.liveLogger.degradeCosts.add(bitrate);
                    }
                }

                // With this flag set the method stops here and reports the error as handled,
                // skipping every later recovery step.
                if (manager.forceFrameFlag) {
                    return true;
                }

                // Protocol downgrade applies only with the fallback flag at 1, a current URL, and
                // a quic, h2q or h2 protocol.
                if (manager.protocolFallback == 1 && manager.currentPlayUrl != null &&
                        (TextUtils.equals(manager.currentProtocol, "quic") || TextUtils.equals(manager.currentProtocol, "h2q") ||
                                TextUtils.equals(manager.currentProtocol, "h2"))) {
                    switch (errorCode) {
                        case -499499:
                        case -499495:
                        case -499494:
                            // Both the origin URL and the protocol name must be non-empty and not
                            // the literal "none"; otherwise the switch falls to default.
                            if (!TextUtils.isEmpty(manager.originUrl) && !TextUtils.equals(manager.originUrl, "none") &&
                                    !TextUtils.isEmpty(manager.protocolName) && !TextUtils.equals(manager.protocolName, "none")) {
                                StringBuilderPool.release(StringBuilderPool.acquire().append("Protocol downgrading: from ").append(manager.currentPlayUrl)
                                        .append(" to ").append(manager.originUrl).append(", protocol: ")
                                        .append(manager.protocolName));
                                LivePlayerLog.d();

                                // A URL that does not parse leaves the switch through break and
                                // continues to the httpk check instead of returning.
                                try {
                                    new URI(manager.originUrl);
                                } catch (Exception parseError) {
                                    StringBuilderPool.release(StringBuilderPool.acquire()
                                            .append("Protocol downgrading: Parse mOriginURL Error! mOriginURL: ")
                                            .append(manager.originUrl));
                                    LivePlayerLog.e();
                                    break;
                                }

                                String downgradedUrl = manager.originUrl.replaceAll(":(\\d+)/", "/");
                                manager.updatePlayerStats();
                                manager.liveLogger.clearRenderState();
                                manager.resetRenderState();
                                manager.setForeground(true);
                                ((LivePlayerWrapper) manager.player).setIntOption(1349, 1);
                                if (downgradedUrl != null) {
                                    // The protocol is updated before logging, so later errors no
                                    // longer match the quic/h2q/h2 condition.
                                    manager.currentProtocol = manager.protocolName;
                                    manager.liveLogger.retryReason = "retry";
                                    manager.liveLogger.retryCount = 1;
                                    manager.liveLogger.currentUrl = downgradedUrl;
                                    manager.liveLogger.logSwitch(errorCode, manager.currentPlayUrl, downgradedUrl, "protocol_downgrade");
                                    manager.currentPlayUrl = downgradedUrl;
                                    // The player is stopped, then reset, before playing the new
                                    // URL.
                                    manager.stopPlayer();
                                    manager.resetPlayer();
                                    manager.playWithUrl(manager.currentPlayUrl);
                                }

                                return true;
                            }
                    // Other codes, and the three codes when their conditions fail, continue to the
                    // httpk step.
                    default:
                    }
                }

                if (manager.degradeSwitch == 1 && manager.currentPlayUrl != null && manager.currentPlayUrl.startsWith("httpk")) {
                    String httpUrl = manager.currentPlayUrl.replaceAll("httpk", "http").replaceAll(":(\\d+)/", "/");
                    if (httpUrl != null) {
                        manager.updatePlayerStats();
                        manager.liveLogger.clearRenderState();
                        manager.resetRenderState();
                        // Unlike the other restart paths, this one does not set option 1349 on the
                        // wrapper.
                        manager.setForeground(true);
                        manager.liveLogger.currentUrl = httpUrl;
                        manager.liveLogger.logSwitch(errorCode, manager.currentPlayUrl, httpUrl, "httpk_to_http");
                        manager.currentPlayUrl = httpUrl;
                        // Marked as tcp so the protocol downgrade above cannot match on a later
                        // error.
                        manager.currentProtocol = "tcp";
                        manager.stopPlayer();
                        manager.resetPlayer();
                        manager.playWithUrl(manager.currentPlayUrl);
                        return true;
                    }
                }

                // When auto-with-default holds, the format stays cmaf, nothing restarts and
                // control falls through. Otherwise playback moves to flv.
                if (errorCode == -499493 && TextUtils.equals(manager.streamFormat, "cmaf")) {
                    StringBuilderPool.release(StringBuilderPool.acquire().append("cmaf degrade to flv, reason ").append("cmaf_library_load_failed"));
                    LivePlayerLog.w();
                    if (manager.abrController.isAutoWithDefault()) {
                        manager.streamFormat = "cmaf";
                    } else {
                        manager.streamFormat = "flv";
                        if (manager.abrController.abrConfig != null) {
                            // forceFlv is set only when an ABR config exists.
                            manager.abrController.abrConfig.forceFlv = 1;
                        }

                        String flvSource;
                        // With "auto" the controller's default source is resolved; otherwise the
                        // explicit key is resolved.
                        if (TextUtils.equals(manager.configKey, "auto")) {
                            flvSource = manager.abrController.getDefaultSource();
                        } else {
                            flvSource = manager.configKey;
                        }

                        flvSource = manager.abrController.resolveUrl(flvSource, manager.streamFormat, manager.sourceType, manager.allowFallback);
                        // An empty result skips the restart and falls through to the switching
                        // checks.
                        if (!TextUtils.isEmpty(flvSource)) {
                            manager.updatePlayerStats();
                            manager.liveLogger.clearRenderState();
                            manager.resetRenderState();
                            manager.setForeground(true);
                            ((LivePlayerWrapper) manager.player).setIntOption(1349, 1);
                            manager.liveLogger.currentUrl = flvSource;
                            manager.liveLogger.logSwitch(errorCode, manager.currentPlayUrl, flvSource, "cmaf_library_load_failed");
                            // Records in the logger that the cmaf fallback happened.
                            manager.liveLogger.cmafFallback = true;
                            manager.stopPlayer();
                            manager.resetPlayer();
                            manager.playWithUrl(flvSource);
                            return true;
                        }
                    }
                }

                // An error during an ongoing main/backup switch counts as that switch failing, and
                // the method returns false.
                if (manager.isSwitching()) {
                    StringBuilderPool.release(StringBuilderPool.acquire().append("main-backup switch - failed, second error: ").append(errorCode));
                    LivePlayerLog.i();
                    manager.onMainBackupSwitchFail(errorCode, errorTime);
                    return false;
                } else {
                    if (manager.backupEnabled && manager.abrController.mode == 2 && !manager.isSwitching()) {
                        LivePlayerLog.w();
                        // Session fields are filled before the switch attempt and stay set even
                        // when the switch is refused.
                        manager.liveSession.initiator = ErrorInitiator.PLAYER_INITIATED;
                        manager.liveSession.extras.put("player_error_code", errorCode);
                        manager.liveSession.extras.put("player_error_time", errorTime);
                        // A refused CDN switch falls through to the IO handling and the final
                        // report.
                        if (manager.switchCdnSource(errorCode)) {
                            return true;
                        }
                    }

                    // The IO error handler is consulted only in ABR mode 1.
                    if (manager.abrController.mode == 1 && manager.handleIoError(errorCode)) {
                        return true;
                    }

                    // The final fallback wraps the raw code, extra and player type under code
                    // -100003 for the retry processor.
                    Map extras = new HashMap();
                    extras.put("internalCode", errorCode);
                    extras.put("internalExtra", extra);
                    extras.put("playerType", player.getPlayerType());
                    PlayerError reportedError = new PlayerError(-100003, "player on error", extras, false);
                    // The isStopping flag goes with the report, and false tells the caller that no
                    // recovery took over.
                    manager.retryProcessor.reportError(reportedError, manager.isStopping);
                    return false;
                }
            }
        } else {
            // A missing manager or player ends here after only the initial log.
            return false;
        }
    }
}
