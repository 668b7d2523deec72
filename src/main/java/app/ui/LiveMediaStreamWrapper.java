/*
 * Runs one live push session by joining a media encode stream to an RTMP transport and moving both
 * through an EngineStatus lifecycle. The constructor builds the session helpers, all sharing one
 * ConnectionContext, and leaves that context a weak reference back to this wrapper. start()
 * creates the transport and encode stream on first use, fills the encode bundle in prepareConfig,
 * then writes and applies the transport configuration. Encoder events come back through
 * onMediaEncodeStreamEvent, which reposts itself onto the connection handler's thread and
 * dispatches by event code. stopStreaming, releaseResources and destroy tear things down in steps,
 * and once the status is ENDED it can no longer change.
 */
package app.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.k;
import com.ss.pusher.core.base.JniCommon;
import com.ss.pusher.core.base.TEBundle;
import com.ss.pusher.core.codec.DefaultAudioEncoderFactory;
import com.ss.pusher.core.codec.DefaultVideoEncoderFactory;
import com.ss.pusher.core.engine.MediaEncodeStream;
import com.ss.pusher.core.engine.MediaEngineFactory;
import com.ss.pusher.core.engine.SITICalculator;
import com.ss.pusher.core.engine.Transport;
import com.ss.pusher.core.engine.VeLiveVideoAdapter;
import com.ss.pusher.core.engine.VsyncModule;
import com.ss.pusher.core.params.PsnrStatisics;
import com.ss.pusher.core.params.PushBase;
import com.ss.pusher.core.params.SandboxParams;
import com.ss.pusher.core.params.StrategyConfiguration;
import com.ss.pusher.core.transport.LibRTMPTransport;
import com.ss.pusher.core.utils.AVLog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Listens for encode-stream events and reports widths to callers. Every helper here reaches this
 * object through the shared ConnectionContext.
 */
public final class LiveMediaStreamWrapper implements MediaEncodeListener, SizeProvider2 {
    public final RtmpPushSession rtmpPushSession;
    public final SitiStrategy sitiStrategy;
    public final AudioEncoderStrategy audioEncoderStrategy;
    public final VideoEncodeController videoEncodeController;
    public final VeLiveParamsUpdateWrapper veLiveParamsUpdateWrapper;
    public final PushBaseHolder pushBaseHolder;
    public final PushBase pushBase;

    public final ConnectionContext connectionContext;

    /**
     * Volatile because encoder callbacks read it on their own threads before reposting. setState
     * is the only writer here, and it keeps ENDED once set.
     */
    public volatile EngineStatus status = EngineStatus.INITIAL;

    public MediaEngineFactory engineFactory;
    public MediaEncodeStream mediaEncodeStream;
    public TEBundle encodeBundle;
    public DefaultVideoEncoderFactory videoEncoderFactory;
    public DefaultAudioEncoderFactory audioEncoderFactory;
    public VeLiveVideoAdapter videoAdapter;

    /**
     * Ignores null and refuses any change once ENDED is reached. For example, after destroy() a
     * later releaseResources() call cannot move the status to STOPPING or DEFAULT.
     */
    public final void setState(EngineStatus endedState) {
        if (endedState == null) {
            return;
        }
        if (this.status == EngineStatus.ENDED) {
            return;
        }
        this.status = endedState;
    }


    public LiveMediaStreamWrapper(PusherSession pusherSession, ConnectionContext connectionContext) {
        pushBase = pusherSession.liveSdkSetting.mPushBase;

        this.connectionContext = connectionContext;
        // Helpers such as AudioEncoderStrategy find this wrapper through
        // connectionContext.getStreamWrapper(). The weak reference lets them do so without keeping
        // the wrapper alive.
        connectionContext.streamWrapperRef = new WeakReference<>(this);

        engineFactory = MediaEngineFactory.LIZ();
        engineFactory.LIZLLL(pusherSession.liveSdkSetting.switchParams.statisticsType);

        videoEncoderFactory = new DefaultVideoEncoderFactory(pusherSession);
        audioEncoderFactory = new DefaultAudioEncoderFactory();

        rtmpPushSession = new RtmpPushSession(pusherSession, connectionContext);
        sitiStrategy = new SitiStrategy(pusherSession, connectionContext);
        audioEncoderStrategy = new AudioEncoderStrategy(pusherSession, connectionContext);
        videoEncodeController = new VideoEncodeController(pusherSession, connectionContext);
        veLiveParamsUpdateWrapper = new VeLiveParamsUpdateWrapper(pusherSession, connectionContext);
        pushBaseHolder = new PushBaseHolder(pushBase);

        StrategyConfiguration strategyConfiguration = pusherSession.liveSdkSetting.strategyConfiguration;
        // The adapter exists only when a strategy configuration was supplied, so destroy()
        // null-checks it before release.
        if (strategyConfiguration != null) {
            videoAdapter = new VeLiveVideoAdapter(pushBase, strategyConfiguration);
        }

        // Moves from INITIAL to CREATED. setState accepts this because the status cannot yet be
        // ENDED.
        setState(EngineStatus.CREATED);
    }

