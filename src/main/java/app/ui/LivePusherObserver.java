/*
 * Receives pusher callbacks and turns them into changes on the shared LiveStreamCore. Status
 * changes are posted to the main handler, and network quality and downgrades are reported as
 * stats. Target changes rewrite the session size, the cached resolution and the adaptive tags.
 * Errors are mapped to report codes or sent into the RTMP fallback path. The streamer passed in
 * holds all state, and the observer keeps none of its own. Several callbacks dereference the
 * streamer's liveConfig and sdkContext directly, so both must be set before the pusher starts
 * calling in.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS86S0200000_20;
import Y.ARunnableS95S0100000_10;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LivePusherObserver implements PusherCallback {
    /**
     * Shared streamer whose config, handlers and cached fields all callbacks read or update.
     */
    public final LiveStreamCore streamer;

    public LivePusherObserver(LiveStreamCore streamer) {
        this.streamer = streamer;
    }

    @Override // X.PusherCallback
    public final void onSendResult(SendResult sendResult) {
        // With performance tracing on, each result that reaches the Send state asserts that the
        // "start" trace method is not registered.
        if (this.streamer.liveConfig.stateHolder.performanceEnabled && sendResult.encodeState == EncodeState.Send) {
            TraceMethodRegistry.assertNotRegistered("start");
        }
    }

    @Override // X.PusherCallback
    public final void onStatusChange(ConnectState3 connectState3) {
        AVLog.ioi("LiveStream", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("VeLivePusherObserver onStatusChange:").append(connectState3)));
        // The state is logged here and handled by a runnable posted to the streamer's mainHandler,
        // so the handling runs on that handler's thread rather than the callback's.
        ViewUtils5.postRunnable(this.streamer.mainHandler, new ARunnableS86S0200000_20(this, connectState3, 165));
    }

    @Override // X.PusherCallback
    public final void onProtocolSwitch(ProtocolType protocolType) {
        // Only a switch to RTMP acts, restoring the streamer from its snapshot when fallback is
        // enabled; other protocols are ignored.
        switch (protocolType) {
            case RTMP:
                if (this.streamer.sdkContext.config.mPushBase.isFallbackEnabled()) {
                    this.streamer.restoreFromSnapshot();
                }
                break;
            default:
                break;
        }
    }

    @Override // X.PusherCallback
    public final void onNetworkQuality(NetworkQuality networkQuality) {
        AVLog.ioi("LiveStream", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("VeLivePusherObserver onNetworkQuality:").append(networkQuality)));
        LiveStreamCore liveStreamCore = this.streamer;
        LiveConfig liveConfig = liveStreamCore.liveConfig;
        // Reporting is skipped when liveConfig is missing, monitoring is off, or the quality is
        // null or Unknown.
        if (liveConfig != null && liveConfig.monitorEnabled && networkQuality != null && networkQuality != NetworkQuality.Unknown) {
            // Good, Poor and Bad report stat (104, 10, value) with value 1, 2 or 3; any other
            // quality reports nothing.
            if (networkQuality == NetworkQuality.Good) {
                liveStreamCore.reportLiveCoreStat(104, 10, 1);
            } else if (networkQuality == NetworkQuality.Poor) {
                liveStreamCore.reportLiveCoreStat(104, 10, 2);
            } else if (networkQuality == NetworkQuality.Bad) {
                liveStreamCore.reportLiveCoreStat(104, 10, 3);
            }
        }
    }

    @Override // X.PusherCallback
    public final void onAudioProfanityDetectedCallback(String str) {
        // Passes the detection payload unchanged as info message 50 with sub-code 0.
        this.streamer.reportLiveCoreInfoMessage(50, 0, str);
    }

    @Override // X.PusherCallback
    public final void onTargetChanged(ClientContext clientContext, BandwidthDirection bandwidthDirection, StreamConfig streamConfig) {
        // The stack is captured and logged on every call, before any null checks.
        String stackTraceString = Log.getStackTraceString(new Throwable());
        AVLog.logKibana(4, "LiveStream", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLiveStreamChangeFrom_log. stack:").append(stackTraceString)), null);
        // A null context or direction skips every update below. Inside this branch streamConfig is
        // dereferenced without a check, so it must be non-null.
        if (clientContext != null && bandwidthDirection != null) {
            // With reporting enabled, a running maximum is kept over height; otherwise it is kept
            // over width. For example, bitrateTarget 720 and a new height of 540 keeps 720, and a
            // network Down change then reports (720, 540, 1).
            if (LiveConfigHolder2.instance.config.reportEnabled) {
                int i = streamConfig.height;
                LiveStreamCore liveStreamCore = this.streamer;
                liveStreamCore.bitrateTarget = Math.max(liveStreamCore.bitrateTarget, i);
                // Only a change that is both network-driven and Down is reported, comparing codes
                // rather than the enum constants.
                if (ClientContext.Net.getCode() == clientContext.getCode() && BandwidthDirection.Down.getCode() == bandwidthDirection.getCode()) {
                    LiveStreamCore liveStreamCore2 = this.streamer;
                    liveStreamCore2.reportBitrateChange(liveStreamCore2.bitrateTarget, i, 1);
                }
            } else {
                LiveStreamCore liveStreamCore3 = this.streamer;
                liveStreamCore3.maxWidth = Math.max(liveStreamCore3.maxWidth, streamConfig.width);
                if (ClientContext.Net.getCode() == clientContext.getCode() && BandwidthDirection.Down.getCode() == bandwidthDirection.getCode()) {
                    LiveStreamCore liveStreamCore4 = this.streamer;
                    liveStreamCore4.reportBitrateChange(liveStreamCore4.maxWidth, streamConfig.width, 1);
                }
            }
            LiveStreamCore liveStreamCore5 = this.streamer;
            // The session width and height change only for network or performance targets whose
            // width, height and fps are all positive. fps is checked here but not stored.
            if (clientContext == ClientContext.Net || clientContext == ClientContext.Performance) {
                int i2 = streamConfig.width;
                if (i2 > 0) {
                    int i3 = streamConfig.height;
                    if (i3 > 0) {
                        int i4 = streamConfig.fps;
                        if (i4 > 0) {
                            LiveConfig liveConfig = liveStreamCore5.liveConfig;
                            SessionConfig sessionConfig = liveConfig.stateHolder;
                            sessionConfig.width = i2;
                            sessionConfig.height = i3;
                            // The reason passed with -1, -1 becomes "network" or "performance";
                            // the outer check admits only those two contexts.
                            String str = "";
                            if (clientContext == ClientContext.Net) {
                                str = "network";
                            } else if (clientContext == ClientContext.Performance) {
                                str = "performance";
                            }
                            liveStreamCore5.updateStreamFeature(-1, -1, str);
                        }
                    }
                }
            }
            // For the bypass pipeline, width, height and fps are copied into cachedBitrate,
            // cachedRotation and cachedFrameRate respectively, as given.
            if (this.streamer.isBypassPipeline()) {
                LiveStreamCore liveStreamCore6 = this.streamer;
                liveStreamCore6.cachedBitrate = streamConfig.width;
                liveStreamCore6.cachedRotation = streamConfig.height;
                liveStreamCore6.cachedFrameRate = streamConfig.fps;
            }
            LiveConfig liveConfig2 = this.streamer.liveConfig;
            // The adaptive tagging and the SDK key update below run only when TTLH adaptive is
            // enabled and the push mode is 3.
            if (liveConfig2 != null && liveConfig2.isTtlhAdaptiveEnabled() && this.streamer.liveConfig.getPushMode() == 3) {
                if (clientContext == ClientContext.Net) {
                    LiveStreamCore liveStreamCore7 = this.streamer;
                    // The previous cached width, height and fps are read before being overwritten
                    // further down, so the tags can compare old and new targets.
                    int i5 = liveStreamCore7.cachedWidth;
                    int i6 = liveStreamCore7.cachedHeight2;
                    int i7 = liveStreamCore7.cachedFps;
                    int i8 = streamConfig.width;
                    int i9 = streamConfig.height;
                    int i10 = streamConfig.fps;
                    HashMap<String, String> hashMap = new HashMap<>();
                    // Up or Down picks the strategy name, status and status list. Keep sets none
                    // of them unless the size is unchanged.
                    if (bandwidthDirection == BandwidthDirection.Up) {
                        hashMap.put("adaptive_strategy_name", "game_network_up");
                        hashMap.put("adaptive_strategy_status", "up");
                        hashMap.put("adaptive_strategy_status_list", "game_network_up");
                    } else if (bandwidthDirection == BandwidthDirection.Down) {
                        hashMap.put("adaptive_strategy_name", "game_network_down");
                        hashMap.put("adaptive_strategy_status", "down");
                        hashMap.put("adaptive_strategy_status_list", "game_network_down");
                    }
                    // An unchanged width, height and fps overrides the status to default whatever
                    // the direction. For example, cached 720x1280 at 30 with the same target gives
                    // "default", while the name keeps the direction's value.
                    if (i5 == i8 && i6 == i9 && i7 == i10) {
                        hashMap.put("adaptive_strategy_status", "default");
                        hashMap.put("adaptive_strategy_status_list", "game_network_default");
                    }
                    JSONObject jSONObject = new JSONObject();
                    try {
                        // Records the new target as width_height_fps, such as 540_960_24, inside a
                        // JSON object. A JSONException simply leaves this tag out.
                        jSONObject.put("net_resolution_level", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(i8).append("_").append(i9).append("_").append(i10)));
                        hashMap.put("adaptive_strategy_level_list", ViewUtils5.toJsonString(jSONObject));
                    } catch (JSONException unused) {
                    }
                    // The new map replaces the adaptive state's tags wholesale; nothing is written
                    // when adaptiveState is null.
                    StrategyHolder strategyHolder = liveStreamCore7.adaptiveState;
                    if (strategyHolder != null) {
                        strategyHolder.tags = hashMap;
                    }
                } else if (clientContext == ClientContext.Performance) {
                    // Performance changes reset the tags to an empty map.
                    StrategyHolder strategyHolder2 = this.streamer.adaptiveState;
                    if (strategyHolder2 != null) {
                        strategyHolder2.tags = new HashMap<>();
                    }
                }
                LiveStreamCore liveStreamCore8 = this.streamer;
                // Keeps the old width, height and fps so the update can be rolled back if no SDK
                // key matches the new resolution.
                int i11 = liveStreamCore8.cachedWidth;
                int i12 = liveStreamCore8.cachedHeight2;
                int i13 = liveStreamCore8.cachedFps;
                LiveStreamCore liveStreamCore9 = this.streamer;
                int i14 = streamConfig.width;
                liveStreamCore9.cachedWidth = i14;
                int i15 = streamConfig.height;
                liveStreamCore9.cachedHeight2 = i15;
                liveStreamCore9.cachedFps = streamConfig.fps;
                String sdkKeyByResolution = liveStreamCore9.getSdkKeyByResolution(i14, i15);
                // When no key exists for the new resolution, the old cache values are restored and
                // userIdString is left as it was.
                if (sdkKeyByResolution == null || TextUtils.isEmpty(sdkKeyByResolution)) {
                    LiveStreamCore liveStreamCore10 = this.streamer;
                    liveStreamCore10.cachedWidth = i11;
                    liveStreamCore10.cachedHeight2 = i12;
                    liveStreamCore10.cachedFps = i13;
                    return;
                }
                // A non-empty key becomes the config's userIdString, alongside the cache that now
                // holds the new target.
                this.streamer.liveConfig.userIdString = sdkKeyByResolution;
            }
        }
    }

    @Override // X.PusherCallback
    public final void onError(int i, int i2, String str) {
        int i3;
        // Maps the pusher error to a report code: 101 to 110 for the named VeLivePusher errors and
        // 100 for anything else. The code is used only by the final report.
        LivePusherError fromInt = LivePusherError.fromInt(i);
        switch (fromInt) {
            case VeLivePusherInvalidLicense:
                i3 = 101;
                break;
            case VeLivePusherInvalidParameter:
                i3 = 102;
                break;
            case VeLivePusherVideoCaptureError:
                i3 = 103;
                break;
            case VeLivePusherAudioCaptureError:
                i3 = 104;
                break;
            case VeLivePusherVideoEncoderError:
                i3 = 105;
                break;
            case VeLivePusherAudioEncoderError:
                i3 = 106;
                break;
            case VeLivePusherTransportError:
                // Transport errors also release audio loudness before mapping to 107, even though
                // later branches may return early.
                this.streamer.releaseAudioLoudness();
                i3 = 107;
                break;
            case VeLivePusherVideoEffectError:
                i3 = 108;
                break;
            case VeLivePusherAudioDeviceError:
                i3 = 109;
                break;
            case VeLivePusherError:
                i3 = 110;
                break;
            default:
                i3 = 100;
                break;
        }
        // RTMP forbidden or authentication failure is reported as error 4 with the raw code and a
        // message carrying code and sub-code. While live streaming, a runnable is also posted to
        // the main handler. The mapped code is not used for these errors.
        if (fromInt == LivePusherError.LivePusherRtmpForbidden || fromInt == LivePusherError.LivePusherRtmpAuthenticationFailed) {
            this.streamer.reportLiveCoreError(4, i, new Exception(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Rtmp connection fail code:").append(i).append(" subCode:").append(i2))));
            LiveStreamCore liveStreamCore = this.streamer;
            if (liveStreamCore.isLiveStreaming()) {
                ViewUtils5.postRunnable(liveStreamCore.mainHandler, new ARunnableS95S0100000_10(liveStreamCore, 199));
            }
            return;
        } else if (fromInt == LivePusherError.LivePusherRtmpDuplicateStream) {
            return;
        } else if (fromInt == LivePusherError.LivePusherFallBack || fromInt == LivePusherError.LivePusherOpenApiForbidden) {
            if (this.streamer.sdkContext.config.mPushBase.isFallbackEnabled()) {
                this.streamer.restoreFromSnapshot();
            }
            // The fallback is skipped when fallback is disabled, or during link-mic live when
            // link-mic fallback is not allowed.
            if (!this.streamer.sdkContext.config.mPushBase.isFallbackDisabled() && (!this.streamer.isLinkMicLive() || this.streamer.sdkContext.config.mPushBase.isLinkMicFallbackAllowed())) {
                // The configured sub-code list is checked only while live streaming; in link-mic
                // mode it is not consulted.
                if (this.streamer.isLiveStreaming()) {
                    JSONArray fallbackErrorCodes = this.streamer.sdkContext.config.mPushBase.getFallbackErrorCodes();
                    for (int i4 = 0; i4 < fallbackErrorCodes.length(); i4++) {
                        try {
                            // Sub codes in this list skip the fallback handling below
                            if (i2 == JSONArrayProtectorUtils.getInt(fallbackErrorCodes, i4)) {
                                return;
                            }
                        } catch (JSONException e) {
                            // An entry that cannot be read as an int is logged, and the scan moves
                            // to the next index.
                            ViewUtils5.logException(e);
                        }
                    }
                }
                LiveStreamCore liveStreamCore = this.streamer;
                AVLog.logKibana(4, "LiveStream", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("anchorNetFallback Occur-->").append(liveStreamCore.isLiveStreaming()).append(";").append(liveStreamCore.isLinkMicLive())), null);
                // Live streaming gets the full fallback: anchor net is turned off on the audio
                // device module if one exists, a runnable is posted to the main handler, and error
                // 300 with sub-code -301 is reported. In link-mic mode only the anchorNetFallback
                // flag is set.
                if (liveStreamCore.isLiveStreaming()) {
                    AudioDeviceModule audioDeviceModule = liveStreamCore.audioDeviceModule;
                    if (audioDeviceModule != null) {
                        audioDeviceModule.setInAnchorNet(false);
                    }
                    ViewUtils5.postRunnable(liveStreamCore.mainHandler, new ARunnableS105S0100000_20(liveStreamCore, 361));
                    liveStreamCore.reportLiveCoreError(300, -301, new Exception("Anchor Net Live Fallback"));
                } else if (liveStreamCore.isLinkMicLive()) {
                    liveStreamCore.liveConfig.stateHolder.linkMicState.anchorNetFallback = true;
                }
                // Builds a monitor event with the error code, sub-code, room id and message for
                // every fallback that passes the checks above. A JSONException leaves the object
                // partly filled.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("event_key", "onFallbackRTMP");
                    jSONObject.put("error_code", i);
                    jSONObject.put("sub_code", i2);
                    jSONObject.put("room_id", this.streamer.liveConfig.roomId);
                    jSONObject.put("message", str);
                } catch (JSONException e2) {
                    ViewUtils5.logException(e2);
                }
                // The event is delivered only when a JSON message listener is set; otherwise it is
                // discarded.
                JsonMessageListener jsonMessageListener = this.streamer.jsonMessageListener;
                if (jsonMessageListener != null) {
                    jsonMessageListener.onMessage("live_client_monitor_log", jSONObject);
                    return;
                }
                return;
            }
            return;
        }
        if (!(fromInt == LivePusherError.LivePusherFallBack || fromInt == LivePusherError.LivePusherOpenApiForbidden)) {
            // Each remaining error is reported with its mapped code, the sub-code and the message
            // text, so an audio encoder error reports 106.
            this.streamer.reportLiveCoreError(i3, i2, new Exception(str));
        }
    }
}
