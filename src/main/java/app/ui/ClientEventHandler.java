/*
 * Turns callbacks from the RTC engine's room event handler into updates on the shared client
 * object and numbered events sent to its statsReporter. Callbacks about users, streams, messages
 * and room state read and update the client's stats holders (videoStats, audioStats,
 * eventReporter). Much of the follow-up work is posted to handlers through InteractThreadUtils
 * rather than done on the calling thread. Shared state is guarded by locking specific objects: the
 * stream-stats state, the eventReporter's streamInfos map, the audio users list and the video
 * client. onRemoteStreamStats and onUserUnpublishStream together track per-user resolution
 * segments. A successful first join in onRoomStateChanged starts the periodic stats runnable.
 */
package app.ui;

import Y.ARunnableS0S2100100_20;
import Y.ARunnableS105S0100000_20;
import Y.ARunnableS20S0200100_20;
import Y.ARunnableS25S0100100_20;
import Y.ARunnableS2S0100200_20;
import Y.ARunnableS3S1101000_20;
import Y.ARunnableS86S0200000_20;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.bytertc.engine.RTCRoom;
import com.ss.bytertc.engine.RTCStream;
import com.ss.bytertc.engine.SubscribeConfig;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoEncoderConfig;
import com.ss.bytertc.engine.data.AVSyncState;
import com.ss.bytertc.engine.data.ForwardStreamEventInfo;
import com.ss.bytertc.engine.data.ForwardStreamStateInfo;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;
import com.ss.bytertc.engine.type.LocalStreamStats;
import com.ss.bytertc.engine.type.LocalVideoStats;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.NetworkQualityStats;
import com.ss.bytertc.engine.type.RTCRoomStats;
import com.ss.bytertc.engine.type.RemoteStreamStats;
import com.ss.bytertc.engine.type.StreamRemoveReason;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientEventHandler extends IRTCRoomEventHandler {
    /**
     * The shared client state every callback reads and updates: its statsReporter receives the
     * numbered events, its eventReporter, videoStats and audioStats hold statistics, and its flags
     * and configs decide which paths run.
     */
    public final EncodeParamsManager client;

    public ClientEventHandler(EncodeParamsManager client) {
        this.client = client;
    }

    @Override
    public final void onAVSyncStateChange(AVSyncState avSyncState) {
    }

    @Override
    public final void onAudioStreamBanned(String uid, boolean z) {
    }

    @Override
    public final void onForwardStreamEvent(ForwardStreamEventInfo[] forwardStreamEventInfoArr) {
        // Reports one event with code 304 per array entry, carrying that entry's event value and
        // room id; an empty array reports nothing, and so does a null statsReporter.
        AVLog.debugTrace();
        ClientEventCallback callback = this.client.statsReporter;
        if (callback != null) {
            for (ForwardStreamEventInfo forwardStreamEventInfo : forwardStreamEventInfoArr) {
                callback.onEvent(this.client, 304, 0L, 0L, forwardStreamEventInfo.event, forwardStreamEventInfo.roomId);
            }
        }
    }

    @Override
    public final void onForwardStreamStateChanged(ForwardStreamStateInfo[] forwardStreamStateInfoArr) {
        AVLog.debugTrace();
        ClientEventCallback callback = this.client.statsReporter;
        if (callback != null) {
            for (ForwardStreamStateInfo forwardStreamStateInfo : forwardStreamStateInfoArr) {
                // Only the idle, success and failure states map to codes 301, 302 and 303, each
                // carrying the entry's error and room id; any other state value passes through the
                // switch without a report.
                switch (forwardStreamStateInfo.state) {
                    case FORWARD_STREAM_STATE_IDLE:
                        callback.onEvent(this.client, 301, 0L, 0L, forwardStreamStateInfo.error, forwardStreamStateInfo.roomId);
                        break;
                    case FORWARD_STREAM_STATE_SUCCESS:
                        callback.onEvent(this.client, 302, 0L, 0L, forwardStreamStateInfo.error, forwardStreamStateInfo.roomId);
                        break;
                    case FORWARD_STREAM_STATE_FAILURE:
                        callback.onEvent(this.client, 303, 0L, 0L, forwardStreamStateInfo.error, forwardStreamStateInfo.roomId);
                        break;
                }
            }
        }
    }

    @Override
    public final void onLeaveRoom(RTCRoomStats rTCRoomStats) {
        long j;
        AVLog.debugTrace();
        InteractHandler interactHandler = this.client.eventReporter;
        interactHandler.leftRoom = true;

        // Time in the room is measured from startTime, which is then zeroed so a repeated leave
        // reports 0 instead of counting the same span again; e.g. startTime 1000 and now 6000 give
        // 5000.
        if (interactHandler.startTime != 0) {
            j = System.currentTimeMillis() - interactHandler.startTime;
            interactHandler.startTime = 0;
        } else {
            j = 0;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The leave time and in-room duration are handed to the interact handler thread rather
        // than processed here.
        InteractThreadUtils.postToHandler(new ARunnableS2S0100200_20(interactHandler, currentTimeMillis, j, 0));

        StreamTrafficStats trafficStats = this.client.videoStats.getTrafficStats();
        if (trafficStats != null && trafficStats.sampleCount == 0) {
            trafficStats.sampleCount = System.currentTimeMillis();
            if (trafficStats.startTime != 0) {
                trafficStats.totalValue = trafficStats.sampleCount - trafficStats.startTime;
            }
        }
        // The two-slot array stays at zeros when no traffic stats exist, so the posted runnable
        // still receives a filled array of the expected length.
        long[] jArr = new long[2];
        StreamTrafficStats trafficStats2 = this.client.videoStats.getTrafficStats();
        if (trafficStats2 != null) {
            jArr[0] = trafficStats2.baseValue;
            jArr[1] = trafficStats2.totalValue;
        }
        final InteractHandler interactHandler2 = this.client.eventReporter;
        final long currentTimeMillis2 = System.currentTimeMillis();
        InteractThreadUtils.postToHandler(new ARunnableS20S0200100_20(interactHandler2, jArr, currentTimeMillis2, 8));

        // Event 5 is reported on leave only when the client has needRetryJoin set.
        if (this.client.needRetryJoin) {
            this.client.statsReporter.onEvent(this.client, 5, 0L, 0L);
        }
    }

    @Override
    public final void onLocalStreamStats(LocalStreamStats localStreamStats) {
        // txQuality is written under the stream-stats state's own lock, the same lock onRoomStats
        // takes, so the two callbacks never update this object at the same time.
        int txQuality = localStreamStats.txQuality;
        StreamStatsState streamStatsState = this.client.videoStats.streamStats;
        if (streamStatsState != null) {
            synchronized (streamStatsState) {
                streamStatsState.txQuality = txQuality;
            }
        }
        // Rounding changes the engine's stats object in place before it reaches updateLocalVideo,
        // the recorder and the listeners, so all of them see whole frame rates; e.g. 29.6 becomes
        // 30.
        if (this.client.interactConfig.isFrameRateRounded()) {
            LocalVideoStats localVideoStats = localStreamStats.videoStats;
            localVideoStats.encoderOutputFrameRate = Math.round(localVideoStats.encoderOutputFrameRate);
            LocalVideoStats localVideoStats2 = localStreamStats.videoStats;
            localVideoStats2.sentFrameRate = Math.round(localVideoStats2.sentFrameRate);
            LocalVideoStats localVideoStats3 = localStreamStats.videoStats;
            localVideoStats3.rendererOutputFrameRate = Math.round(localVideoStats3.rendererOutputFrameRate);
        }
        this.client.videoStats.updateLocalVideo(localStreamStats.videoStats);
        this.client.videoStats.flushStats();
        FrameStatsRecorder frameStatsRecorder = this.client.mediaService;
        if (frameStatsRecorder != null) {
            DurationType durationType = DurationType.DURATION_TYPE_LINKMIC;
            LocalVideoStats localVideoStats4 = localStreamStats.videoStats;
            // The encoded frame size is recorded under the link-mic duration type, and only when a
            // mediaService recorder is present.
            frameStatsRecorder.recordSize(durationType, localVideoStats4.encodedFrameWidth, localVideoStats4.encodedFrameHeight);
        }
        ExternalVideoListener externalVideoListener = this.client.externalVideoListener;
        if (externalVideoListener != null) {
            // The extra stats array is ordered id, transmit quality, receive quality; the remote
            // callback builds it the same way with the remote uid in place of the local
            // interactId.
            Object[] extraStats = {this.client.interactId, localStreamStats.txQuality, localStreamStats.rxQuality};
            ((VideoListenerAdapter) externalVideoListener).onExtraStats(this.client, extraStats);
        }
        EncodeParamsManager encodeParamsManager = this.client;
        // Event 12 carries the same three values as the listener array, boxed as Integers for the
        // quality pair.
        encodeParamsManager.statsReporter.onEvent(encodeParamsManager, 12, 0L, 0L, encodeParamsManager.interactId, Integer.valueOf(localStreamStats.txQuality), Integer.valueOf(localStreamStats.rxQuality));
    }

    @Override
    public final void onNetworkQuality(NetworkQualityStats networkQualityStats, NetworkQualityStats[] networkQualityStatsArr) {
    }

    @Override
    public final void onRemoteStreamStats(final RemoteStreamStats remoteStreamStats) {
        // TextUtils.isEmpty is true for null as well, so a null uid becomes "" here and the
        // listeners, event payloads and the streamInfos key below get a non-null string.
        if (TextUtils.isEmpty(remoteStreamStats.uid)) {
            remoteStreamStats.uid = "";
        }
        if (this.client.videoStats.mediaListener != null) {
            this.client.videoStats.mediaListener.onRemoteVideoStats(remoteStreamStats);
        }
        if (this.client.videoStats.audioListener != null) {
            this.client.videoStats.audioListener.onRemoteAudioStats(remoteStreamStats);
        }
        ExternalVideoListener externalVideoListener = this.client.externalVideoListener;
        if (externalVideoListener != null) {
            Object[] extraStats = {remoteStreamStats.uid, remoteStreamStats.txQuality, remoteStreamStats.rxQuality};
            ((VideoListenerAdapter) externalVideoListener).onExtraStats(this.client, extraStats);
        }
        // Each remote sample produces three events: 12 with the uid and quality pair, 1 with the
        // audio jitter buffer delay as the first long, and 24 with the whole stats object.
        this.client.statsReporter.onEvent(this.client, 12, 0L, 0L, remoteStreamStats.uid, Integer.valueOf(remoteStreamStats.txQuality), Integer.valueOf(remoteStreamStats.rxQuality));
        this.client.statsReporter.onEvent(this.client, 1, remoteStreamStats.audioStats.jitterBufferDelay, 0L);
        this.client.statsReporter.onEvent(this.client, 24, 0L, 0L, 0, remoteStreamStats);

        if (this.client.interactConfig.isTrafficStatsEnabled()) {
            InteractHandler interactHandler = this.client.eventReporter;
            // Samples with zero width or height are skipped, so a stream without decoded video
            // size opens or changes no resolution segment.
            if (remoteStreamStats.videoStats.width != 0 && remoteStreamStats.videoStats.height != 0) {
                // segmentStart is written only when isSegmentActive reports no open segment, so a
                // segment already running keeps its original start time.
                if (!interactHandler.isSegmentActive()) {
                    interactHandler.segmentStart = System.currentTimeMillis();
                }
                String s = remoteStreamStats.uid;
                synchronized (interactHandler.streamInfos) {
                    // The cached entry for this uid is reused, or a new one is created; the put at
                    // the end stores new entries and simply re-stores existing ones.
                    StreamInfoCache streamInfoCache = !interactHandler.streamInfos.containsKey(s) ? new StreamInfoCache() : interactHandler.streamInfos.get(s);
                    streamInfoCache.active = true;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The resolution key is built as width*height, e.g. 1280 by 720 gives
                    // "1280*720".
                    String str2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append(String.valueOf(remoteStreamStats.videoStats.width)).append("*")
                            .append(String.valueOf(remoteStreamStats.videoStats.height)));

                    // An empty currentId means no segment is open for this user, either a fresh
                    // entry or one closed by onUserUnpublishStream, so a segment starts now; the
                    // next check then matches and accumulates nothing.
                    if (streamInfoCache.currentId.equals("")) {
                        streamInfoCache.lastChangeTime = currentTimeMillis;
                        streamInfoCache.currentId = str2;
                    }
                    // resolution changed: close the previous segment and start a new one
                    if (!str2.equals(streamInfoCache.currentId)) {
                        // accumulate is given the cache and the current time before lastChangeTime
                        // and currentId are overwritten, so it still sees the old segment; e.g.
                        // moving from "1280*720" to "640*360" at time T ends the old key's span at
                        // T and starts the new one at T.
                        InteractHandler.accumulate(streamInfoCache, currentTimeMillis);
                        streamInfoCache.lastChangeTime = currentTimeMillis;
                        streamInfoCache.currentId = str2;
                    }
                    interactHandler.streamInfos.put(s, streamInfoCache);
                }
            }
        }
    }

    @Override
    public final void onRoomBinaryMessageReceived(String str, ByteBuffer byteBuffer) {
    }

    @Override
    public final void onRoomError(int i) {
    }

    @Override
    public final void onRoomMessageReceived(String str, String str2) {
        AVLog.debugTrace();
        ClientEventCallback callback = this.client.statsReporter;
        if (callback != null) {
            // Room text messages are reported as event 204 with the sender and message text, then
            // a trailing 0.
            callback.onEvent(this.client, 204, 0L, 0L, str, str2, 0);
        }
    }

    @Override
    public final void onRoomMessageSendResult(long j, int i) {
        AVLog.debugTrace();
        ClientEventCallback callback = this.client.statsReporter;
        if (callback != null) {
            // Room message send results are reported as event 203 with the message id and result
            // code.
            callback.onEvent(this.client, 203, 0L, 0L, j, i, 0);
        }
    }

    @Override
    public final void onRoomStats(final RTCRoomStats rTCRoomStats) {
        AVLog.debugTrace();
        if (this.client.videoStats.streamStats != null) {
            StreamStatsState streamStatsState = this.client.videoStats.streamStats;
            synchronized (streamStatsState) {
                // running averages over all samples so far
                streamStatsState.txAudioKbps = ((streamStatsState.txAudioKbps * ((float) streamStatsState.sampleCount)) + rTCRoomStats.txAudioKBitRate) / ((float) (streamStatsState.sampleCount + 1));
                streamStatsState.rxAudioKbps = ((streamStatsState.rxAudioKbps * ((float) streamStatsState.sampleCount)) + rTCRoomStats.rxAudioKBitRate) / ((float) (streamStatsState.sampleCount + 1));
                streamStatsState.txVideoKbps = ((streamStatsState.txVideoKbps * ((float) streamStatsState.sampleCount)) + rTCRoomStats.txVideoKBitRate) / ((float) (streamStatsState.sampleCount + 1));
                streamStatsState.rxVideoKbps = ((streamStatsState.rxVideoKbps * ((float) streamStatsState.sampleCount)) + rTCRoomStats.rxVideoKBitRate) / ((float) (streamStatsState.sampleCount + 1));
                streamStatsState.sendBitrate = rTCRoomStats.txKBitRate;
                streamStatsState.videoWidth = rTCRoomStats.rxKBitRate;
                streamStatsState.lastTimestamp = rTCRoomStats.txLostrate;
                streamStatsState.lastDuration = rTCRoomStats.rxLostrate;
                streamStatsState.captureWidth = rTCRoomStats.txJitter;
                streamStatsState.captureHeight = rTCRoomStats.rxJitter;
                streamStatsState.rttMs = rTCRoomStats.rtt;
                streamStatsState.encodeBitrate = rTCRoomStats.users;
                // The counter is incremented only after all four means are updated, so each of
                // them is weighted by the same prior count.
                streamStatsState.sampleCount++;
            }
        }
        // Event 2 carries the transmit video bitrate as the first long and the transmit audio
        // bitrate as an extra argument; it is sent even when no stream-stats state exists.
        this.client.statsReporter.onEvent(this.client, 2, (long) rTCRoomStats.txVideoKBitRate, 0L, rTCRoomStats.txAudioKBitRate);
    }

    @Override
    public final void onRoomWarning(int i) {
    }

    @Override
    public final void onStreamAdd(RTCStream rTCStream) {
    }

    @Override
    public final void onStreamPublishSuccess(String str, boolean z) {
        Integer zero = 0;
        AVLog.debugTrace();
        ClientEventCallback callback = this.client.statsReporter;
        if (callback != null) {
            // A publish success is reported as event 105 with the stream id and two zero Integers,
            // only when a statsReporter is set.
            callback.onEvent(this.client, 105, 0L, 0L, str, zero, zero);
        }
    }

    @Override
    public final void onStreamRemove(RTCStream rTCStream, StreamRemoveReason streamRemoveReason) {
    }

    @Override
    public final void onStreamStateChanged(String str, String str2, int i, String str3) {
    }

    @Override
    public final void onStreamSubscribed(int i, String str, SubscribeConfig subscribeConfig) {
    }

    @Override
    public final void onTokenWillExpire() {
    }

    @Override
    public final void onUserBinaryMessageReceived(String str, ByteBuffer byteBuffer) {
        // Binary user messages go out directly as event 21 with the sender and the buffer as
        // received from the engine.
        this.client.statsReporter.onEvent(this.client, 21, 0L, 0L, str, byteBuffer);
    }

    @Override
    public final void onUserBizSessionId(String str, String str2) {
        AVLog.debugTrace(str, str2);
        final InteractHandler interactHandler = this.client.eventReporter;
        final long currentTimeMillis = System.currentTimeMillis();
        // The two session-id strings are posted with a timestamp to the interact handler, and then
        // reported as event 27 when a statsReporter is set.
        InteractThreadUtils.postToHandler(new ARunnableS0S2100100_20(interactHandler, str, currentTimeMillis, str2, 2));

        ClientEventCallback callback = this.client.statsReporter;
        if (callback != null) {
            callback.onEvent(this.client, 27, 0L, 0L, str, str2);
        }
    }

    @Override
    public final void onUserJoined(UserInfo userInfo, int i) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onUserJoined:").append(userInfo == null ? null : userInfo.getUid()));
        AVLog.debugTrace(userInfo.getUid(), Integer.valueOf(i));
        AudioSsrcStat audioSsrcStat = this.client.audioStats;
        String uid = userInfo.uid;
        // The audio users list stays free of duplicates: a uid is added only when missing, under
        // the list's lock, which onUserLeave also takes for removal.
        synchronized (audioSsrcStat.users) {
            if (!((ArrayList) audioSsrcStat.users).contains(uid)) {
                ((ArrayList) audioSsrcStat.users).add(uid);
            }
        }
        // The local user's own join is added to the audio users list above but stops here, so
        // online state, listeners and remote-user updates below cover only other users.
        if (userInfo.getUid().equals(this.client.interactId)) {
            AVLog.iow("ClientImpl", "Received my onUserJoined");
            return;
        }
        // A stopped client only logs this callback with the room id, extra info and client;
        // processing still continues below.
        if (this.client.stopped) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("client has been disposed,should not handle callback. uid:")
                    .append(userInfo.getUid()).append(" config:");
            RTCRoom rTCRoom = this.client.rtcRoom;

            AVLog.logKibana(6, "ClientImpl", StringBuilderUtils.build(newBuilder.append(rTCRoom != null ?
                    rTCRoom.getRoomId() : this.client.roomId).append(" ext info:")
                    .append(userInfo.extraInfo).append(" client:").append(this.client)), null);
        }
        // The user is marked online, added to the media listener when one exists, passed to
        // updateRemoteUser, and further handling with the user info is then posted through
        // postToBpea.
        this.client.eventReporter.setUserOnline(userInfo.getUid(), true);
        MediaStatsListener mediaListener = this.client.videoStats.mediaListener;
        if (mediaListener != null) {
            mediaListener.addUser(userInfo.getUid());
        }
        this.client.updateRemoteUser(userInfo.getUid(), true);

        InteractThreadUtils.postToBpea(new ARunnableS86S0200000_20(this, userInfo, 58));
    }

    @Override
    public final void onUserLeave(String str, int i) {
        AVLog.debugTrace(str, i);
        AudioSsrcStat audioSsrcStat = this.client.audioStats;
        // Removal from the audio users list happens before the own-uid check, so the local user's
        // entry is dropped as well.
        synchronized (audioSsrcStat.users) {
            ((ArrayList) audioSsrcStat.users).remove(str);
        }
        LinkConfig linkConfig = this.client.linkConfig;
        // in a PK as anchor with client mixing, report the current encoder size
        if (linkConfig.role == LinkRole.ANCHOR && linkConfig.linkMode == LinkMode.PK && this.client.isClientMixing()) {
            ExternalVideoListener externalVideoListener = this.client.externalVideoListener;
            if (externalVideoListener != null) {
                RtcEngineManager rtcManager = this.client.rtcManager;
                VideoEncoderConfig config;
                if (rtcManager != null) {
                    EncoderSettings encoderSettings = rtcManager.encoderSettings;
                    if (encoderSettings.mode != 0) {
                        config = encoderSettings.encoderConfig;
                    } else {
                        config = encoderSettings.encoderConfig;
                    }
                } else {
                    config = null;
                }
                // The encoder size is reported as a size change only when an rtcManager exists and
                // its encoder config is non-null.
                if (config != null) {
                    int width = config.width;
                    int height = config.height;
                    ((VideoListenerAdapter) externalVideoListener).onVideoSizeChanged(true, width, height);
                }
            }
        }
        // The local user's own leave stops here, after the audio list removal and the PK size
        // report above have already run.
        if (str.equals(this.client.interactId)) {
            AVLog.iow("ClientImpl", "Received my onUserOffline");
            return;
        }
        // For other users: offline state, listener removal, updateRemoteUser and the talking-state
        // entry removal all run before join time is settled.
        this.client.eventReporter.setUserOnline(str, false);
        MediaStatsListener mediaListener = this.client.videoStats.mediaListener;
        if (mediaListener != null) {
            mediaListener.removeUser(str);
        }
        this.client.updateRemoteUser(str, false);
        ((ConcurrentHashMap) this.client.talkingStates).remove(str);
        // The time since join is added to remoteUserDuration only when it is positive; e.g. joined
        // at 10000 and left at 70000 adds 60000. The entry is then removed, so a second leave for
        // the same uid adds nothing.
        if (((ConcurrentHashMap) this.client.userJoinTimes).containsKey(str)) {
            Long joinTime = (Long) ((ConcurrentHashMap) this.client.userJoinTimes).get(str);
            if (joinTime != null) {
                long duration = System.currentTimeMillis() - joinTime;
                if (duration > 0L) {
                    this.client.remoteUserDuration.addAndGet(duration);
                }
            }
            ((ConcurrentHashMap) this.client.userJoinTimes).remove(str);
        }
        // The remaining leave handling is posted with the reason code, this handler and the uid.
        InteractThreadUtils.postToBpea(new ARunnableS3S1101000_20(i, this, str, 3));
    }

    @Override
    public final void onUserMessageReceived(String str, String str2) {
        AVLog.debugTrace();
        ClientEventCallback callback = this.client.statsReporter;
        if (callback != null) {
            // Point-to-point user messages are reported as event 202 with the sender and text,
            // then a trailing 0.
            callback.onEvent(this.client, 202, 0L, 0L, str, str2, 0);
        }
    }

    @Override
    public final void onUserMessageSendResult(long j, int i) {
        AVLog.debugTrace();
        ClientEventCallback callback = this.client.statsReporter;
        if (callback != null) {
            // User message send results are reported as event 201 with the message id and result
            // code.
            callback.onEvent(this.client, 201, 0L, 0L, j, i, 0);
        }
    }

    @Override
    public final void onUserPublishScreen(String str, MediaStreamType mediaStreamType) {
    }

    @Override
    public final void onUserPublishStream(String str, MediaStreamType mediaStreamType) {
        if (LogConfig.isDebugEnabled()) {
            AVLog.logKibana(4, "ClientImpl",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onUserPublishStream() called with: uid = [").append(str)
                    .append("], type = [").append(mediaStreamType).append("]")), null);
        }
        AVLog.debugTrace(str, mediaStreamType);
        // The three type checks are separate ifs: audio reports event 16, video reports event 15
        // and updates the mix stream, and BOTH does all of these; the Boolean is FALSE here and
        // TRUE in the unpublish handler.
        if (mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO) {
            this.client.statsReporter.onEvent(this.client, 16, 0L, 0L, str, Boolean.FALSE);
            this.client.eventReporter.recordEvent(0, "onUserPublishStreamAudio", str);
        }
        MediaStreamType videoType = MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO;
        if (mediaStreamType == videoType) {
            this.client.statsReporter.onEvent(this.client, 15, 0L, 0L, str, Boolean.FALSE);
            this.client.eventReporter.recordEvent(0, "onUserPublishStreamVideo", str);
            this.client.updateMixStream(true, false);
        }
        MediaStreamType bothType = MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH;
        if (mediaStreamType == bothType) {
            this.client.statsReporter.onEvent(this.client, 16, 0L, 0L, str, Boolean.FALSE);
            this.client.eventReporter.recordEvent(0, "onUserPublishStreamAudio", str);
            this.client.statsReporter.onEvent(this.client, 15, 0L, 0L, str, Boolean.FALSE);
            this.client.eventReporter.recordEvent(0, "onUserPublishStreamVideo", str);
            this.client.updateMixStream(true, false);
        }
        // setPublished(true) runs only for types that carry video, so an audio-only publish leaves
        // that flag unchanged.
        if (mediaStreamType == videoType || mediaStreamType == bothType) {
            this.client.audioStats.setPublished(str, true);
        }
    }

    @Override
    public final void onUserPublishStream(StreamKey streamKey, boolean z, MediaStreamType mediaStreamType) {
        // Only streams at index STREAM_INDEX_2ND or above are handled; the main stream index falls
        // through with no effect.
        if (streamKey.getStreamIndex().value() >= StreamIndex.STREAM_INDEX_2ND.value()) {
            // The built key is kept on the client as auxStreamKey and reported with the user id as
            // event 29; a later auxiliary publish replaces the stored key.
            this.client.auxStreamKey = this.client.auxStreamManager.buildStreamKey(streamKey.getStreamIndex().value(), streamKey.getUserId());
            this.client.statsReporter.onEvent(this.client, 29, 0L, 0L, streamKey.getUserId(), this.client.auxStreamKey);
        }
    }

    @Override
    public final void onUserUnpublishScreen(String str, MediaStreamType mediaStreamType, StreamRemoveReason streamRemoveReason) {
    }

    @Override
    public final void onUserUnpublishStream(String str, MediaStreamType mediaStreamType, StreamRemoveReason streamRemoveReason) {
        AVLog.debugTrace(str, mediaStreamType);
        if (LogConfig.isDebugEnabled()) {
            AVLog.logKibana(4, "ClientImpl",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onUserUnpublishStream() called with: uid = [").append(str)
                    .append("], type = [").append(mediaStreamType).append("], reason = [").append(streamRemoveReason).append("]")), null);
        }
        // Mirrors the publish handler with TRUE in events 16 and 15 and recordEvent type 1; the
        // mix stream is updated only when shouldUseAnchorNetEngine returns false.
        if (mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO) {
            this.client.statsReporter.onEvent(this.client, 16, 0L, 0L, str, Boolean.TRUE);
            this.client.eventReporter.recordEvent(1, "onUserUnPublishStreamAudio", str);
        }
        MediaStreamType videoType = MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO;
        if (mediaStreamType == videoType) {
            this.client.statsReporter.onEvent(this.client, 15, 0L, 0L, str, Boolean.TRUE);
            this.client.eventReporter.recordEvent(1, "onUserUnPublishStreamVideo", str);
            if (!this.client.rtcManager.shouldUseAnchorNetEngine()) {
                this.client.updateMixStream(true, false);
            }
        }
        MediaStreamType bothType = MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH;
        if (mediaStreamType == bothType) {
            this.client.statsReporter.onEvent(this.client, 16, 0L, 0L, str, Boolean.TRUE);
            this.client.eventReporter.recordEvent(1, "onUserUnPublishStreamAudio", str);
            this.client.statsReporter.onEvent(this.client, 15, 0L, 0L, str, Boolean.TRUE);
            this.client.eventReporter.recordEvent(1, "onUserUnPublishStreamVideo", str);
            if (!this.client.rtcManager.shouldUseAnchorNetEngine()) {
                this.client.updateMixStream(true, false);
            }
        }
        // setPublished(false) runs only for types that carry video, matching the publish handler.
        if (mediaStreamType == videoType || mediaStreamType == bothType) {
            this.client.audioStats.setPublished(str, false);
        }
        // Closes the user's resolution segment opened in onRemoteStreamStats; the early returns
        // for an unknown uid or an inactive entry also skip the segmentDuration update below.
        if (this.client.interactConfig.isTrafficStatsEnabled()) {
            InteractHandler interactHandler = this.client.eventReporter;
            if (mediaStreamType == videoType || mediaStreamType == bothType) {
                long currentTimeMillis = System.currentTimeMillis();
                synchronized (interactHandler.streamInfos) {
                    if (!interactHandler.streamInfos.containsKey(str)) {
                        return;
                    }
                    StreamInfoCache streamInfoCache = interactHandler.streamInfos.get(str);
                    if (streamInfoCache == null || !streamInfoCache.active) {
                        return;
                    }
                    // Clearing active and currentId means the next sample with a non-zero size
                    // opens a new segment through the empty-id branch instead of accumulating
                    // across the unpublished gap.
                    streamInfoCache.active = false;
                    InteractHandler.accumulate(streamInfoCache, currentTimeMillis);
                    streamInfoCache.currentId = "";
                }
                if (!interactHandler.isSegmentActive()) {
                    interactHandler.segmentDuration += currentTimeMillis - interactHandler.segmentStart;
                }
            }
        }
    }

    @Override
    public final void onUserUnpublishStream(StreamKey streamKey, MediaStreamType mediaStreamType, StreamRemoveReason streamRemoveReason) {
        if (streamKey.getStreamIndex().value() >= StreamIndex.STREAM_INDEX_2ND.value()) {
            // The auxiliary key is built from the stream index and user id, reported as event 30,
            // passed to removeAuxStream and then dropped from auxStreamInfos.
            String buildStreamKey = this.client.auxStreamManager.buildStreamKey(streamKey.getStreamIndex().value(), streamKey.getUserId());
            this.client.statsReporter.onEvent(this.client, 30, 0L, 0L, streamKey.getUserId(), buildStreamKey);
            this.client.removeAuxStream(buildStreamKey);
            if (this.client.auxStreamInfos.containsKey(buildStreamKey)) {
                this.client.auxStreamInfos.remove(buildStreamKey);
            }
        }
    }

    @Override
    public final void onRoomStateChanged(String str, String str2, int i, String str3) {
        AVLog.debugTrace(str, str2, str3);
        int joinType = 0;
        int elapsed = 0;
        // Only error code 0 parses the JSON in str3; join_type and elapsed are read only when both
        // keys are present, otherwise both stay 0 and the success path below runs without the
        // join-cost step.
        if (i == 0) {
            try {
                JSONObject object = new JSONObject(str3);
                if (object.has("join_type") && object.has("elapsed")) {
                    joinType = JSONObjectProtectorUtils.getInt(object, "join_type");
                    elapsed = JSONObjectProtectorUtils.getInt(object, "elapsed");
                    if (joinType == 0) {
                        // first join: record the join cost
                        InteractHandler interactHandler = this.client.eventReporter;
                        long joinCost;
                        // Join cost is the time since startTime, or 0 when no start was recorded;
                        // startTime is not reset here, so onLeaveRoom later measures time in room
                        // from the same start.
                        if (interactHandler.startTime != 0L) {
                            joinCost = System.currentTimeMillis() - interactHandler.startTime;
                            interactHandler.joinCost = joinCost;
                        } else {
                            joinCost = 0L;
                        }
                        // The success time is stored and posted with the join cost, and
                        // joinPending is cleared after the post is queued.
                        long joinSuccessTime = interactHandler.joinSuccessTime = System.currentTimeMillis();
                        InteractThreadUtils.postToHandler(new ARunnableS2S0100200_20(interactHandler, joinSuccessTime, joinCost, 2));
                        interactHandler.joinPending = false;
                        LiveStreamBase liveCore = this.client.liveCoreHolder.liveCoreRef.get();
                        // The join is traced only when the live core reference still resolves and
                        // its trace config is enabled.
                        if (liveCore != null && liveCore.getLiveSettings().traceConfig.enabled) {
                            TraceUtils.record("joinChannel");
                        }
                    } else if (joinType == 1) {
                        // rejoin: only report it
                        InteractHandler interactHandler = this.client.eventReporter;
                        long currentTimeMillis = System.currentTimeMillis();
                        // A rejoin returns here, so the join log, event 4, mix update, video
                        // params reset and stats runnable start below are not repeated.
                        InteractThreadUtils.postToHandler(new ARunnableS25S0100100_20(currentTimeMillis, interactHandler, 12));
                        return;
                    }
                }
            } catch (JSONException e) {
                // A malformed string is printed and the code falls through with joinType and
                // elapsed still 0, so the success path below runs.
                System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Exception : ").append(e.toString())));
            }
        }
        AVLog.ioi("ClientImpl",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onJoinChannelSuccess[channel:").append(str).append(",id:").append(str2)
                .append(",errorCode").append(i).append(",joinType").append(joinType).append(", elapsed:").append(elapsed)
                .append("]")));
        if (i != 0) {
            // Code -999 is also stored as the live settings' lastErrorCode; every non-zero code is
            // reported through onError with -3 and the code, and nothing below runs.
            if (i == -999) {
                LiveStreamBase liveCore = this.client.liveCoreRef.get();
                if (liveCore != null) {
                    liveCore.getLiveSettings().lastErrorCode = i;
                }
            }
            this.client.statsReporter.onError(this.client, -3, i, 0L,
                    new Exception(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onJoinRoomResult error, code: ").append(i))));
            return;
        }
        // On a first join, event 4 is reported and the mix stream is updated before the video
        // client params are reset.
        this.client.statsReporter.onEvent(this.client, 4, 0L, 0L);
        this.client.updateMixStream(true, false);
        if (this.client.linkConfig.mediaKind == MediaKind.VIDEO) {
            InteractVideoClient videoClient = this.client.videoClient;
            if (videoClient != null) {
                // The check inside the lock confirms this is still the client's current video
                // client, so one replaced in the meantime is not touched; paramsReady is false
                // while lastQueryKey is cleared to "", then set back to true.
                synchronized (videoClient) {
                    if (videoClient == this.client.videoClient) {
                        videoClient.paramsReady = false;
                        VideoParamsSource paramsSource = videoClient.paramsSource;
                        if (paramsSource != null) {
                            ((VideoParamsSourceImpl) paramsSource).params.lastQueryKey = "";
                        }
                        videoClient.paramsReady = true;
                    }
                }
            }
        }
        InteractThreadUtils.postToBpea(new ARunnableS105S0100000_20(this, 145));
        EncodeParamsManager encodeParamsManager = this.client;
        // The stats runnable is created on the first successful join and reused on later joins.
        if (encodeParamsManager.statsReportRunnable == null) {
            encodeParamsManager.statsReportRunnable = new StatsReportRunnable(encodeParamsManager);
        }
        StatsReportRunnable statsReportRunnable = encodeParamsManager.statsReportRunnable;
        AVLog.debugTrace(statsReportRunnable, statsReportRunnable.started);
        // started makes scheduling happen once per runnable: the interact thread handler is used
        // when configured and available, otherwise postToBpea is used when the link config has a
        // callback handler.
        if (!statsReportRunnable.started) {
            statsReportRunnable.started = true;
            if (statsReportRunnable.client.interactConfig.useInteractThread() && InteractThreadUtils.getHandler() != null) {
                InteractThreadUtils.postToHandler(statsReportRunnable);
            } else if (statsReportRunnable.client.linkConfig.callbackHandler != null) {
                InteractThreadUtils.postToBpea(statsReportRunnable);
            }
        }
    }
}