    @Override
    public final int getEncodedWidth() {
        // Requires mediaEncodeStream, which is set only between start() and releaseResources().
        // When the stream reports 0, the configured pushBase.LIZ is returned instead.
        int encodedWidth = mediaEncodeStream.LIZJ();
        return encodedWidth == 0 ? pushBase.LIZ : encodedWidth;
    }

    @Override
    public final int getWidth() {
        // Returns the configured value from pushBase and never asks the encoder.
        return pushBase.LIZ;
    }

    @Override
    public final void onMediaEncodeStreamEvent(int i, int i2, long j, String str) {
        // Events that arrive after destroy() or after a terminal status are dropped before any
        // thread hop. The reposted call checks the status again when it runs.
        if (this.status == EngineStatus.ENDED || this.status.isTerminal()) {
            return;
        }
        // Events are handled on the connection handler's thread
        if (connectionContext.handler.getLooper().getThread() != Thread.currentThread()) {
            // Copies the arguments into finals for the anonymous Runnable. An event queued before
            // destroy() is therefore still dropped if it runs after ENDED.
            final int finalI = i;
            final int finalI2 = i2;
            final long finalJ = j;
            final String finalStr = str;
            MainThreadUtils.postRunnable(connectionContext.handler, new Runnable() {
                @Override
                public void run() {
                    onMediaEncodeStreamEvent(finalI, finalI2, finalJ, finalStr);
                }
            });
            return;
        }

        // i is the event code, and i2, j and str carry a payload whose meaning depends on that
        // code. Codes not listed fall through and are ignored.
        switch (i) {
            case 1:
            case 5:
            case 2: {
                // Passes the current transport and config bundle, which stay null until start()
                // has created the transport.
                videoEncodeController.onEncodeEvent(i, i2, j, str, rtmpPushSession.transport, rtmpPushSession.configBundle);
                break;
            }
            case 3:
            case 4:
            case 6:
            case 15:
            case 20:
            case 32:
            case 34: {
                AudioEncoderStrategy audioStrategy = audioEncoderStrategy;
                Transport transport = rtmpPushSession.transport;
                TEBundle configBundle = rtmpPushSession.configBundle;
                String tag = AudioEncoderStrategy.TAG;
                // Code 4 is an audio encoder creation failure. It tries a profile change first,
                // then a different encoder, and only then reports a fatal error. Each branch ends
                // with break, so the warning below runs only when the wrapper, stream or bundle is
                // missing.
                if (i == 4) {
                    LiveMediaStreamWrapper wrapper = audioStrategy.connectionContext.getStreamWrapper();
                    if (wrapper != null) {
                        MediaEncodeStream stream = wrapper.mediaEncodeStream;
                        TEBundle streamBundle = wrapper.encodeBundle;
                        if (stream != null && streamBundle != null) {
                            String audioType = streamBundle.getString("audio_type");
                            boolean accelerated = streamBundle.getBool("audio_enable_accelera");
                            int profileLevel = streamBundle.getInt("audio_profileLevel");
                            // First retry with another profile before dropping the encoder
                            if (profileLevel != 1) {
                                AudioProfile profile;
                                // Level 4 steps down to HEv1, and any level other than 1 steps to
                                // LC. Only a level of 1 moves on to removing the failed encoder.
                                if (profileLevel == 4) {
                                    profile = AudioProfile.HEv1;
                                } else {
                                    profile = AudioProfile.LC;
                                }
                                // Keeps pushBase, the strategy's field, the stream bundle and the
                                // transport config bundle in agreement. It then reapplies the
                                // stream bundle and reports info 301.
                                audioStrategy.pushBase.LJFF = profile;
                                streamBundle.setInt("audio_profileLevel", audioStrategy.profileLevel = profile.getProfile());
                                configBundle.setInt("audio_profileLevel", audioStrategy.profileLevel);
                                stream.LJIIIZ(streamBundle);
                                audioStrategy.connectionContext.getErrorReporter().notifyInfo(301);
                                break;
                            }
                            // Remove the failed encoder from the candidates and pick the next one
                            if (audioStrategy.encoderCandidates != null) {
                                for (int index = 0; index < audioStrategy.encoderCandidates.length; index++) {
                                    // An entry matches only if it contains the failed type and its
                                    // accelerated flag matches. For example, type x with
                                    // accelerated false matches "audio_type=x" when that entry
                                    // lacks "audio_enable_accelera=true". Matches are blanked
                                    // rather than removed, so the array length never changes.
                                    if (audioStrategy.encoderCandidates[index].contains("audio_type=" + audioType)
                                            && accelerated == audioStrategy.encoderCandidates[index].contains("audio_enable_accelera=true")) {
                                        audioStrategy.encoderCandidates[index] = "";
                                    }
                                }
                            }
                            String nextType = audioStrategy.chooseEncoderType();
                            if (nextType != null) {
                                audioStrategy.audioType = nextType;
                                // The profile comes from pushBase.LJFF, which may still hold the
                                // value set by an earlier profile retry.
                                audioStrategy.profileLevel = audioStrategy.pushBase.LJFF.getProfile();
                                streamBundle.setString("audio_type", audioStrategy.audioType);
                                streamBundle.setInt("audio_profileLevel", audioStrategy.profileLevel);
                                configBundle.setString("audio_type", audioStrategy.audioType);
                                configBundle.setInt("audio_profileLevel", audioStrategy.profileLevel);
                                stream.LJIIIZ(streamBundle);
                                audioStrategy.connectionContext.getErrorReporter().notifyInfo(302);
                                break;
                            }
                            // No candidate is left. The wrapper moves to the status for
                            // VeLivePusherAudioEncoderError and the error is reported. If that
                            // status is terminal, later events are dropped.
                            String message = "Audio encoder(" + audioType + ") created failed";
                            AVLog.ioe(tag, message);
                            int code = VeLivePusherCode.VeLivePusherAudioEncoderError.getCode();
                            wrapper.setState(EngineStatus.fromCode(code));
                            audioStrategy.connectionContext.getErrorReporter().notifyError(code, 0, message);
                            break;
                        }
                    }
                    AVLog.iow(tag, "Opt is null and maybe encoder already release.");
                } else if (i == 15) {
                    // Code 15 is only logged and counted. The encoder setup is left as it is.
                    AVLog.logKibana(Log.ERROR, tag, "Audio Encoder Error: code " + i2, null);
                    audioStrategy.connectionContext.getStatistics().reportAudioEncoderError(i2, true);
                } else if (i == 20) {
                    MediaEncodeStream stream = null;
                    TEBundle streamBundle = null;
                    LiveMediaStreamWrapper wrapper = audioStrategy.connectionContext.getStreamWrapper();
                    if (wrapper != null) {
                        stream = wrapper.mediaEncodeStream;
                        streamBundle = wrapper.encodeBundle;
                    }
                    // Code 20 maps i2 to a profile: 1 gives LC, 3 gives HEv1 and 4 gives HEv2. Any
                    // other value breaks out, so pushBase and both bundles stay untouched.
                    if (i2 == 1) {
                        audioStrategy.pushBase.LJFF = AudioProfile.LC;
                    } else if (i2 == 3) {
                        audioStrategy.pushBase.LJFF = AudioProfile.HEv1;
                    } else if (i2 == 4) {
                        audioStrategy.pushBase.LJFF = AudioProfile.HEv2;
                    } else {
                        break;
                    }
                    // Writes i2 itself, not getProfile(), into each bundle. The stream and the
                    // transport are each updated only when their own object and bundle both exist.
                    // Unlike code 4, this path also pushes the change to the transport with
                    // setParameter.
                    if (stream != null && streamBundle != null) {
                        streamBundle.setInt("audio_profileLevel", i2);
                        stream.LJIIIZ(streamBundle);
                    }
                    if (transport != null && configBundle != null) {
                        configBundle.setInt("audio_profileLevel", i2);
                        transport.setParameter(configBundle);
                    }
                } else if (i == 32) {
                    audioStrategy.connectionContext.getStatistics().reportAudioEncodeMessage(str, true);
                } else if (i == 34) {
                    audioStrategy.connectionContext.getErrorReporter().notifyEvent(new MediaStageEvent(false, MediaStage.Encoded));
                }
                break;
            }
            case 16: {
                videoEncodeController.onEncodeEvent(i, i2, j, str, rtmpPushSession.transport, rtmpPushSession.configBundle);
                break;
            }
            case 19: {
                // Code 19 carries the new fps in j from network adaptation. It goes either through
                // a parameter update or through dropFps, depending on
                // rtmpCacheConfig.dropEncodeFps.
                VeLiveParamsUpdateWrapper paramsWrapper = veLiveParamsUpdateWrapper;
                TEBundle fpsBundle = new TEBundle();
                if (!paramsWrapper.pusherSession.liveSdkSetting.rtmpCacheConfig.dropEncodeFps) {
                    fpsBundle.setInt("fps", (int) j);
                    fpsBundle.setString("from", "netAdapt");
                    paramsWrapper.updateParams(fpsBundle);
                } else {
                    paramsWrapper.dropFps((int) j, "netAdapt");
                }
                // Released on both branches, including the dropFps branch where the bundle was
                // never filled.
                fpsBundle.release();
                // i2 is passed along as the first value of the fps change report.
                paramsWrapper.connectionContext.getStatistics().reportFpsChange(i2, (int) j, "net");
                break;
            }
            case 14:
            case 31: {
                videoEncodeController.onEncodeEvent(i, i2, j, str, rtmpPushSession.transport, rtmpPushSession.configBundle);
                break;
            }
            case 17: {
                // Code 17 first lets the video controller handle the event, then replaces the push
                // size with i2 by j. For example, i2=720 and j=1280 give a width of 720 and a
                // height of 1280.
                videoEncodeController.onEncodeEvent(i, i2, j, str, rtmpPushSession.transport, rtmpPushSession.configBundle);

                Size oldSize = new Size(pushBase.width, pushBase.height);
                Size newSize = new Size(i2, (int) j);
                pushBase.width = newSize.getWidth();
                pushBase.height = newSize.getHeight();
                boolean isStreaming = status == EngineStatus.STARTED;
                AVLog.logKibana(Log.WARN, "VeLiveMediaStreamWrapper", "invalid frame size: " + oldSize + " vs " + newSize + ", isStreaming: " + isStreaming, null);
                if (isStreaming) {
                    // Parameters are reset only while STARTED. The reset is posted, so it runs
                    // after this event returns and sees the new width and height.
                    MainThreadUtils.postRunnable(connectionContext.handler, veLiveParamsUpdateWrapper::resetAudioVideoParams);
                }
                break;
            }
            case 18:
            case 33: {
                videoEncodeController.onEncodeEvent(i, i2, j, str, rtmpPushSession.transport, rtmpPushSession.configBundle);
                break;
            }
            case 8: {
                // i2 is an offset added to the video timestamp j. For example, i2=40 and j=1000
                // log an audio timestamp of 1040 and a video timestamp of 1000.
                AVLog.ioe("VeLiveMediaStreamWrapper", "avSync error before encoding: audio timestamp " + (i2 + j) +
                        ", video timestamp " + j);
                break;
            }
            case 24: {
                // Stores one less than i2. For example, i2=3 is reported as 2.
                Integer maxSubLayersMinus1 = i2 - 1;
                rtmpPushSession.statsReporter.addParam("max_sub_layers_minus1",
                        maxSubLayersMinus1,
                        -1,
                        true,
                        true,
                        0);
                break;
            }
        }
    }

