/*
 * Two handlers for values that arrive through Consumer2, chosen by kind: RTC state changes of a
 * dual-device strategy, and a room that has just been created. For an RTC state, an error first
 * marks the orientation stream value, tells a connected sink that the stream falls back to RTMP,
 * tears down its session and sets the local server idle. The state's concrete type then decides
 * whether to report an error with the elapsed time, end RTC, or report the first start success;
 * every state is then logged and recorded against the room id. For a created room, it fills owner
 * info and saves params. It may then rewrite the PushBase bitrates in the stream URL's push SDK
 * JSON, updates AB params and notifies the caller's callback last.
 */
package Y;

import X.StringBuilderUtils;
import X.TraceLogger;
import X.Consumer2;
import X.CastState;
import X.DualDeviceChannel;
import X.SinkMessageStrategy;
import X.LiveState4;
import X.ViewUtils5;
import X.LogDevice;
import X.InteractMode2;
import X.RtcErrorState;
import X.RtcState;
import X.RtcModeState;
import X.RtcEndSuccessState;
import X.RtcStartSuccessState;
import X.RtcEndErrorState;
import X.RtcGeneralErrorState;
import X.RtcStartErrorState;
import X.LogLevelConfig;
import X.LogConfigHolder;
import X.LocalServerState;
import X.DualDeviceRtcStrategy;
import X.DebugLogger5;
import X.RtcStreamValue;
import X.RoomCreateCallback;
import X.RoomCreator;
import X.RoomCreateParams;
import X.VideoQualityResult;
import X.CastReporter;
import X.Disposable8;
import X.Logger26;

import android.text.TextUtils;

import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualSinkStateMessage;
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHVideoQualityStrategyManagerSettings;
import com.bytedance.android.livesdk.livesetting.game.GameDualDeviceAdaptiveSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrl;
import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONObject;

public class LiveRoomStateConsumer implements Consumer2 {
    /**
     * 0 routes to onRtcState and 1 to onRoomCreated; any other value is ignored.
     */
    public final int kind;
    public Object target;
    public Object argument;

    public LiveRoomStateConsumer(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object it_) {
        switch (this.kind) {
            case 0:
                onRtcState(this, it_);
                break;
            case 1:
                onRoomCreated(this, it_);
                break;
            default:
                break;
        }
    }

    /**
     * The target must be a DualDeviceRtcStrategy and the argument a non-null Room, because
     * room.getId is called at the end for every state.
     */
    public static final void onRtcState(LiveRoomStateConsumer this_, Object it_) {
        TraceLogger.begin("DualDeviceRtcStrategy@fa1c.initDeviceLinkSession$2$1$1");
        final RtcState it = (RtcState)it_;
        DualDeviceRtcStrategy self = (DualDeviceRtcStrategy) this_.target;
        Room room = (Room)this_.argument;
        
        DualDeviceRtcStrategy this2 = self;

        // The isError branch is separate from the type chain below, so an error state can both
        // tear down the sink here and be reported there.
        if (it.isError) {
            ((RtcStreamValue)this2.orientationLazy.getValue()).status = 666;
            // Without a local server, an error only produces the error log at the end of this
            // branch.
            LocalServerState localServerState = this2.localServer;
            if (localServerState != null) {
                String msg;
                // The sink is notified only while the server is running, but the idle state below
                // is pushed either way.
                if (localServerState.isRunning()) {
                    SinkMessageStrategy messageStrategy = localServerState.messageStrategy;
                    msg = SinkMessageStrategy.SINK_TAG;
                    if (messageStrategy != null) {
                        // An already disconnected sink is only logged; no message is sent and
                        // nothing is torn down.
                        if (messageStrategy.isDisconnected()) {
                            Logger26.info(msg, "disconnectedByRtc() is not connect");
                        } else {
                            // Tell the sink that the stream falls back to RTMP, then tear down the session
                            DualSinkStateMessage stateMessage = new DualSinkStateMessage();
                            stateMessage.liveState = LiveState4.LIVE_STATE_FALL_BACK_RTMP.getCode();
                            // Sending comes before the teardown so the fall-back state goes out
                            // while the session and channel listener are still in place.
                            messageStrategy.sendMessage(stateMessage);
                            Disposable8 d = messageStrategy.disposable;
                            if (d != null) {
                                d.dispose();
                            }
                            messageStrategy.session = null;
                            DualDeviceChannel channel = messageStrategy.getChannel();
                            if (channel != null) {
                                // Clearing the listener stops the channel from calling back into
                                // this strategy after the session is dropped.
                                channel.setListener(null);
                            }
                            // A connect state of 0 marks the sink as no longer connected after the
                            // teardown.
                            messageStrategy.connectState.set(0);
                            Logger26.info(SinkMessageStrategy.SINK_TAG, "rtc sink  disconnectActual()");
                        }
                    }
                }
                // Idle is emitted even when the server was not running, so its observers always
                // see the reset after an RTC error.
                localServerState.stateSubject.onNext(CastState.StateIdle);
                Logger26.info("DualDeviceRtc", "disconnectByRtcError()");
            }
            Logger26.error(DualDeviceRtcStrategy.TAG, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("disconnectByRtcError() state = ").append(it)));
        }

