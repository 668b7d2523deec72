/*
 * Receives RTC engine callbacks and turns them into updates on the owning LiveRtcClient. These
 * updates cover talking states, first-frame and join bookkeeping per user, aux stream sinks and
 * stats, remote video configs, and replays of the ROI and encoder settings. Most handlers read a
 * collaborator from the client, skip the work when it is null, and forward a numbered event code
 * through errorCallback or statsReporter. The local and remote volume reports both write the
 * shared talkingStates map that isUserTalking reads. A change in a talking flag triggers
 * updateMixStream, except when the anchor net engine or best-capture-resolution mode is active.
 * Work that must leave the callback thread is posted through InteractThreadUtils, either to the
 * interact handler or with postToBpea.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS4S0101100_20;
import Y.ARunnableS4S1101100_20;
import Y.ARunnableS60S0300000_20;
import Y.ARunnableS9S1100100_20;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.bytertc.engine.RTCRoom;
import com.ss.bytertc.engine.RTCStream;
import com.ss.bytertc.engine.VideoStreamDescription;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteVideoConfig;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.type.FirstFramePlayState;
import com.ss.bytertc.engine.type.FirstFrameSendState;
import com.ss.bytertc.engine.type.LocalStreamStats;
import com.ss.bytertc.engine.type.LocalVideoStats;
import com.ss.bytertc.engine.type.LocalVideoStreamError;
import com.ss.bytertc.engine.type.LocalVideoStreamState;
import com.ss.bytertc.engine.type.NetworkDetectionLinkType;
import com.ss.bytertc.engine.type.PerformanceAlarmMode;
import com.ss.bytertc.engine.type.PerformanceAlarmReason;
import com.ss.bytertc.engine.type.RemoteStreamStats;
import com.ss.bytertc.engine.type.RemoteStreamSwitch;
import com.ss.bytertc.engine.type.RemoteVideoState;
import com.ss.bytertc.engine.type.RemoteVideoStateChangeReason;
import com.ss.bytertc.engine.type.RtcUser;
import com.ss.bytertc.engine.type.SEIStreamUpdateEvent;
import com.ss.bytertc.engine.type.SourceWantedData;
import com.ss.bytertc.engine.utils.LogUtil;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ClientEventHandler2 extends IRTCVideoEventHandler {
    /**
     * Client whose fields every callback reads or writes; the handler keeps no state of its own,
     * so all bookkeeping lives on this object.
     */
    private final LiveRtcClient client;

    /**
     * Forwards the detected text as event 50 with zero numeric arguments; nothing happens when
     * statsReporter is null.
     */
    @Override
    public final void onAudioProfanityDetectedCallback(String text) {
        ClientEventCallback clientEventCallback = this.client.statsReporter;
        if (clientEventCallback != null) {
            clientEventCallback.dispatch(this.client, 50, 0L, 0L, text);
        }
    }

    @Override
    public final void onAudioRouteChanged(AudioRoute audioRoute) {
        if (audioRoute != null) {
            AVLog.debugTrace(audioRoute.toString());
        }
    }

    /**
     * Reports the engine error as code -3, with the raw engine code as the second argument and an
     * exception whose message embeds that code, for example "onError, code: 1000".
     */
    @Override
    public final void onError(int err) {
        AVLog.debugTrace(err);
        if (this.client.statsReporter != null) {
            this.client.statsReporter.notifyError(this.client, -3, err, 0L, new Exception(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onError, code: ").append(err))));
        }
    }

    @Override
    public final void onFirstLocalAudioFrame(StreamIndex streamIndex) {
        AVLog.debugTrace(0);
    }

    /**
     * Handles the first decoded audio frame of a remote user. Frames whose user id equals our own
     * interactId are logged and dropped, so the local user never enters the remote frame
     * bookkeeping.
     */
    @Override
    public final void onFirstRemoteAudioFrame(StreamKey streamKey) {
        AVLog.debugTrace(streamKey.getUserId(), streamKey.getRoomId());
        if (streamKey.getUserId().equals(this.client.interactId)) {
            AVLog.iow("ClientImpl", "Received my onFirstRemoteAudioFrame");
            return;
        }
        // true marks this as an audio frame; the video path passes false for the same user.
        this.client.eventReporter.updateUserFrame(streamKey.getUserId(), true);
        String source = ClientConstants.defaultSource;
        ClientEventListener clientEventListener = this.client.errorCallback;
        if (clientEventListener != null) {
            // Event 10 carries the remote user id and the default source string.
            clientEventListener.onEvent(this.client, 10, 0L, 0L, streamKey.getUserId(), source);
        }
    }

    /**
     * Acts only when hardware ROI is supported and mixEnabled is set. It records the ROI switch,
     * then copies the configured ROI enable flag and bitrate ratio into the engine wrapper. When
     * either value differs from what the wrapper held, it replays the latest encoder setting
     * through the performance monitor. If hardwareRoi or rtcManager is null, only the ROI switch
     * report happens.
     */
    @Override
    public final void onHardwareROISupportStateUpdated(boolean isSupported) {
        AVLog.logKibana(4, "ClientImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onHardwareROISupportStateUpdated, isSupported:").append(isSupported)), (String) null);
        if (isSupported && this.client.mixEnabled) {
            this.client.contentReporter.updateRoiSwitch(isSupported, RoiSwitchReasons.ROI_SWITCH_REASON_HARDWARE_SUPPORT);
            PushBase.HardwareRoi hardwareRoi = this.client.hardwareRoi;
            if (hardwareRoi != null) {
                RtcEngineWrapper rtcEngineWrapper = this.client.rtcManager;
                if (rtcEngineWrapper != null) {
                    boolean enable = hardwareRoi.enable;
                    double roiBitrateRatio = hardwareRoi.roiBitrateRatio;
                    // Defaults to changed; it is cleared only when both the enable flag and the
                    // ratio already match. For example, a wrapper holding true and 0.5 and
                    // receiving true and 0.5 skips the replay.
                    boolean hasStatusChanged = true;
                    if (rtcEngineWrapper.roiEnabled == enable && rtcEngineWrapper.roiBitrateRatio == roiBitrateRatio) {
                        hasStatusChanged = false;
                    }
                    AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateRoiStatus enable:").append(enable).append(", roiBitrateRatio: ").append(roiBitrateRatio).append(", hasStatusChanged: ").append(hasStatusChanged)), (String) null);
                    // The new values are stored even when unchanged, so the next call compares
                    // against them.
                    rtcEngineWrapper.roiEnabled = enable;
                    rtcEngineWrapper.roiBitrateRatio = roiBitrateRatio;
                    if (hasStatusChanged) {
                        VideoSettingChangeFix videoSettingChangeFix = rtcEngineWrapper.performanceMonitor;
                        // A null target means no encoder setting path has been recorded yet, so
                        // there is nothing to replay.
                        if (videoSettingChangeFix != null && videoSettingChangeFix.target != null) {
                            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("replayLatestVideoEncoderSettingPath mCurrentPath:").append(videoSettingChangeFix.status.getPathName()).append(",lastTs: ").append(videoSettingChangeFix.startTime)), (String) null);
                            // Replay the last encoder setting path, then the performance config if it is newer
                            switch (videoSettingChangeFix.status) {
                                case Pathway_ConfigVideoParam:
                                    // locked is raised only around the replayed call and lowered
                                    // right after it.
                                    videoSettingChangeFix.locked = true;
                                    ((EncoderController) videoSettingChangeFix.target).rtcEngine.applyVideoEncoderConfig();
                                    videoSettingChangeFix.locked = false;
                                    break;
                                case Pathway_Sync_SetVideoEncoderConfig:
                                    // Requires args to be an ArrayList whose first element is a
                                    // VideoEncoderConfig2 array. Otherwise the method returns
                                    // without replaying the encoder or the performance config.
                                    if (((ArrayList) videoSettingChangeFix.args).size() < 1 || !(ListProtector.get(videoSettingChangeFix.args, 0) instanceof VideoEncoderConfig2[])) {
                                        return;
                                    }
                                    videoSettingChangeFix.locked = true;
                                    ((EncoderController) videoSettingChangeFix.target).rtcEngine.setVideoEncoderConfigs((VideoEncoderConfig2[]) ListProtector.get(videoSettingChangeFix.args, 0));
                                    videoSettingChangeFix.locked = false;
                                    break;
                                default:
                                    // Any other recorded path ends the method here, so the
                                    // performance config below is not replayed either.
                                    return;
                            }
                            // The performance config is reapplied only when it was set after the
                            // encoder setting. For example, lastEventTime 2000 against startTime
                            // 1500 replays it, while 1200 against 1500 leaves it alone and only
                            // logs the reason.
                            if (videoSettingChangeFix.lastEventTime > videoSettingChangeFix.startTime && videoSettingChangeFix.perfConfig != null) {
                                // closed is raised only for the duration of the performance config
                                // call.
                                videoSettingChangeFix.closed = true;
                                ((EncoderController) videoSettingChangeFix.target).rtcEngine.applyVideoPerformanceConfig(videoSettingChangeFix.perfConfig);
                                videoSettingChangeFix.closed = false;
                                AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("replayLatestVideoEncoderSettingPath mPerfConfig:").append(videoSettingChangeFix.perfConfig.toString())), (String) null);
                                return;
                            }
                            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("not replayLatestVideoEncoderSettingPath perfConfig valid:").append(videoSettingChangeFix.perfConfig != null).append(",lastPerfTs: ").append(videoSettingChangeFix.lastEventTime).append(",lastEncSetTs: ").append(videoSettingChangeFix.startTime)), (String) null);
                        }
                    }
                }
            }
        } else {
            // Runs both when ROI is unsupported and when mixEnabled is false; the log records both
            // values so the two cases can be told apart.
            AVLog.logKibana(4, "ClientImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onHardwareROISupportStateUpdated, isSupported:").append(isSupported).append(", mClientStarted:").append(this.client.mixEnabled)), (String) null);
        }
    }

    /**
     * Derives our own talking flag from the main-stream local volume and stores it in
     * audioSceneEnabled and talkingStates. It also forwards non-negative VAD values to the content
     * report task, refreshes the mix on a change, and emits event 9. Local talking needs volume
     * strictly above the threshold: with the default of 30, a volume of 30 is silent here but
     * counts as talking in the remote report.
     */
    @Override
    public final void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] localAudioPropertiesInfos) {
        boolean rmsStatisticsEnabled = this.client.interactConfig.getEnableNew3ARmsStatistics();
        int threshold = 30;
        // With RMS statistics enabled, each main entry gets its own arrays, its own mix refresh
        // check and its own event 9. In the other branch all entries are folded into one event.
        if (rmsStatisticsEnabled) {
            // Report each main stream entry separately
            for (int index = 0; index < localAudioPropertiesInfos.length; index++) {
                LocalAudioPropertiesInfo info = localAudioPropertiesInfos[index];
                if (info.streamIndex == StreamIndex.STREAM_INDEX_MAIN) {
                    int mainThreshold = this.client.clientConfig.audioThreshold;
                    // A threshold of zero or less in the config falls back to 30.
                    if (mainThreshold <= 0) {
                        mainThreshold = 30;
                    }
                    String[] userIds = new String[1];
                    boolean[] talkingFlags = new boolean[1];
                    int[] volumes = new int[1];
                    int linearVolume = info.audioPropertiesInfo.linearVolume;
                    boolean talking = linearVolume > mainThreshold;
                    this.client.audioSceneEnabled = talking;
                    String userId = userIds[0] = this.client.interactId;
                    talkingFlags[0] = talking;
                    volumes[0] = linearVolume;
                    // Compares the previous stored state with the new one before the put below
                    // overwrites it; the order matters, or the change would never be detected.
                    boolean changed = this.client.isUserTalking(userId) != this.client.audioSceneEnabled;
                    this.client.talkingStates.put(this.client.interactId, Boolean.valueOf(this.client.audioSceneEnabled));
                    VideoContentReportHost videoContentReportHost = this.client.contentReportTask;
                    if (videoContentReportHost != null && this.client.contentReportConfig.enable) {
                        int vad = localAudioPropertiesInfos[index].audioPropertiesInfo.vad;
                        // A negative VAD is not forwarded. The report is posted to the task's own
                        // handler, so it runs off the callback thread.
                        if (vad >= 0) {
                            HandlerHelper.post(videoContentReportHost.handler, new ARunnableS4S0101100_20(videoContentReportHost, vad, 2));
                        }
                    }
                    if (!this.client.rtcManager.shouldUseAnchorNetEngine() && !this.client.interactConfig.getEnableChooseBestCaptureResolution()) {
                        if (changed) {
                            this.client.updateMixStream(false, false);
                        }
                    }
                    ClientEventListener clientEventListener = this.client.errorCallback;
                    if (clientEventListener != null) {
                        clientEventListener.onEvent(this.client, 9, 0L, 0L, userIds, talkingFlags, volumes);
                    }
                }
            }
        } else {
            // Uses the configured threshold only when it is positive; otherwise it keeps 30. For
            // example, a config value of 0 with a volume of 31 still marks us as talking.
            int configuredThreshold = this.client.clientConfig.audioThreshold;
            if (configuredThreshold > 0) {
                threshold = configuredThreshold;
            }
            String[] userIds = new String[1];
            boolean[] talkingFlags = new boolean[1];
            int[] volumes = new int[1];
            // The flag stays set once any main entry changes state, and the single event below
            // carries the values of the last main entry seen. With no main entry, the event still
            // fires with a null id, false and 0.
            boolean changed = false;
            for (int index = 0; index < localAudioPropertiesInfos.length; index++) {
                LocalAudioPropertiesInfo info = localAudioPropertiesInfos[index];
                if (info.streamIndex == StreamIndex.STREAM_INDEX_MAIN) {
                    int linearVolume = info.audioPropertiesInfo.linearVolume;
                    boolean talking = linearVolume > threshold;
                    this.client.audioSceneEnabled = talking;
                    String userId = userIds[0] = this.client.interactId;
                    talkingFlags[0] = talking;
                    volumes[0] = linearVolume;
                    if (this.client.isUserTalking(userId) != this.client.audioSceneEnabled) {
                        changed = true;
                    }
                    this.client.talkingStates.put(this.client.interactId, Boolean.valueOf(this.client.audioSceneEnabled));
                    VideoContentReportHost videoContentReportHost = this.client.contentReportTask;
                    if (videoContentReportHost != null && this.client.contentReportConfig.enable) {
                        int vad = localAudioPropertiesInfos[index].audioPropertiesInfo.vad;
                        if (vad >= 0) {
                            HandlerHelper.post(videoContentReportHost.handler, new ARunnableS4S0101100_20(videoContentReportHost, vad, 2));
                        }
                    }
                }
            }
            if (!this.client.rtcManager.shouldUseAnchorNetEngine() && !this.client.interactConfig.getEnableChooseBestCaptureResolution()) {
                if (changed) {
                    this.client.updateMixStream(false, false);
                }
            }
            ClientEventListener clientEventListener = this.client.errorCallback;
            if (clientEventListener != null) {
                clientEventListener.onEvent(this.client, 9, 0L, 0L, userIds, talkingFlags, volumes);
            }
        }
    }

    /**
     * Stores the new network type on the stream stats state when one exists. It then posts the
     * type, as decimal text, to the event reporter with the callback time captured before the
     * post.
     */
    @Override
    public final void onNetworkTypeChanged(int networkType) {
        AVLog.debugTrace(networkType);
        StreamStatsState streamStatsState = this.client.videoStats.statsState;
        if (streamStatsState != null) {
            streamStatsState.networkType = networkType;
        }
        InteractHandler interactEventHandler = this.client.eventReporter;
        String networkTypeText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("").append(networkType));
        long currentTimeMillis = System.currentTimeMillis();
        InteractThreadUtils.postToHandler(new ARunnableS9S1100100_20(currentTimeMillis, interactEventHandler, networkTypeText, 1));
    }

    @Override
    public final void onSimulcastSubscribeFallback(RemoteStreamSwitch remoteStreamSwitch) {
        AVLog.debugTrace();
    }

    /**
     * Posts the warning to the event reporter with a timestamp taken on the callback thread, then
     * dispatches it as event 6 with the warning code in the first numeric slot.
     */
    @Override
    public final void onWarning(int warn) {
        AVLog.debugTrace(warn);
        InteractHandler interactEventHandler = this.client.eventReporter;
        long currentTimeMillis = System.currentTimeMillis();
        InteractThreadUtils.postToHandler(new ARunnableS4S1101100_20(warn, currentTimeMillis, interactEventHandler, 2));
        if (this.client.statsReporter != null) {
            this.client.statsReporter.dispatch(this.client, 6, warn, 0L, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onWarning, code: ").append(warn)));
        }
    }

    /**
     * Reads the listener before writing the state so both use the same snapshot. The raw
     * connection state is stored in retryCount, and a ConnectionStateEvent is posted to the
     * interact thread. Event 37 carries the state both as a number and inside its message.
     */
    @Override
    public final void onConnectionStateChanged(int state, int reason) {
        AVLog.debugTrace(state, reason);
        ClientEventListener clientEventListener = this.client.errorCallback;
        this.client.retryCount = state;
        InteractThreadUtils.postToHandler(new ConnectionStateEvent(state, reason));
        if (clientEventListener != null) {
            clientEventListener.onEvent(this.client, 37, state, 0L, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onConnectionStateChanged: state ").append(state).append(", reason ").append(reason)));
        }
    }

    @Override
    public final void onFirstLocalVideoFrameCaptured(StreamIndex streamIndex, VideoFrameInfo videoFrameInfo) {
        AVLog.debugTrace(videoFrameInfo.getWidth(), videoFrameInfo.getHeight());
    }

    /**
     * Handles the first decoded frame of a remote video stream. It ignores our own user, sets up
     * an aux sink for second or higher stream indexes, and records when the user was first seen.
     * It then hands the frame to a runnable, which is posted or run at once depending on the
     * client setup.
     */
    @Override
    public final void onFirstRemoteVideoFrameDecoded(StreamKey streamKey, VideoFrameInfo videoFrameInfo) {
        AVLog.debugTrace(streamKey.getUserId(), videoFrameInfo.getWidth(), videoFrameInfo.getHeight(), 0);
        AVLog.ioi("ClientImpl", "onFirstRemoteVideoFrame");
        if (streamKey.getUserId().equals(this.client.interactId)) {
            AVLog.iow("ClientImpl", "Received my onFirstRemoteVideoFrame");
            return;
        }
        // Any index at or above STREAM_INDEX_2ND counts as an aux stream; there is no upper bound
        // here, unlike onVideoFramePlayStateChanged.
        if (streamKey.getStreamIndex().value() >= StreamIndex.STREAM_INDEX_2ND.value()) {
            this.client.setupAuxVideoSink(streamKey.getUserId(), streamKey.getStreamIndex());
            this.client.addAuxStreamInfo(streamKey.getStreamIndex(), streamKey.getUserId(), true);
        }
        this.client.eventReporter.updateUserFrame(streamKey.getUserId(), false);
        Map<String, Long> userJoinTimes = this.client.userJoinTimes;
        String userId = streamKey.getUserId();
        // Only the first frame sets the join time; later streams from the same user keep the
        // original timestamp.
        if (!userJoinTimes.containsKey(userId)) {
            this.client.userJoinTimes.put(streamKey.getUserId(), System.currentTimeMillis());
        }
        // With a sink factory the runnable built with tag 17 is always posted; without one, tag 18
        // is used.
        if (this.client.sinkFactory != null) {
            InteractThreadUtils.postToBpea(new ARunnableS60S0300000_20(this, streamKey, videoFrameInfo, 17));
            return;
        }
        ARunnableS60S0300000_20 frameRunnable = new ARunnableS60S0300000_20(this, streamKey, videoFrameInfo, 18);
        // Without a delay config the tag 18 runnable runs synchronously on the engine callback
        // thread.
        if (this.client.sdkContext != null && this.client.sdkContext.config.isDelayRunnable()) {
            InteractThreadUtils.postToBpea(frameRunnable);
            return;
        }
        frameRunnable.run();
    }

    /**
     * Copies the local video stats of an aux stream into its entry in the aux stats map. Only
     * indexes strictly above STREAM_INDEX_2ND are handled, so the second stream itself is skipped.
     * Nothing happens if the manager, the holder or the entry for the built key is missing;
     * entries are never created here.
     */
    @Override
    public final void onLocalStreamStats(StreamIndex streamIndex, LocalStreamStats localStreamStats) {
        if (streamIndex.value() > StreamIndex.STREAM_INDEX_2ND.value()) {
            AuxStreamManager auxStreamManager = this.client.auxStreamManager;
            if (auxStreamManager != null) {
                // The key combines the stream index value with the manager's user id, so it must
                // match how the entry was stored in statsMap.
                String auxStreamKey = AuxStreamManager.buildStreamKey(streamIndex.value(), auxStreamManager.userId);
                LocalVideoStats videoStats = localStreamStats.videoStats;
                AuxStreamStatsHolder auxStatsHolder = ((InteractContext2) auxStreamManager.context).auxStatsHolder;
                if (auxStatsHolder != null) {
                    AuxStreamStats auxStreamStats = (AuxStreamStats) auxStatsHolder.statsMap.get(auxStreamKey);
                    if (auxStreamStats != null) {
                        auxStreamStats.sentKBitrate = videoStats.sentKBitrate;
                        auxStreamStats.sentFrameRate = videoStats.sentFrameRate;
                        auxStreamStats.encodedWidth = videoStats.encodedFrameWidth;
                        auxStreamStats.encodedHeight = videoStats.encodedFrameHeight;
                        auxStreamStats.isHardwareCodec = videoStats.isHardwareCodec;
                        auxStreamStats.codecType = videoStats.codecType;
                    }
                }
            }
        }
    }

    /**
     * Sends the log content to the live core only while that core is alive and its debug setting
     * is on. Every log is still reported through coreHolder regardless.
     */
    @Override
    public final void onLogReport(String logType, JSONObject logContent) {
        LiveStreamBase liveBase = this.client.coreHolder.coreRef.get();
        if (liveBase != null && liveBase.getLiveSettings().debugEnabled) {
            liveBase.handleLogReport(logContent);
        }
        this.client.coreHolder.reportLog(logType, logContent);
    }

    /**
     * Computes a talking flag for every remote entry and stores it in talkingStates. It refreshes
     * the mix if any flag changed and emits event 9 with parallel arrays indexed like the input.
     * It returns early, without an event, when the client has no InteractContext2.
     */
    @Override
    public final void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] remoteAudioPropertiesInfos, int totalRemoteVolume) {
        InteractContext2 interactContext2 = this.client.videoStats;
        if (interactContext2 == null) {
            return;
        }
        MediaEventListener mediaEventListener = interactContext2.mediaListener;
        if (mediaEventListener != null) {
            mediaEventListener.onAudioVolumeIndication(remoteAudioPropertiesInfos, totalRemoteVolume);
        }
        int length = remoteAudioPropertiesInfos.length;
        String[] userIds = new String[length];
        boolean[] talkingFlags = new boolean[length];
        int[] volumes = new int[length];
        int threshold = this.client.clientConfig.audioThreshold;
        if (threshold <= 0) {
            threshold = 30;
        }
        boolean changed = false;
        for (int index = 0; index < length; index++) {
            RemoteAudioPropertiesInfo remoteAudioPropertiesInfo = remoteAudioPropertiesInfos[index];
            String userId = remoteAudioPropertiesInfo.streamKey.getUserId();
            // With adapted-resolution background push, aux streams are keyed by the combined index
            // and user key, so their talking state stays apart from the same user's main stream.
            if (this.client.interactConfig.getBgPushWithAdaptedResolution() && remoteAudioPropertiesInfo.streamKey.getStreamIndex().value() > StreamIndex.STREAM_INDEX_MAIN.value() && this.client.auxStreamManager != null) {
                userId = AuxStreamManager.buildStreamKey(remoteAudioPropertiesInfo.streamKey.getStreamIndex().value(), remoteAudioPropertiesInfo.streamKey.getUserId());
            }
            int linearVolume = remoteAudioPropertiesInfo.audioPropertiesInfo.linearVolume;
            // Remote talking uses volume at or above the threshold. For example, a volume of 30
            // with the default threshold of 30 counts as talking.
            boolean talking = linearVolume >= threshold;
            userIds[index] = userId;
            talkingFlags[index] = talking;
            volumes[index] = linearVolume;
            if (this.client.isUserTalking(userId) != talking) {
                changed = true;
            }
            this.client.talkingStates.put(userId, Boolean.valueOf(talking));
            // changed stays true for the rest of the loop, so once one user flips, the debug line
            // is written for that user and each later one.
            if (changed) {
                AVLog.debugTrace(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(userId).append(" is ").append(talking ? "talking" : "not talking")));
            }
        }
        if (!this.client.rtcManager.shouldUseAnchorNetEngine() && !this.client.interactConfig.getEnableChooseBestCaptureResolution()) {
            if (changed) {
                this.client.updateMixStream(false, false);
            }
        }
        ClientEventListener clientEventListener = this.client.errorCallback;
        if (clientEventListener != null) {
            clientEventListener.onEvent(this.client, 9, 0L, 0L, userIds, talkingFlags, volumes);
        }
    }

    @Override
    public final void onRemoteStreamStats(StreamKey streamKey, RemoteStreamStats remoteStreamStats) {
        StreamIndex streamIndex = streamKey.getStreamIndex();
        // Forwards remote stats only when edge render is enabled and the stream is an aux stream,
        // index STREAM_INDEX_2ND or above, and only while a media listener is attached.
        if (this.client.interactConfig.getEnableEdgeRender() && streamIndex.value() >= StreamIndex.STREAM_INDEX_2ND.value() && this.client.videoStats.mediaListener != null) {
            this.client.videoStats.mediaListener.onRemoteAuxStreamVideoStats(streamKey, remoteStreamStats);
        }
    }

    /**
     * Handles a change in the remote stream's video descriptions. With an ROI manager, it stores
     * the descriptions per user, applies a remote video config built from interact settings and a
     * fixed 15, and notifies the manager. Otherwise, when HD streams are enabled and descriptions
     * exist, it requests the size and frame rate of the last description.
     */
    @Override
    public final void onRemoteVideoInfoChanged(StreamKey streamKey, RTCStream rTCStream) {
        super.onRemoteVideoInfoChanged(streamKey, rTCStream);
        List<VideoStreamDescription> list = rTCStream.videoStreamDescriptions;
        if (this.client.roiManager != null) {
            StreamDescriptionRegistry streamDescriptionRegistry = this.client.audioStats;
            String userId = streamKey.getUserId();
            // The description map is shared with other threads, so writes are made under its own
            // lock.
            synchronized (streamDescriptionRegistry.descriptionMap) {
                streamDescriptionRegistry.descriptionMap.put(userId, list);
            }
            RemoteVideoConfig remoteVideoConfig = new RemoteVideoConfig(this.client.interactConfig.getIsScreenRecordDisableMixer(), this.client.interactConfig.getInteractFallbackFps(), 15);
            if (this.client.rtcRoom != null) {
                this.client.rtcRoom.setRemoteVideoConfig(streamKey.getUserId(), remoteVideoConfig);
            }
            this.client.roiManager.onStreamDescriptionsChanged(streamKey.getUserId(), list);
        } else if (this.client.interactConfig.getEnableVideoStreamHD() && !rTCStream.videoStreamDescriptions.isEmpty()) {
            // Each description is read once; the values are not used
            for (int i = 0; i < rTCStream.videoStreamDescriptions.size(); i++) {
                ListProtector.get(rTCStream.videoStreamDescriptions, i);
            }
            List<VideoStreamDescription> list2 = rTCStream.videoStreamDescriptions;
            // The list is known to be non-empty here, so size minus one is a valid index.
            VideoStreamDescription videoStreamDescription = ListProtector.get(list2, list2.size() - 1);
            RemoteVideoConfig remoteVideoConfig2 = new RemoteVideoConfig(videoStreamDescription.videoSize.first.intValue(), videoStreamDescription.videoSize.second.intValue(), videoStreamDescription.frameRate);
            RTCRoom rTCRoom = this.client.rtcRoom;
            if (rTCRoom != null) {
                rTCRoom.setRemoteVideoConfig(streamKey.getUserId(), remoteVideoConfig2);
            }
        }
    }

    @Override
    public final void onRemoteVideoSizeChanged(StreamKey streamKey, VideoFrameInfo videoFrameInfo) {
        AVLog.debugTrace(streamKey.getUserId(), videoFrameInfo.getWidth(), videoFrameInfo.getHeight());
        // Dispatches event 19 with the remote user id and the new width and height.
        this.client.statsReporter.dispatch(this.client, 19, 0L, 0L, streamKey.getUserId(), videoFrameInfo.getWidth(), videoFrameInfo.getHeight());
    }

    /**
     * Does nothing once the live core reference is cleared, or when no sink factory is set.
     * Otherwise it makes the user's video sink bypass frames only while the SEI stream has just
     * been added. Any other event value sets bypassFrames back to false.
     */
    @Override
    public final void onSEIStreamUpdate(StreamKey streamKey, SEIStreamUpdateEvent sEIStreamUpdateEvent) {
        if (this.client.coreHolder.coreRef.get() == null) {
            return;
        }
        String userId = streamKey.getUserId();
        if (this.client.sinkFactory != null) {
            VideoSinkWrapper videoSinkWrapper = (VideoSinkWrapper) this.client.remoteVideoSinks.get(userId);
            // The flag is computed even when the user has no sink, so the event below is reported
            // in both cases.
            boolean onlyConsumeSei = false;
            if (sEIStreamUpdateEvent == SEIStreamUpdateEvent.STREAM_ADD) {
                onlyConsumeSei = true;
            }
            if (videoSinkWrapper != null) {
                videoSinkWrapper.bypassFrames = onlyConsumeSei;
            }
            this.client.eventReporter.handleWTxxxEvent("onSEIStreamUpdate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("").append(this).append("onlyConsumeSei").append(onlyConsumeSei)));
        }
    }

    @Override
    public final void onUserStartAudioCapture(String roomId, String userId) {
        AVLog.debugTrace(userId, true);
        // The first argument is 1 for capture start and 0 for stop; the four capture callbacks
        // differ only in this value and the label.
        this.client.eventReporter.reportCaptureChange(1, "onUserStartAudioCapture", userId);
    }

    @Override
    public final void onUserStartVideoCapture(String roomId, String userId) {
        AVLog.debugTrace(userId, true);
        this.client.eventReporter.reportCaptureChange(1, "onUserStartVideoCapture", userId);
    }

    @Override
    public final void onUserStopAudioCapture(String roomId, String userId) {
        AVLog.debugTrace(userId, Boolean.FALSE);
        this.client.eventReporter.reportCaptureChange(0, "onUserStopAudioCapture", userId);
    }

    @Override
    public final void onUserStopVideoCapture(String roomId, String userId) {
        AVLog.debugTrace(userId, Boolean.FALSE);
        this.client.eventReporter.reportCaptureChange(0, "onUserStopVideoCapture", userId);
    }

    public ClientEventHandler2(LiveRtcClient liveRtcClient) {
        this.client = liveRtcClient;
    }

    @Override
    public final void onLocalVideoStateChanged(StreamIndex streamIndex, LocalVideoStreamState localVideoStreamState, LocalVideoStreamError localVideoStreamError) {
        AVLog.debugTrace(localVideoStreamState, localVideoStreamError);
    }

    /**
     * Emits event 26 with no payload, then logs that network time is synchronized.
     */
    @Override
    public final void onNetworkTimeSynchronized() {
        ClientEventListener clientEventListener = this.client.errorCallback;
        if (clientEventListener != null) {
            clientEventListener.onEvent(this.client, 26, 0L, 0L);
        }
        AVLog.ioi("ClientImpl", "onNetworkTimeSynchronized");
    }

    /**
     * Maps trace, debug, info, warning and error to priorities 2 through 6 and drops other levels.
     * A message is written when its priority is at or above the value from getForceAlignTo16().
     * For example, with that value at 5, an info message at priority 4 is dropped.
     */
    @Override
    public final void onLoggerMessage(LogUtil.LogLevel logLevel, String message, Throwable throwable) {
        // Map the RTC log level to an Android log priority
        int priority = 2;
        switch (logLevel) {
            case LOG_LEVEL_TRACE:
                break;
            case LOG_LEVEL_DEBUG:
                priority = 3;
                break;
            case LOG_LEVEL_INFO:
                priority = 4;
                break;
            case LOG_LEVEL_WARNING:
                priority = 5;
                break;
            case LOG_LEVEL_ERROR:
                priority = 6;
                break;
            default:
                return;
        }
        LogDevice logIODevice = AVLog.getLogIODevice();
        if (logIODevice != null && priority >= this.client.interactConfig.getForceAlignTo16()) {
            // The device call always uses 5 as its level; the mapped priority survives only as a
            // prefix in the text, such as "[6] message".
            logIODevice.write(5, "BYTE_RTC", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[").append(priority).append("] ").append(message)), throwable);
        }
    }

    /**
     * Forwards the remote video state and the reason for its change to the media listener when one
     * is attached.
     */
    @Override
    public final void onRemoteVideoStateChanged(StreamKey streamKey, RemoteVideoState remoteVideoState, RemoteVideoStateChangeReason remoteVideoStateChangeReason) {
        AVLog.debugTrace(streamKey.getUserId(), remoteVideoState);
        InteractContext2 interactContext2 = this.client.videoStats;
        String userId = streamKey.getUserId();
        MediaEventListener mediaEventListener = interactContext2.mediaListener;
        if (mediaEventListener != null) {
            mediaEventListener.onRemoteVideoStateChanged(userId, remoteVideoState, remoteVideoStateChangeReason);
        }
    }

    /**
     * Sets up an aux sink for streams whose index lies strictly between STREAM_INDEX_MAIN and
     * STREAM_INDEX_MAX. The main stream and the sentinel value are excluded.
     */
    @Override
    public final void onVideoFramePlayStateChanged(StreamKey streamKey, String roomId, FirstFramePlayState firstFramePlayState) {
        StreamIndex streamIndex = streamKey.getStreamIndex();
        if (streamIndex.value() > StreamIndex.STREAM_INDEX_MAIN.value() && streamIndex.value() < StreamIndex.STREAM_INDEX_MAX.value()) {
            this.client.setupAuxVideoSink(streamKey.getUserId(), streamKey.getStreamIndex());
            this.client.addAuxStreamInfo(streamKey.getStreamIndex(), streamKey.getUserId(), true);
        }
    }

    @Override
    public final void onVideoFrameSendStateChanged(String roomId, RtcUser rtcUser, FirstFrameSendState firstFrameSendState) {
        super.onVideoFrameSendStateChanged(roomId, rtcUser, firstFrameSendState);
        // The runnable with tag 148 is posted only when the find-contour setting equals exactly 1
        // and the frame has actually been sent.
        if (this.client.interactConfig.getEnableFindContour() == 1 && firstFrameSendState == FirstFrameSendState.FIRST_FRAME_SEND_STATE_SENT) {
            InteractThreadUtils.postToBpea(new ARunnableS105S0100000_20(this, 148));
        }
    }

    /**
     * Handles a performance alarm. Without a live core, outside link-mic or without a mix config,
     * bandwidth alarms resize the simulcast layout, and alarms with a performance reason are
     * ignored. In link-mic with a mix config, bandwidth alarms recompute the network resolution
     * reason. The external listener and event 13 then receive the wanted width, height and frame
     * rate in every case, so sourceWantedData must be non-null whenever either is attached.
     */
    @Override
    public final void onPerformanceAlarms(PerformanceAlarmMode performanceAlarmMode, String roomId, PerformanceAlarmReason performanceAlarmReason, SourceWantedData sourceWantedData) {
        AVLog.debugTrace();
        LiveRtcClient liveRtcClient = this.client;
        AVLog.logKibana(4, "ClientImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPerformanceAlarms() called with: mode = [").append(performanceAlarmMode).append("], roomId = [").append(roomId).append("], reason = [").append(performanceAlarmReason).append("], data = [").append(sourceWantedData).append("]")), (String) null);
        LiveStreamBase liveBase = liveRtcClient.coreHolder.coreRef.get();
        if (liveBase == null || !liveBase.isLinkMic() || liveRtcClient.mixConfig == null) {
            SimulcastController simulcastStrategy = liveRtcClient.getSimulcastStrategy();
            if (!(simulcastStrategy == null || performanceAlarmReason == PerformanceAlarmReason.PERFORMANCE_FALLBACKED || performanceAlarmReason == PerformanceAlarmReason.PERFORMANCE_RESUMED)) {
                if (performanceAlarmReason == PerformanceAlarmReason.BANDWIDTH_FALLBACKED || performanceAlarmReason == PerformanceAlarmReason.BANDWIDTH_RESUMED) {
                    // The last argument is true for a fallback and false for a resume, so the same
                    // call shrinks or restores the layout.
                    simulcastStrategy.updateLayout(sourceWantedData.width, sourceWantedData.height, sourceWantedData.frameRate, performanceAlarmReason == PerformanceAlarmReason.BANDWIDTH_FALLBACKED);
                }
            }
        } else if (performanceAlarmReason == PerformanceAlarmReason.BANDWIDTH_FALLBACKED || performanceAlarmReason == PerformanceAlarmReason.BANDWIDTH_RESUMED) {
            boolean isDowngrade = performanceAlarmReason == PerformanceAlarmReason.BANDWIDTH_FALLBACKED;
            int width = sourceWantedData.width;
            int height = sourceWantedData.height;
            int frameRate = sourceWantedData.frameRate;
            AVLog.logKibana(4, "LinkMicVideoParamsManagerLog", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onRTCBandwidthAlarm isDowngrade:").append(isDowngrade).append(" width:").append(width).append(" height:").append(height).append(" fps:").append(frameRate)), (String) null);
            // The result of computeResolution on the wanted width and height is stored as the
            // network-driven reason of the mix config.
            liveRtcClient.mixConfig.multiStreamReasonNetwork = liveRtcClient.mixConfig.computeResolution(width, height);
        }
        if (liveRtcClient.externalVideoListener != null) {
            ((ExternalVideoListenerImpl) liveRtcClient.externalVideoListener).onPerformanceAlarm(liveRtcClient, new Object[]{sourceWantedData.width, sourceWantedData.height, sourceWantedData.frameRate});
        }
        if (liveRtcClient.statsReporter != null) {
            liveRtcClient.statsReporter.dispatch(liveRtcClient, 13, 0L, 0L, sourceWantedData.width, sourceWantedData.height, sourceWantedData.frameRate);
        }
    }

    /**
     * Forwards the detection result as event 25. The link type comes first, followed by quality,
     * RTT, loss rate, bitrate and jitter boxed in that order.
     */
    @Override
    public final void onNetworkDetectionResult(NetworkDetectionLinkType networkDetectionLinkType, int quality, int rtt, double lostRate, int bitrate, int jitter) {
        ClientEventListener clientEventListener = this.client.errorCallback;
        if (clientEventListener != null) {
            clientEventListener.onEvent(this.client, 25, 0L, 0L, networkDetectionLinkType, Integer.valueOf(quality), Integer.valueOf(rtt), Double.valueOf(lostRate), Integer.valueOf(bitrate), Integer.valueOf(jitter));
        }
    }
}