    public final void abortStreaming() {
        // Does nothing once ENDED. Otherwise the status becomes STOPPING at once, which
        // stopStreaming accepts when the posted call runs later.
        if (status != EngineStatus.ENDED) {
            setState(EngineStatus.STOPPING);
            // The abort request goes to the separate transport handler, and only when abort is
            // enabled and a transport exists. Stopping itself is always posted to the connection
            // handler.
            if (rtmpPushSession.pushBase.enableAbortRequest && rtmpPushSession.transport != null) {
                Handler handler = rtmpPushSession.connectionContext.transportHandler;
                if (handler != null) {
                    MainThreadUtils.postRunnable(handler, rtmpPushSession::abortRequest);
                }
            }
            MainThreadUtils.postRunnable(connectionContext.handler, this::stopStreaming);
        }
    }

    public final void start() {
        // STARTING is set first so that stopStreaming, which accepts STARTING, can tear down a
        // half-started session.
        setState(EngineStatus.STARTING);

        // Builds the stream only once per session, and never after destroy() has cleared
        // engineFactory.
        if (mediaEncodeStream == null && engineFactory != null) {
            RtmpPushSession session = rtmpPushSession;
            if (session.transport == null) {
                // One transport is kept per session, and its parameter bundle becomes
                // configBundle. Metadata recorded before the transport existed is then copied onto
                // it.
                session.configBundle = (session.transport = new LibRTMPTransport()).getParameter();
                StatsReporter statsReporter = session.statsReporter;
                Transport transport = session.transport;
                for (Map.Entry<String, MetaDataEntry> entry : statsReporter.metaDataEntries.entrySet()) {
                    MetaDataEntry metaData = entry.getValue();
                    transport.addUserMetaData(metaData.key, metaData.value, metaData.mode);
                }
                session.connectionContext.getStatistics().setTransport(session.transport);
            }
            LibRTMPTransport transport = session.transport;
            // Order matters here. The stream is bound to the transport and encodeBundle is taken
            // from it before prepareConfig fills that bundle. This wrapper is registered as the
            // listener before LJIIL is called.
            mediaEncodeStream = engineFactory.LIZIZ(videoEncoderFactory, audioEncoderFactory);
            mediaEncodeStream.LJIIJJI(transport);
            encodeBundle = mediaEncodeStream.LIZ();
            mediaEncodeStream.LJIIIIZZ(pushBase.addCropSeiInfo);
            mediaEncodeStream.LJFF(this);
            mediaEncodeStream.LJII(pushBase.uploadLogInterval);
            mediaEncodeStream.LJIIL();
        }

        TEBundle encodeConfig = encodeBundle;
        // prepareConfig skips every write to encodeBundle when it is null, but it still chooses
        // the audio and video encoder types.
        prepareConfig(encodeConfig);

        RtmpPushSession session = rtmpPushSession;
        // The transport configuration is written only when start() has a transport and its config
        // bundle. The dumps before and after show exactly what changed.
        if (session.transport != null && session.configBundle != null) {
            String tag = RtmpPushSession.TAG;
            AVLog.d(tag, "Dump default rtmp config:");
            session.configBundle.dump();
            session.configBundle.setLong("sei_ntp_time_shift", session.statsReporter.seiNtpTimeShift);
            session.configBundle.setLong("rtmp_init_audio_bitrate", session.pushBase.audioBitrate);
            session.configBundle.setLong("rtmp_init_video_bitrate", session.pushBase.defaultBitrate);
            session.configBundle.setLong("rtmp_max_video_bitrate", session.pushBase.maxBitrate);
            session.configBundle.setLong("rtmp_min_video_bitrate", session.pushBase.minBitrate);
            // Strategy 3 is replaced by 0 when external bandwidth estimation is enabled. Every
            // other strategy value passes through unchanged.
            if (session.protocolParams.externalBwEstimate && session.pushBase.bitrateStrategy == 3) {
                session.configBundle.setInt("rtmp_bw_est_strategy", 0);
            } else {
                session.configBundle.setInt("rtmp_bw_est_strategy", session.pushBase.bitrateStrategy);
            }
            session.configBundle.setString("qos_id", session.pushBase.qosIdV2.toString());
            session.configBundle.setBool("transport_enable_new_update_send_cache_config", session.pushBase.newSendCacheConfig);
            if (!session.pusherSession.authString.isEmpty()) {
                session.configBundle.setString("live_auth_string", session.pusherSession.authString);
            }
            PushBase rtmpBase = session.pushBase;
            List<String> ntpServers;
            // Joins non-empty server names with newlines. For example, ["a", "", "b"] becomes
            // "a\nb". If every entry is empty, neither NTP key is written, so video_enable_ntp
            // keeps its earlier value.
            if (rtmpBase.enableNTP && (ntpServers = rtmpBase.ntpServers) != null && !ntpServers.isEmpty()) {
                List<String> servers = session.pushBase.ntpServers;
                String joinedServers = "";
                for (int index = 0; index < servers.size(); index++) {
                    if (!TextUtils.isEmpty(ListProtector.get(servers, index))) {
                        joinedServers = joinedServers + (joinedServers.isEmpty() ? "" : "\n") + ListProtector.get(servers, index);
                    }
                }
                if (!TextUtils.isEmpty(joinedServers)) {
                    session.configBundle.setBool("video_enable_ntp", true);
                    session.configBundle.setString("ntp_servers", joinedServers);
                }
            } else {
                session.configBundle.setBool("video_enable_ntp", false);
            }
            // Video and audio settings are read through the context's weak references. If a
            // reference is unset or cleared, those keys keep their earlier values.
            Reference videoReference = session.connectionContext.videoControllerRef;
            VideoEncodeController videoController = (VideoEncodeController) (videoReference == null ? null : videoReference.get());
            if (videoController != null) {
                TEBundle bundle = session.configBundle;
                if (bundle != null) {
                    bundle.setString("video_type", videoController.videoType);
                    bundle.setBool("video_enable_accelera", videoController.pushBase.useHardwareEncode);
                    bundle.setInt("video_width", videoController.pushBase.width);
                    bundle.setInt("video_height", videoController.pushBase.height);
                    bundle.setInt("video_profileLevel", videoController.profileLevel);
                    bundle.setInt("video_fps", videoController.pushBase.fps);
                    PushBase videoBase = videoController.pushBase;
                    // The GOP length in frames is gopSec times fps, truncated. For example, 2.0 s
                    // at 30 fps gives 60, and 1.5 s at 25 fps gives 37.
                    bundle.setInt("video_gop", (int) (videoBase.gopSec * videoBase.fps));
                }
            }
            Reference audioReference = session.connectionContext.audioStrategyRef;
            AudioEncoderStrategy audioStrategy = (AudioEncoderStrategy) (audioReference == null ? null : audioReference.get());
            if (audioStrategy != null) {
                TEBundle bundle = session.configBundle;
                if (bundle != null) {
                    bundle.setString("audio_type", audioStrategy.audioType);
                    // Audio acceleration is always written as false, and the sample width as 16
                    // bits.
                    bundle.setBool("audio_enable_accelera", false);
                    bundle.setInt("audio_channels", audioStrategy.pushBase.LJII.getChannel());
                    bundle.setInt("audio_sample", audioStrategy.pushBase.LJI.getSampleRate());
                    bundle.setInt("audio_bit_width", 16);
                    bundle.setInt("audio_bit_rate", audioStrategy.pushBase.audioBitrate);
                    bundle.setInt("audio_profileLevel", audioStrategy.profileLevel);
                }
            }
            session.configBundle.setBool("hit_node_optimize", session.urlProvider.nodeOptimizer.hitNodeOptimize);
            String tcUrl = session.urlProvider.getTcUrl();
            if (!TextUtils.isEmpty(tcUrl)) {
                session.configBundle.setString("rtmp_tc_url", tcUrl);
            }
            session.configBundle.setString("session_id", session.urlProvider.getSessionId());
            session.configBundle.setString("liveio_settings", session.pushBase.liveioSettings.toString());
            session.configBundle.setBool("rtmp_tcp_cork", session.pushBase.enableTcpCork);
            session.configBundle.setBool("rtmp_guard_setup_uri", session.pushBase.guardTransportSetupUri);
            // Each optional updater has its own try, so one failure is logged without skipping the
            // others or the setParameter call below.
            try {
                session.protocolParams.updateKcpParams(session.configBundle);
            } catch (Exception e) {
                AVLog.ioe(tag, "update kcp params failed, error: " + e);
            }
            try {
                session.protocolParams.updateQuicParams(session.configBundle);
            } catch (Exception e) {
                AVLog.ioe(tag, "update quic params failed, error: " + e);
            }
            try {
                session.updateBandwidthEstimateConfig(session.configBundle);
            } catch (Exception e) {
                AVLog.ioe(tag, "update bandwidth estimate config failed, error: " + e);
            }
            try {
                session.updateRtmpCacheConfig(session.configBundle);
            } catch (Exception e) {
                AVLog.ioe(tag, "update rtmp cache config failed, error: " + e);
            }
            SandboxParams sandboxParams = session.pusherSession.liveSdkSetting.sandboxParams;
            if (sandboxParams != null) {
                // Each sandbox key is written only when its value passes ParamUtils.isValid. The
                // intercept key also sets the session's flag.
                if (ParamUtils.isValid(sandboxParams.enable)) {
                    session.configBundle.setInt("transport_enable_sandbox_proceed", sandboxParams.enable);
                }
                if (ParamUtils.isValid(sandboxParams.enableSandBoxIntercept)) {
                    session.sandboxInterceptEnabled = true;
                    session.configBundle.setInt("transport_enable_sandbox_intercept", sandboxParams.enableSandBoxIntercept);
                }
                if (ParamUtils.isValid(sandboxParams.enableSandboxCheckSei)) {
                    session.configBundle.setInt("transport_enable_sandbox_check_sei", sandboxParams.enableSandboxCheckSei);
                }
            }
            // Every key above reaches the transport in this single setParameter call.
            session.transport.setParameter(session.configBundle);
            AVLog.d(tag, "Dump update rtmp config:");
            session.configBundle.dump();
        }
    }