        // The first matching type wins. Each error type reports its code and the elapsed time
        // under "screen_share", with a stage label of error_init, error_start, error_end or
        // error_general. RtcErrorState has no message or extra, so those are passed as null.
        if (it instanceof RtcErrorState) {
            long timeSinceEnter = this2.getElapsedTime();
            CastReporter.reportError(((RtcErrorState)it).errorCode, timeSinceEnter, null, "screen_share", "error_init", null);
        } else if (it instanceof RtcStartErrorState) {
            long timeSinceEnter = this2.getElapsedTime();
            RtcStartErrorState rtc = (RtcStartErrorState)it;
            CastReporter.reportError(rtc.errorCode, timeSinceEnter, rtc.errorMsg, "screen_share", "error_start", rtc.extra);
        } else if (it instanceof RtcEndErrorState) {
            long timeSinceEnter = this2.getElapsedTime();
            RtcEndErrorState rtc = (RtcEndErrorState)it;
            CastReporter.reportError(rtc.errorCode, timeSinceEnter, rtc.errorMsg, "screen_share", "error_end", rtc.extra);
        } else if (it instanceof RtcGeneralErrorState) {
            long timeSinceEnter = this2.getElapsedTime();
            RtcGeneralErrorState rtc = (RtcGeneralErrorState)it;
            CastReporter.reportError(rtc.errorCode, timeSinceEnter, rtc.errorMsg, "screen_share", "error_general", rtc.extra);
        } else if (it instanceof RtcModeState) {
            InteractMode2 mode = ((RtcModeState)it).mode;
            // Switching back to Live mode ends RTC only for users outside the adaptive experiment
            // group.
            if (mode == InteractMode2.Live && !GameDualDeviceAdaptiveSetting.INSTANCE.isExperimentGroup()) {
                this2.handleRtcEnd();
            }
        } else if (it instanceof RtcEndSuccessState) {
            // For a successful end, RTC is ended outside the experiment group, and the current top
            // position is always logged.
            if (!GameDualDeviceAdaptiveSetting.INSTANCE.isExperimentGroup()) {
                this2.handleRtcEnd();
            }
            Logger26.info(DualDeviceRtcStrategy.TAG, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("StateEndSuccess!!! topPosition =").append(this2.topPosition)));
        } else if (it instanceof RtcStartSuccessState) {
            // Report the first successful start only once
            if (this2.rtcStarted) {
                long timeSinceEnter = this2.getElapsedTime();
                CastReporter.reportSuccess(1, timeSinceEnter, "screen_share");
                // Clearing the flag stops any later start success from being reported while the
                // flag stays false.
                this2.rtcStarted = false;
            }
        }

        // Every state, matched or not, is logged under the strategy tag and recorded against the
        // room id.
        Logger26.info(DualDeviceRtcStrategy.TAG, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("rtc state = ").append(it)));
        String logMsg = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onRtcState it =").append(it));
        DebugLogger5.record(room.getId(), logMsg);
        TraceLogger.end("DualDeviceRtcStrategy@fa1c.initDeviceLinkSession$2$1$1");
    }

    /**
     * The target must be a RoomCreator and the argument RoomCreateParams. A null room skips all
     * work, leaving only the trace calls.
     */
    public static final void onRoomCreated(LiveRoomStateConsumer this_, Object it_) {
        RoomCreator self = (RoomCreator) this_.target;
        RoomCreateParams createParams = (RoomCreateParams)this_.argument;

        RoomCreateParams intent = createParams;

        Room it = (Room)it_;

        // The casts above run before the trace starts, so a bad cast throws before begin is
        // logged.
        TraceLogger.begin("BroadcastRoomManager@c275.createRoomInternal$1L");
        if (it != null) {
            RoomCreator.fillOwnerInfo(it);
            RoomCreator.saveParams(intent.params);

            TTLHVideoQualityStrategyManagerSettings settings = TTLHVideoQualityStrategyManagerSettings.INSTANCE;
            // The rewrite needs all of these: the setting enabled, non-null and enabled push
            // params, a stream URL, and non-empty push SDK params with a PushBase object.
            if (settings.isSetBitrateParamsDirectly()) {
                VideoQualityResult sdkParams = intent.pushParams;
                if (sdkParams != null) {
                    if (sdkParams.enabled) {
                        // These strategy values are longs, but they are compared as ints against
                        // the JSON below.
                        long defaultBitrate = sdkParams.defaultBitrate;
                        long maxBitrate = sdkParams.maxBitrate;
                        long minBitrate = sdkParams.minBitrate;
                        if (settings.isSetBitrateParamsDirectly()) {
                            StreamUrl streamUrl = it.getStreamUrl();
                            if (streamUrl != null) {
                                String pushSdkParams = streamUrl.pushSdkParams;
                                if (!TextUtils.isEmpty((CharSequence)pushSdkParams)) {
                                    try {
                                        JSONObject sdkParamsJSONObj = new JSONObject(pushSdkParams);
                                        JSONObject pushBaseJson = sdkParamsJSONObj;
                                        if (pushBaseJson.has("PushBase")) {
                                            JSONObject pushBase = pushBaseJson.optJSONObject("PushBase");
                                            if (pushBase != null) {
                                                // A missing key reads as 0, so it counts as
                                                // different unless the strategy value is also 0.
                                                int defaultBitrate_ = pushBase.optInt("defaultBitrate", 0);
                                                int minBitrate_ = pushBase.optInt("minBitrate", 0);
                                                int maxBitrate_ = pushBase.optInt("maxBitrate", 0);
                                                // Overwrite the push bitrates only when they differ from the strategy's values
                                                if (defaultBitrate_ != (int)defaultBitrate || maxBitrate_ != (int)maxBitrate || minBitrate_ != (int)minBitrate) {
                                                    pushBase.put("defaultBitrate", defaultBitrate);
                                                    pushBase.put("maxBitrate", maxBitrate);
                                                    pushBase.put("minBitrate", minBitrate);
                                                    // The whole parsed object is serialized back,
                                                    // keeping keys other than PushBase, and the Room's
                                                    // StreamUrl is changed in place.
                                                    streamUrl.pushSdkParams = ViewUtils5.toJsonString(pushBaseJson);

                                                    StringBuilder sb = StringBuilderUtils.newBuilder();
                                                    // The message reads, for example, "replace
                                                    // (min,default,max) from (500,2000,4000) to
                                                    // (500,2000,5000)".
                                                    String msg = StringBuilderUtils.release(sb.append("replace (min,default,max) from (").append(minBitrate_).append(',')
                                                        .append(defaultBitrate_).append(',').append(maxBitrate_).append(") to (").append(minBitrate).append(',')
                                                        .append(defaultBitrate).append(',').append(maxBitrate).append(')'));
                                                    LogLevelConfig cfg = LogConfigHolder.config;
                                                    int logLevel = 4;
                                                    // The message goes out only when the config is
                                                    // enabled, level 4 meets its minimum level, and a
                                                    // log device is available.
                                                    if (cfg.enabled && logLevel >= cfg.minLevel) {
                                                        LogDevice logDevice = AVLog.getLogKibanaDevice();
                                                        if (logDevice != null) {
                                                            logDevice.log(4, "VideoQualityStrategy", "video_quality_log", msg, null);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception ex) {
                                        // malformed push params are left unchanged
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // This runs for every non-null room whether or not the bitrates were rewritten, and
            // always after any rewrite.
            LiveAbLabelSetting.INSTANCE.updateHostABParams(it.roomCreateAbParam);
            RoomCreateCallback liveExtra = intent.liveExtra;
            if (liveExtra != null) {
                // The callback runs last, so it sees the filled owner info and any updated push
                // SDK params.
                liveExtra.onRoomCreated(it);
            }
        }
        TraceLogger.end("BroadcastRoomManager@c275.createRoomInternal$1L");
    }
}