    private void prepareConfig(TEBundle encodeConfig) {
        VideoEncodeController video = videoEncodeController;
        // The encoder type and profile are chosen and stored on the controller even when no bundle
        // is given.
        video.videoType = video.chooseEncoderType();
        video.profileLevel = video.pushBase.LIZLLL.getProfile();
        if (encodeConfig != null) {
            encodeConfig.setString("video_type", video.videoType);
            PushBase hardwareBase = video.pushBase;
            // OES texture frames are requested only when hardware encoding and hwEncodeOes are
            // both on.
            encodeConfig.setBool("oes_texture_frame", hardwareBase.useHardwareEncode && hardwareBase.hwEncodeOes);
            encodeConfig.setBool("video_enable_accelera", video.pushBase.useHardwareEncode);
            encodeConfig.setInt("video_width", video.pushBase.width);
            encodeConfig.setInt("video_height", video.pushBase.height);
            encodeConfig.setInt("video_profileLevel", video.profileLevel);
            encodeConfig.setInt("video_fps", video.pushBase.fps);
            PushBase gopBase = video.pushBase;
            encodeConfig.setInt("video_gop", (int) (gopBase.gopSec * gopBase.fps));
            encodeConfig.setLong("video_bitrate", video.pushBase.defaultBitrate);
            encodeConfig.setInt("video_min_bitrate", video.pushBase.minBitrate);
            encodeConfig.setInt("video_max_bitrate", video.pushBase.maxBitrate);
            encodeConfig.setBool("enableBFrame", video.pushBase.enableBFrame);
            encodeConfig.setInt("video_enable_hard_enc_bframe", video.pushBase.enableHardEncBFrame);
            encodeConfig.setBundle("roi_settings", video.pushBase.LIZLLL());
            encodeConfig.setInt("video_hard_enc_bitrate_mode", video.pushBase.LIZJ);
            encodeConfig.setInt("configuration_type", 1);
            encodeConfig.setBool("video_no_drop_frame", video.pushBase.disableDropFrames);
            encodeConfig.setBool("video_fix_hardware_enc_dts", video.pushBase.fixHardwareEncodeDts);
            encodeConfig.setInt("check_encode_fps_interval", video.pushBase.checkEncodeFpsInterval);
            encodeConfig.setInt("change_encode_fps_threshold", video.pushBase.changeEncodeFpsThreshold);
            encodeConfig.setInt("bytevc1_mosaic_issue_optimize_level", video.pushBase.byteVC1MosaicIssueOptimizeLevel);
            encodeConfig.setInt("frame_rate_mode", video.pushBase.frameRateMode);
            encodeConfig.setInt("software_encoder_min_max_bitrate_adjust", video.pushBase.softwareEncoderMinMaxBitrateAdjust);
            encodeConfig.setDouble("software_encoder_bitrate_ratio_max_to_default",
                    video.pushBase.softwareEncoderBitRateRatioMaxtoDefault);
            encodeConfig.setDouble("software_encoder_bitrate_ratio_min_to_default",
                    video.pushBase.softwareEncoderBitRateRatioMintoDefault);
            encodeConfig.setInt("bytevc1_preset", video.pushBase.byteVC1Preset);
            encodeConfig.setBool("video_mark_layered_bframe", video.pushBase.markLayerBFrame);
            encodeConfig.setBool("video_encode_perf_prior", video.pushBase.videoEncodePerfPrior);
            encodeConfig.setDouble("vfr_supported_ratio", video.pushBase.vfrSupportedRatio);
            k encoderStrategy = video.pushBase.LIZIZ();
            if (encoderStrategy != null) {
                encodeConfig.setString("videoEncoderStrategy", encoderStrategy.toString());
            }
            PushBase gopModeBase = video.pushBase;
            // A constant-time GOP takes precedence over a maximum GOP length. video_gop_sec_max is
            // written only when it is greater than 0.
            if (gopModeBase.enableConstantTimePeriodGop) {
                encodeConfig.setBool("video_const_time_period_gop", true);
            } else {
                double enableMaxTimePeriodGopSec = gopModeBase.enableMaxTimePeriodGopSec;
                if (enableMaxTimePeriodGopSec > 0.0) {
                    encodeConfig.setDouble("video_gop_sec_max", enableMaxTimePeriodGopSec);
                }
            }
            PushBase qpBase = video.pushBase;
            k hardwareEncodeQPCfg = qpBase.hardwareEncodeQPCfg;
            // QP settings are written only when enabled and when a configuration object exists.
            if (qpBase.enableHardwareQPSetting && hardwareEncodeQPCfg != null) {
                encodeConfig.setString("video_qp_settings", hardwareEncodeQPCfg.toString());
            }
        }

        AudioEncoderStrategy audio = audioEncoderStrategy;
        // This is the same encodeBundle that start() passed in as encodeConfig, so the audio and
        // video keys end up in one bundle.
        TEBundle audioConfig = encodeBundle;
        audio.audioType = audio.chooseEncoderType();
        audio.profileLevel = audio.pushBase.LJFF.getProfile();
        if (audioConfig != null) {
            audioConfig.setString("audio_type", audio.audioType);
            audioConfig.setBool("audio_enable_accelera", false);
            audioConfig.setInt("audio_channels", audio.pushBase.LJII.getChannel());
            audioConfig.setInt("audio_sample", audio.pushBase.LJI.getSampleRate());
            audioConfig.setInt("audio_bit_width", 16);
            audioConfig.setInt("audio_bit_rate", audio.pushBase.audioBitrate);
            audioConfig.setInt("audio_profileLevel", audio.profileLevel);
            audioConfig.setInt("audio_db_cal_switch", 0);
        }

        if (encodeConfig != null) {
            encodeConfig.setBool("estream_transport_delay_enable", pushBase.enableRenderStallStats);

            PsnrStatisics psnrStatistics = sitiStrategy.psnrStatistics;
            boolean psnrEnabled;
            if (psnrStatistics != null && psnrStatistics.enablePsnr) {
                psnrEnabled = true;
            } else {
                psnrEnabled = false;
            }
            encodeConfig.setBool("estream_psnr_enable", psnrEnabled);
            // The PSNR keys are written only when PSNR is enabled.
            if (psnrEnabled) {
                encodeConfig.setInt("psnr_statistic_frames", sitiStrategy.psnrStatistics.psnrCalcFrames);
                PsnrStatisics periodStatistics = sitiStrategy.psnrStatistics;
                int psnrPeriodGops = periodStatistics.psnrPeriodGops;
                int periodSeconds;
                // A positive GOP count takes precedence and is rounded to whole seconds, so 5 GOPs
                // of 2.0 s give 10 and 3 GOPs of 1.5 s give 5. Otherwise the configured seconds
                // are used, and a value of 0 or less falls back to 30.
                if (psnrPeriodGops > 0) {
                    periodSeconds = Math.round(psnrPeriodGops * sitiStrategy.pushBase.gopSec);
                } else {
                    periodSeconds = periodStatistics.psnrPeriodSeconds;
                    if (periodSeconds <= 0) {
                        periodSeconds = 30;
                    }
                }
                encodeConfig.setInt("psnr_statistic_period_seconds", periodSeconds);
                encodeConfig.setBool("psnr_use_bytevc1_psnr", sitiStrategy.psnrStatistics.psnrUseByteVC1);
                encodeConfig.setBool("psnr_use_bytevc0_psnr", sitiStrategy.psnrStatistics.psnrUseByteVC0);
                encodeConfig.setDouble("psnr_lower_limit", sitiStrategy.psnrStatistics.psnrLowerLimit);
                encodeConfig.setBool("psnr_report_list", sitiStrategy.psnrStatistics.reportList);
            }

            AVLog.iod("VeLiveMediaStreamWrapper", "Dump all encodeStream config:" + encodeBundle.toString());
            // The bundle is applied to the stream only after every key has been set. The SITI
            // calculator is attached only if one exists.
            mediaEncodeStream.LJIIIZ(encodeBundle);

            SITICalculator sitiCalculator = sitiStrategy.sitiCalculator;
            if (sitiCalculator != null) {
                mediaEncodeStream.LJIIJ(sitiCalculator);
            }

            if (mediaEncodeStream != null) {
                // The VSync module is configured only when the stream provides one. Its limits
                // come from pushBaseHolder, and its key names are used exactly as the module reads
                // them.
                VsyncModule vsyncModule = mediaEncodeStream.LIZJ;
                if (vsyncModule != null) {
                    WeakReference weakReference = new WeakReference(mediaEncodeStream);
                    boolean enableVsycModule = pushBaseHolder.base.enableVSyncModule;
                    vsyncModule.setEnable(enableVsycModule);
                    int vsyncModuleMaxIntervalOnFrameMs = pushBaseHolder.base.vsyncModuleMaxIntervalOnFrameMs;
                    int vsyncModuleMaxIntervalOnNowMs = pushBaseHolder.base.vsyncModuleMaxIntervalOnNowMs;
                    TEBundle vSyncBundle = vsyncModule.LLIIII();
                    vSyncBundle.setInt("vsync_max_intveval_than_frame_ms", vsyncModuleMaxIntervalOnFrameMs);
                    vSyncBundle.setInt("vsync_max_intveval_than_now_ms", vsyncModuleMaxIntervalOnNowMs);
                    vsyncModule.LLIIIJ(vSyncBundle);
                    vsyncModule.LLIIIILZ(new VsyncCallback());
                }
            }
        }
    }


    public final void stopStreaming() {
        // Runs only from a terminal status, STARTING, STARTED or STOPPING. From INITIAL, CREATED
        // or DEFAULT it does nothing, so a second call after releaseResources() has set DEFAULT is
        // a no-op.
        if (status.isTerminal() || status == EngineStatus.STARTING || status == EngineStatus.STARTED || status == EngineStatus.STOPPING) {
            connectionContext.getStatistics().onStopStreaming();
            rtmpPushSession.streaming = false;
            rtmpPushSession.urlProvider.nodeOptimizer.reset();
            // The RTMP session's scheduled task is cancelled before resources are released, so it
            // cannot run against a released stream.
            rtmpPushSession.connectionContext.handler.removeCallbacks(rtmpPushSession.scheduledTask);
            releaseResources();
            // Reads the status after releaseResources() has moved it to STOPPING and then DEFAULT
            // (unless it is ENDED). It therefore reflects that final status, not the status on
            // entry.
            if (!status.isTerminal()) {
                connectionContext.getErrorReporter().notifyInfo(504);
            }
        }
    }

    public final void destroy() {
        if (status == EngineStatus.ENDED) {
            return;
        }

        // Teardown runs only on the connection handler's thread. Calls from other threads are
        // reposted there, and the repost checks ENDED again.
        if (connectionContext.handler.getLooper().getThread() != Thread.currentThread()) {
            MainThreadUtils.postRunnable(connectionContext.handler, this::destroy);
            return;
        }

        // A running or starting stream is stopped first, and that stop is recorded as caused by
        // destroy.
        if (status == EngineStatus.STARTING || status == EngineStatus.STARTED) {
            connectionContext.getStatistics().onStopByDestroy();
            stopStreaming();
        }

        // ENDED is set before the releases below, so events reposted during teardown are dropped
        // and no later setState can change the status.
        setState(EngineStatus.ENDED);

        if (videoAdapter != null) {
            videoAdapter.LIZIZ();
        }

        if (rtmpPushSession != null) {
            // The RTMP session may already have been released by releaseResources() during
            // stopStreaming, so this can be a second release.
            rtmpPushSession.release();
        }
        if (sitiStrategy != null) {
            MainThreadUtils.postRunnable(sitiStrategy.connectionContext.handler, sitiStrategy::quit);
        }

        if (videoEncoderFactory != null) {
            videoEncoderFactory.release();
            videoEncoderFactory = null;
        }
        if (audioEncoderFactory != null) {
            audioEncoderFactory.release();
            audioEncoderFactory = null;
        }

        MediaEngineFactory factory = engineFactory;
        if (factory != null) {
            // The native handle is released under the factory's lock and then set to 0, so a later
            // release skips it. Clearing engineFactory afterwards stops start() from building a
            // new stream.
            synchronized (factory) {
                long nativeHandle = factory.LIZ;
                if (nativeHandle != 0L) {
                    JniCommon.nativeReleaseRef(nativeHandle);
                    factory.LIZ = 0L;
                }
            }
            engineFactory = null;
        }
    }

    public final void releaseResources() {
        // Sets STOPPING first. The status code reported below is therefore STOPPING's code, unless
        // the session is already ENDED.
        setState(EngineStatus.STOPPING);
        if (encodeBundle != null) {
            encodeBundle.release();
            encodeBundle = null;
        }

        if (mediaEncodeStream != null) {
            // The listener is detached before LJI and the field is cleared, so no further events
            // reach this wrapper. A later start() then builds a new stream.
            mediaEncodeStream.LJIILIIL();
            mediaEncodeStream.LJFF(null);
            mediaEncodeStream.LJI();
            mediaEncodeStream = null;
        }

        rtmpPushSession.release();
        connectionContext.getStatistics().reportStopped(status.code);

        // Returns to DEFAULT unless ENDED, which lets a new start() cycle begin.
        setState(EngineStatus.DEFAULT);
    }
}
