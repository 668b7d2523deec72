/*
 * Routes twenty-one unrelated stream callbacks through one Consumer2 class: the constructor fixes
 * an integer kind and a receiver object, and accept runs the matching static accept$N, which casts
 * target to the type that branch expects. The branches handle dual-device RTC state reports and
 * RTMP fallback, cast-state changes, camera and position updates that restart the RTC client,
 * Handler forwarding, KYC results, image and video capture start and stop, and periodic timer
 * ticks and timer errors. Kinds 4 and 0 work as a pair: accept$4 subscribes a new kind-0 instance
 * to the RTC manager it creates, on the same GameDualDeviceSourceStrategy. Each branch brackets
 * its work with TraceLogger.begin and end under one label.
 */
package Y;

import X.Disposable;
import X.ToastUtils;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.Consumer2;
import X.ZeroLongSettingA;
import X.Subscription;
import X.CastState;
import X.CastStateManager;
import X.SourceMessageStrategy;
import X.ConnectState2;
import X.ErrorHandlers;
import X.ViewUtils5;
import X.LiveRtcClient;
import X.RtcStreamConfig;
import X.DualDeviceRtcManager;
import X.DualDeviceRtcClientData;
import X.CaptureImageCallback;
import X.RtcParams3;
import X.RtcErrorState;
import X.RtcState;
import X.RtcConnectionErrorState;
import X.RtcFallbackState;
import X.RtcEndErrorState;
import X.RtcGeneralErrorState;
import X.RtcStartErrorState;
import X.FrameHandler;
import X.GameDualDeviceSourceStrategy;
import X.DualDeviceRtcStrategy;
import X.DebugLogger5;
import X.RtcStreamValue;
import X.InteractionFragment2;
import X.CaptureImageUploadController;
import X.CaptureVideoUploadController;
import X.LiveChatTimer;
import X.RtcDataListener;
import X.CommonParams6;
import X.CaptureEngine;
import X.GuestShowdownAnimationCalculator;
import X.GuestShowdownContentManager;
import X.DualDeviceSourceState;
import X.CastReporter;
import X.Disposable8;
import X.LifecycleBinder5;
import X.MainScheduler;
import X.LiveGameFloatView;
import X.CoHostMonitor;
import X.Logger26;
import X.RtcStreamKey;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bytedance.android.live.kyc.KYCCameraActivity;
import com.bytedance.android.livesdk.comp.api.game.GameFreeTimeChannel;
import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualSourceStateMessage;
import com.bytedance.android.livesdk.game.broadcast.fragment.DualDeviceRtcSourceFragment;
import com.bytedance.android.livesdk.livesetting.broadcast.GameDualDeviceSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCaptureVideoRecordDurationSetting;
import com.bytedance.android.livesdk.livesetting.game.GameDualDeviceAdaptiveSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Nothing checks that kind and target match, so a target of the wrong class for its kind throws
 * ClassCastException only when accept runs.
 */
public class SwitchingConsumer4 implements Consumer2 {
    /**
     * Final, so an instance keeps the branch it was built with for its whole life.
     */
    public final int kind;
    /**
     * Held as Object and cast in each branch; this class never reassigns it after construction.
     */
    public Object target;

    public SwitchingConsumer4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // X.Consumer2
    public final void accept(Object obj) {
        // Each case passes this instance to a static method that reads target itself; a negative
        // kind or one above 20 falls to default and the value is dropped.
        switch (this.kind) {
            case 0:
                accept$0((SwitchingConsumer4) this, obj);
                return;
            case 1:
                accept$1((SwitchingConsumer4) this, obj);
                return;
            case 2:
                accept$2((SwitchingConsumer4) this, obj);
                return;
            case 3:
                accept$3((SwitchingConsumer4) this, obj);
                return;
            case 4:
                accept$4((SwitchingConsumer4) this, obj);
                return;
            case 5:
                accept$5((SwitchingConsumer4) this, obj);
                return;
            case 6:
                accept$6((SwitchingConsumer4) this, obj);
                return;
            case 7:
                accept$7((SwitchingConsumer4) this, obj);
                return;
            case 8:
                accept$8((SwitchingConsumer4) this, obj);
                return;
            case 9:
                accept$9((SwitchingConsumer4) this, obj);
                return;
            case 10:
                accept$10((SwitchingConsumer4) this, obj);
                return;
            case 11:
                accept$11((SwitchingConsumer4) this, obj);
                return;
            case 12:
                accept$12((SwitchingConsumer4) this, obj);
                return;
            case 13:
                accept$13((SwitchingConsumer4) this, obj);
                return;
            case 14:
                accept$14((SwitchingConsumer4) this, obj);
                return;
            case 15:
                accept$15((SwitchingConsumer4) this, obj);
                return;
            case 16:
                accept$16((SwitchingConsumer4) this, obj);
                return;
            case 17:
                accept$17((SwitchingConsumer4) this, obj);
                return;
            case 18:
                accept$18((SwitchingConsumer4) this, obj);
                return;
            case 19:
                accept$19((SwitchingConsumer4) this, obj);
                return;
            case 20:
                accept$20((SwitchingConsumer4) this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * Reports the RTC state once, under the first type in the chain it matches, then forces an
     * RTMP fallback when needed and logs the state.
     */
    public static final void accept$0(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("GameDualDeviceSourceStrategy@5ec.initDualDeviceLinkSession$1$1");
        RtcState rtcState = (RtcState) obj;
        GameDualDeviceSourceStrategy gameDualDeviceSourceStrategy = (GameDualDeviceSourceStrategy) switchingConsumer4.target;
        // Read before the type chain so the fallback decision below covers every state type, not
        // only errors.
        boolean z = rtcState.needsFallback;
        if (rtcState instanceof RtcConnectionErrorState) {
            // Each error report is skipped while sessionId is null, because longValue would
            // otherwise unbox null.
            if (gameDualDeviceSourceStrategy.sessionId != null) {
                CastReporter.report(0, gameDualDeviceSourceStrategy.sessionId.longValue(), null, "shoot", "error_connection", null);
            }
        } else if (rtcState instanceof RtcErrorState) {
            if (gameDualDeviceSourceStrategy.sessionId != null) {
                CastReporter.report(((RtcErrorState) rtcState).errorCode, gameDualDeviceSourceStrategy.sessionId.longValue(), null, "shoot", "error_init", null);
            }
        } else if (rtcState instanceof RtcStartErrorState) {
            if (gameDualDeviceSourceStrategy.sessionId != null) {
                RtcStartErrorState rtcStartErrorState = (RtcStartErrorState) rtcState;
                CastReporter.report(rtcStartErrorState.errorCode, gameDualDeviceSourceStrategy.sessionId.longValue(), rtcStartErrorState.extra, "shoot", "error_start", rtcStartErrorState.detail);
            }
        } else if (rtcState instanceof RtcEndErrorState) {
            if (gameDualDeviceSourceStrategy.sessionId != null) {
                RtcEndErrorState rtcEndErrorState = (RtcEndErrorState) rtcState;
                CastReporter.report(rtcEndErrorState.errorCode, gameDualDeviceSourceStrategy.sessionId.longValue(), rtcEndErrorState.extra, "shoot", "error_end", rtcEndErrorState.detail);
            }
        } else if (rtcState instanceof RtcGeneralErrorState) {
            if (gameDualDeviceSourceStrategy.sessionId != null) {
                RtcGeneralErrorState rtcGeneralErrorState = (RtcGeneralErrorState) rtcState;
                CastReporter.report(rtcGeneralErrorState.errorCode, gameDualDeviceSourceStrategy.sessionId.longValue(), rtcGeneralErrorState.extra, "shoot", "error_general", rtcGeneralErrorState.detail);
            }
        } else if ((rtcState instanceof RtcFallbackState) && gameDualDeviceSourceStrategy.pendingStartReport) {
            // Code 1 closes the start report that accept$4 opens with code 0; sessionId is passed
            // boxed, without the null check the error branches use.
            CastReporter.reportSimple(1, gameDualDeviceSourceStrategy.sessionId, "shoot");
            gameDualDeviceSourceStrategy.pendingStartReport = false;
        }
        // A connection error always falls back to RTMP; other states only when they ask for it.
        if ((rtcState instanceof RtcConnectionErrorState) || z) {
            SourceMessageStrategy sourceMessageStrategy = gameDualDeviceSourceStrategy.sourceStrategy;
            // When the link is already down, no message is sent and nothing is disconnected, but
            // the local state below is still set to fallback.
            if (sourceMessageStrategy.isDisconnected()) {
                Logger26.debug(SourceMessageStrategy.SOURCE_TAG, "disconnectedByRtc() is not connect");
            } else {
                // The fallback state message is sent before disconnectActual2 closes the link.
                DualSourceStateMessage dualSourceStateMessage = new DualSourceStateMessage();
                dualSourceStateMessage.connectState = ConnectState2.CONNECT_STATE_FALL_BACK_RTMP.getCode();
                sourceMessageStrategy.sendStateMessage(dualSourceStateMessage);
                sourceMessageStrategy.disconnectActual2();
            }
            // Runs on both paths, so the holder reads FALL_BACK_RTMP after any fallback, whether
            // or not a message went out.
            gameDualDeviceSourceStrategy.connectStateHolder.setState(ConnectState2.CONNECT_STATE_FALL_BACK_RTMP);
            Logger26.warn(GameDualDeviceSourceStrategy.TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("disconnectByRtcError() state = ").append(rtcState)));
        }
        // Logging runs for every state, including ones that neither report nor fall back.
        DebugLogger5.log(((GameDualDeviceSourceStrategy) switchingConsumer4.target).sessionId, StringBuilderUtils.release(StringBuilderUtils.obtain().append("source onRtcState = ").append(rtcState)));
        Logger26.debug(GameDualDeviceSourceStrategy.TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("rtc state = ").append(rtcState)));
        TraceLogger.end("GameDualDeviceSourceStrategy@5ec.initDualDeviceLinkSession$1$1");
    }

    /**
     * Handles a cast-state change by comparing the global connection status with the state stored
     * from the previous call, then stores the new one.
     */
    public static final void accept$1(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("DualDeviceRtcStrategy@fa1c.<init>$10");
        CastState castState = (CastState) obj;
        // The branch depends on CastStateManager's current status, not on the incoming castState;
        // that value is only stored at the end.
        if (CastStateManager.isConnected()) {
            ((DualDeviceRtcStrategy) switchingConsumer4.target).releaseRtc();
            CastState castState2 = ((DualDeviceRtcStrategy) switchingConsumer4.target).liveSessionConfig;
            CastStateManager.getInstance();
            // A toast shows only when the stored previous state was not StateConnected, so a
            // repeated connected event shows no second toast.
            if (castState2 == null || castState2 != CastState.StateConnected) {
                ToastUtils.show(R.string.pk4, ((DualDeviceRtcStrategy) switchingConsumer4.target).fragment.getContext());
            }
            if (GameDualDeviceAdaptiveSetting.INSTANCE.isExperimentGroup()) {
                DualDeviceRtcStrategy dualDeviceRtcStrategy = (DualDeviceRtcStrategy) switchingConsumer4.target;
                double d = dualDeviceRtcStrategy.topPosition;
                // The SEI top offset is applied only for positive positions; zero or a negative
                // value leaves it unset.
                if (d > 0.0d) {
                    dualDeviceRtcStrategy.setSeiTop(true, d);
                }
            }
            DualDeviceRtcStrategy.updateLiveState((DualDeviceRtcStrategy) switchingConsumer4.target, null, null, 3);
            RtcStreamValue rtcStreamValue = (RtcStreamValue) ((DualDeviceRtcStrategy) switchingConsumer4.target).orientationLazy.getValue();
            // Stamps the shared stream value with the time the connection was seen.
            rtcStreamValue.lastUpdateTime = System.currentTimeMillis();
        } else {
            CastState castState3 = ((DualDeviceRtcStrategy) switchingConsumer4.target).liveSessionConfig;
            CastStateManager.getInstance();
            // For example, previous StateConnected and now disconnected: toast, dual-device state
            // cleared, stream value reset, then stopLiveCore; had the previous state not been
            // connected, only stopLiveCore runs.
            if (castState3 != null && castState3 == CastState.StateConnected) {
                ToastUtils.show(R.string.ov0, ((DualDeviceRtcStrategy) switchingConsumer4.target).fragment.getContext());
                DualDeviceRtcStrategy.updateDualDeviceState((DualDeviceRtcStrategy) switchingConsumer4.target, false);
                ((RtcStreamValue) ((DualDeviceRtcStrategy) switchingConsumer4.target).orientationLazy.getValue()).reset();
            }
            ((DualDeviceRtcStrategy) switchingConsumer4.target).stopLiveCore();
        }
        DualDeviceRtcStrategy dualDeviceRtcStrategy2 = (DualDeviceRtcStrategy) switchingConsumer4.target;
        // Stored after both comparisons so they read the previous state; moving this earlier would
        // make every check compare against the new value.
        dualDeviceRtcStrategy2.liveSessionConfig = castState;
        DataChannel dataChannel = dualDeviceRtcStrategy2.dataChannel;
        // The stream value is published on both paths, when a data channel exists.
        if (dataChannel != null) {
            dataChannel.put(RtcStreamKey.class, dualDeviceRtcStrategy2.orientationLazy.getValue());
        }
        TraceLogger.end("DualDeviceRtcStrategy@fa1c.<init>$10");
    }

    /**
     * Restarts the RTC client after a position change; when the manager or its client is missing,
     * only the log line runs.
     */
    public static final void accept$2(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("DualDeviceRtcStrategy@fa1c.<init>$3");
        DualDeviceRtcManager dualDeviceRtcManager = ((DualDeviceRtcStrategy) switchingConsumer4.target).dualDeviceRtcManager;
        if (dualDeviceRtcManager != null) {
            LiveRtcClient liveRtcClient = dualDeviceRtcManager.rtcClient;
            if (liveRtcClient != null) {
                liveRtcClient.start();
            }
        }
        Logger26.debug(DualDeviceRtcStrategy.TAG, "position change invalidateSei()");
        TraceLogger.end("DualDeviceRtcStrategy@fa1c.<init>$3");
    }

    /**
     * Updates the camera-off flag from the emitted value, then restarts the RTC client the same
     * way as accept$2.
     */
    public static final void accept$3(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("DualDeviceRtcStrategy@fa1c.<init>$8");
        Integer num = (Integer) obj;
        RtcStreamConfig rtcStreamConfig = ((DualDeviceRtcStrategy) switchingConsumer4.target).rtcStreamConfig;
        if (rtcStreamConfig != null) {
            // Only an exact 0 turns the camera off: 0 gives true, while 1, any other number or
            // null gives false.
            rtcStreamConfig.cameraOff = num != null && num.intValue() == 0;
        }
        DualDeviceRtcManager dualDeviceRtcManager = ((DualDeviceRtcStrategy) switchingConsumer4.target).dualDeviceRtcManager;
        if (dualDeviceRtcManager != null) {
            LiveRtcClient liveRtcClient = dualDeviceRtcManager.rtcClient;
            if (liveRtcClient != null) {
                liveRtcClient.start();
            }
        }
        Logger26.debug(DualDeviceRtcStrategy.TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("isCameraOff  !!!invalidateSei() isCameraOff = ").append(num)));
        TraceLogger.end("DualDeviceRtcStrategy@fa1c.<init>$8");
    }

    /**
     * Builds and starts the dual-device RTC session for the emitted parameters, but only when no
     * manager exists yet; later emissions are ignored, including their uid and token.
     */
    public static final void accept$4(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("GameDualDeviceSourceStrategy@5ec.startRtc$3");
        RtcParams3 rtcParams3 = (RtcParams3) obj;
        GameDualDeviceSourceStrategy gameDualDeviceSourceStrategy = (GameDualDeviceSourceStrategy) switchingConsumer4.target;
        if (gameDualDeviceSourceStrategy.dualDeviceRtcManager == null) {
            DualDeviceRtcClientData dualDeviceRtcClientData = new DualDeviceRtcClientData(false, null, gameDualDeviceSourceStrategy.rtcLiveInfo, new RtcDataListener(gameDualDeviceSourceStrategy), null);
            Logger26.debug(GameDualDeviceSourceStrategy.TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("rtcClientData = ").append(dualDeviceRtcClientData)));
            DualDeviceRtcManager dualDeviceRtcManager = new DualDeviceRtcManager(null, false, dualDeviceRtcClientData);
            // Opens the start report that the first fallback state in accept$0 closes with code 1.
            CastReporter.reportSimple(0, gameDualDeviceSourceStrategy.sessionId, "shoot");
            gameDualDeviceSourceStrategy.pendingStartReport = true;
            Disposable disposable = gameDualDeviceSourceStrategy.rtcDisposable;
            // Drops any earlier state subscription so two kind-0 consumers never handle the same
            // strategy's states.
            if (disposable != null) {
                disposable.dispose();
            }
            // The subscription is made before startSession, so states emitted while the session
            // starts reach accept$0 on the main scheduler, and it ends with the lifecycle owner.
            gameDualDeviceSourceStrategy.rtcDisposable = ((Subscription) dualDeviceRtcManager.rtcStateSubject.observeOn(MainScheduler.get()).compose(LifecycleBinder5.bindLifecycle(gameDualDeviceSourceStrategy.lifecycleOwner))).subscribe(new SwitchingConsumer4(gameDualDeviceSourceStrategy, 0), ErrorHandlers.ON_ERROR);
            // Assigned only after the subscription is in place; the two reads below use this
            // field, not the local.
            gameDualDeviceSourceStrategy.dualDeviceRtcManager = dualDeviceRtcManager;
            Logger26.debug(GameDualDeviceSourceStrategy.TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("dualDeviceLinkSession = ").append(gameDualDeviceSourceStrategy.dualDeviceRtcManager)));
            DualDeviceRtcManager dualDeviceRtcManager2 = ((GameDualDeviceSourceStrategy) switchingConsumer4.target).dualDeviceRtcManager;
            if (dualDeviceRtcManager2 != null) {
                dualDeviceRtcManager2.startSession(rtcParams3.rtcUid, rtcParams3.rtcToken, rtcParams3.rtcAppId, rtcParams3.rtcChannel);
            }
            DualDeviceRtcManager dualDeviceRtcManager3 = ((GameDualDeviceSourceStrategy) switchingConsumer4.target).dualDeviceRtcManager;
            if (dualDeviceRtcManager3 != null) {
                LiveRtcClient liveRtcClient = dualDeviceRtcManager3.rtcClient;
                if (liveRtcClient != null) {
                    // The source side joins with its audio muted.
                    liveRtcClient.setAudioMuted(true);
                }
            }
            Logger26.debug(GameDualDeviceSourceStrategy.TAG, "initDualDeviceLinkSession()");
        }
        TraceLogger.end("GameDualDeviceSourceStrategy@5ec.startRtc$3");
    }

    /**
     * Forwards the emitted value to the Handler as message 44, with the value as its payload; a
     * null Handler drops it.
     */
    public static final void accept$5(SwitchingConsumer4 switchingConsumer4, Object obj) {
        Handler handler = (Handler) switchingConsumer4.target;
        TraceLogger.begin("RoomManager@6c79.pressLiveBubble$2L");
        if (handler != null) {
            Message obtainMessage = handler.obtainMessage(44);
            obtainMessage.obj = obj;
            ViewUtils5.post(handler, obtainMessage);
        }
        TraceLogger.end("RoomManager@6c79.pressLiveBubble$2L");
    }

    /**
     * Same as accept$5, but with message code 43, so the receiving Handler can tell the two
     * sources apart.
     */
    public static final void accept$6(SwitchingConsumer4 switchingConsumer4, Object obj) {
        Handler handler = (Handler) switchingConsumer4.target;
        TraceLogger.begin("RoomManager@6c79.getLiveBubble$2L");
        if (handler != null) {
            Message obtainMessage = handler.obtainMessage(43);
            obtainMessage.obj = obj;
            ViewUtils5.post(handler, obtainMessage);
        }
        TraceLogger.end("RoomManager@6c79.getLiveBubble$2L");
    }

    /**
     * The emitted value is ignored; any emission starts the source connection, once a strategy has
     * been attached to the fragment.
     */
    public static final void accept$7(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("DualDeviceRtcSourceFragment@1cf1.onViewCreated$4");
        GameDualDeviceSourceStrategy gameDualDeviceSourceStrategy = ((DualDeviceRtcSourceFragment) switchingConsumer4.target).strategy;
        if (gameDualDeviceSourceStrategy != null) {
            gameDualDeviceSourceStrategy.sourceStrategy.startConnect();
            DebugLogger5.log(gameDualDeviceSourceStrategy.sessionId, "source start connect");
        }
        TraceLogger.end("DualDeviceRtcSourceFragment@1cf1.onViewCreated$4");
    }

    /**
     * Unregisters the fragment's data channel only when a reporter exists; otherwise nothing
     * happens.
     */
    public static final void accept$8(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("DualDeviceRtcSourceFragment@1cf1.onViewCreated$dipose$1");
        DualDeviceRtcSourceFragment dualDeviceRtcSourceFragment = (DualDeviceRtcSourceFragment) switchingConsumer4.target;
        if (dualDeviceRtcSourceFragment.reporter != null) {
            DualDeviceSourceState.unregister(dualDeviceRtcSourceFragment.dataChannel);
        }
        TraceLogger.end("DualDeviceRtcSourceFragment@1cf1.onViewCreated$dipose$1");
    }

    /**
     * Adapts a Kotlin Function1 to Consumer2; the function's return value is discarded.
     */
    public static final void accept$9(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("GeoBlockingDepServiceImpl@377d.sam$io_reactivex_functions_Consumer$0");
        ((Function1) switchingConsumer4.target).invoke(obj);
        TraceLogger.end("GeoBlockingDepServiceImpl@377d.sam$io_reactivex_functions_Consumer$0");
    }

    /**
     * On each tick, takes and zeroes the click count, updates a countdown of quiet ticks and
     * publishes whether it has gone negative, which marks free time.
     */
    public static final void accept$10(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("GameFreeTimeStrategy@4ba0.start$1");
        // get and set are separate calls, so the count read here is what the history records for
        // this tick.
        long j = ((LiveChatTimer) switchingConsumer4.target).clickCount.get();
        Logger26.debug("GameSmallMsgStrategy", StringBuilderUtils.release(StringBuilderUtils.obtain().append("clicks = ").append(j)));
        ((LiveChatTimer) switchingConsumer4.target).clickCount.set(0L);
        // A tick with clicks resets lastState to the history size before this tick is added; a
        // quiet tick lowers it by one, with no lower bound.
        if (j > 0) {
            LiveChatTimer liveChatTimer = (LiveChatTimer) switchingConsumer4.target;
            liveChatTimer.lastState = liveChatTimer.clickHistory.size();
        } else {
            ((LiveChatTimer) switchingConsumer4.target).lastState--;
        }
        LiveChatTimer liveChatTimer2 = (LiveChatTimer) switchingConsumer4.target;
        DataChannel dataChannel = liveChatTimer2.channel;
        if (dataChannel != null) {
            // For example, with freeTimeNum 3 and a full history, a click tick sets lastState to
            // 3, and four quiet ticks (2, 1, 0, -1) are needed before free time is signalled.
            boolean z = liveChatTimer2.lastState < 0;
            dataChannel.set(GameFreeTimeChannel.class, z);
        }
        Logger26.debug("GameSmallMsgStrategy", new StringBuilder("is free time = ").append(((LiveChatTimer) switchingConsumer4.target).lastState < 0).toString());
        ((LiveChatTimer) switchingConsumer4.target).clickHistory.add(Long.valueOf(j));
        // Trims the oldest entry once the history exceeds freeTimeNum, so in steady state it holds
        // freeTimeNum ticks and that caps the quiet-tick countdown.
        if (((LiveChatTimer) switchingConsumer4.target).clickHistory.size() > ((LiveChatTimer) switchingConsumer4.target).freeTimeNum) {
            LiveChatTimer liveChatTimer3 = (LiveChatTimer) switchingConsumer4.target;
            liveChatTimer3.clickHistory.poll();
        }
        TraceLogger.end("GameFreeTimeStrategy@4ba0.start$1");
    }

    /**
     * Success path: hands the emitted list to the activity, flagged true.
     */
    public static final void accept$11(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("KYCCameraActivity@7f9f.handleKycResults$disposable$2");
        ((KYCCameraActivity) switchingConsumer4.target).handleResults((List) obj, true);
        TraceLogger.end("KYCCameraActivity@7f9f.handleKycResults$disposable$2");
    }

    /**
     * Failure path: the emitted value is ignored and the activity gets an empty list flagged
     * false.
     */
    public static final void accept$12(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("KYCCameraActivity@7f9f.handleKycResults$disposable$3");
        ((KYCCameraActivity) switchingConsumer4.target).handleResults(new ArrayList<>(), false);
        TraceLogger.end("KYCCameraActivity@7f9f.handleKycResults$disposable$3");
    }

    /**
     * Requests a single frame from the capture engine; after accept$14 has nulled the engine,
     * resume ticks do nothing.
     */
    public static final void accept$13(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("CaptureImageUploadController@8178.resume$2");
        CaptureImageUploadController captureImageUploadController = (CaptureImageUploadController) switchingConsumer4.target;
        CaptureEngine captureEngine = captureImageUploadController.captureEngine;
        if (captureEngine != null) {
            Logger26.info("CaptureImageUploadController", "capture start");
            Bundle bundle = new Bundle();
            // Taken before startCapture and given to the callback along with the controller.
            long currentTimeMillis = System.currentTimeMillis();
            bundle.putInt("mode", 1);
            bundle.putBoolean("outputPixelBufferOrigin", true);
            bundle.putBoolean("outputPixelBufferWithEffect", false);
            // One frame of the original pixel buffer, without effects, with the catcher kept alive
            // between requests.
            bundle.putInt("frameCount", 1);
            bundle.putBoolean("keepVideoCatcherAlive", true);
            captureEngine.startCapture(bundle, new CaptureImageCallback(captureImageUploadController, currentTimeMillis));
        }
        TraceLogger.end("CaptureImageUploadController@8178.resume$2");
    }

    /**
     * Stops the controller: clears the flags, cancels the timer, drops pending callbacks and
     * releases the engine, in that order.
     */
    public static final void accept$14(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("CaptureImageUploadController@8178.stop$1");
        Logger26.info("CaptureImageUploadController", "stop");
        ((CaptureImageUploadController) switchingConsumer4.target).running = false;
        ((CaptureImageUploadController) switchingConsumer4.target).stopped = true;
        Disposable8 disposable8 = ((CaptureImageUploadController) switchingConsumer4.target).timerDisposable;
        // The timer is disposed only if it exists and is not already disposed, so a repeated stop
        // is harmless.
        if (disposable8 != null && !disposable8.isDisposed()) {
            Disposable8 disposable82 = ((CaptureImageUploadController) switchingConsumer4.target).timerDisposable;
            if (disposable82 != null) {
                disposable82.dispose();
            }
        }
        CaptureImageUploadController captureImageUploadController = (CaptureImageUploadController) switchingConsumer4.target;
        // Cleared under the controller's own monitor, so other code touching pendingCallbacks must
        // lock the same object.
        synchronized (captureImageUploadController) {
            captureImageUploadController.pendingCallbacks.clear();
        }
        ((CaptureImageUploadController) switchingConsumer4.target).captureEngine = null;
        TraceLogger.end("CaptureImageUploadController@8178.stop$1");
    }

    /**
     * Starts a video recording in mode 0, with output paths and encoding taken from the controller
     * and the duration from the record setting.
     */
    public static final void accept$15(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("CaptureVideoUploadController@4a9d.start$1");
        Logger26.info("CaptureVideoUploadController", "catchVideo");
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 0);
        ViewUtils5.putString("outputPathOrigin", (String) ((CaptureVideoUploadController) switchingConsumer4.target).outputPathOrigin.getValue(), bundle);
        ViewUtils5.putString("outputPathWithEffect", (String) ((CaptureVideoUploadController) switchingConsumer4.target).outputPathWithEffect.getValue(), bundle);
        bundle.putBoolean("hardwareEncode", ((CaptureVideoUploadController) switchingConsumer4.target).hardwareEncode);
        bundle.putFloat("duration", LiveCaptureVideoRecordDurationSetting.INSTANCE.getValue());
        CaptureVideoUploadController captureVideoUploadController = (CaptureVideoUploadController) switchingConsumer4.target;
        // The controller itself is passed as the record callback; captureEngine is not
        // null-checked here, unlike in accept$13.
        captureVideoUploadController.captureEngine.startRecord(bundle, captureVideoUploadController);
        TraceLogger.end("CaptureVideoUploadController@4a9d.start$1");
    }

    /**
     * Starts frame collection on the first tick when it is neither paused nor started; later ticks
     * change nothing until started is cleared elsewhere.
     */
    public static final void accept$16(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("DebugGameFrameCollector@a057.start$1");
        Map<String, Object> map = CommonParams6.params;
        if (!((FrameHandler) switchingConsumer4.target).paused.get() && !((FrameHandler) switchingConsumer4.target).started.get()) {
            ((FrameHandler) switchingConsumer4.target).started.set(true);
            ((FrameHandler) switchingConsumer4.target).lastCaptureTime = System.currentTimeMillis();
            ((FrameHandler) switchingConsumer4.target).frameCounter.count = 1;
        }
        TraceLogger.end("DebugGameFrameCollector@a057.start$1");
    }

    /**
     * Receives the capture engine once it is ready, stores it on the fragment, refreshes the
     * interaction view and signals the strategy that the live core exists.
     */
    public static final void accept$17(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("DualDeviceRtcSourceFragment@1cf1.initViews$2$1");
        CaptureEngine captureEngine = (CaptureEngine) obj;
        DualDeviceRtcSourceFragment dualDeviceRtcSourceFragment = (DualDeviceRtcSourceFragment) switchingConsumer4.target;
        dualDeviceRtcSourceFragment.liveStream = captureEngine;
        InteractionFragment2 interactionFragment2 = dualDeviceRtcSourceFragment.interactionFragment;
        if (interactionFragment2 != null) {
            interactionFragment2.refresh();
        }
        GameDualDeviceSourceStrategy gameDualDeviceSourceStrategy = ((DualDeviceRtcSourceFragment) switchingConsumer4.target).strategy;
        if (gameDualDeviceSourceStrategy != null) {
            // Emits true on liveCoreSubject, which observers of the strategy use to learn that the
            // capture engine is set.
            gameDualDeviceSourceStrategy.liveCoreSubject.onNext(Boolean.TRUE);
            Logger26.debug(GameDualDeviceSourceStrategy.TAG, "liveCoreInit() isLiveCore = true");
            DebugLogger5.log(gameDualDeviceSourceStrategy.sessionId, "liveCoreInit() isLiveCore = true");
        }
        Logger26.debug("DualDeviceRtcSourceFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("initViews() get stream = ").append(((DualDeviceRtcSourceFragment) switchingConsumer4.target).liveStream)));
        TraceLogger.end("DualDeviceRtcSourceFragment@1cf1.initViews$2$1");
    }

    /**
     * Error handler for the animation timer: logs and reports the error, then restarts the
     * countdown.
     */
    public static final void accept$18(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("GuestShowdownAnimationCalculator@dc77.newTimer$2");
        Throwable th = (Throwable) obj;
        GuestShowdownAnimationCalculator guestShowdownAnimationCalculator = (GuestShowdownAnimationCalculator) switchingConsumer4.target;
        GuestShowdownAnimationCalculator.logDebug(guestShowdownAnimationCalculator, StringBuilderUtils.release(StringBuilderUtils.obtain().append("error=").append(th)));
        // String.valueOf turns a null message into the text "null" instead of failing.
        CoHostMonitor.reporter.report(110001, String.valueOf(th.getMessage()), null);
        ((GuestShowdownAnimationCalculator) switchingConsumer4.target).cancelCountDown();
        ((GuestShowdownAnimationCalculator) switchingConsumer4.target).startCountDown();
        TraceLogger.end("GuestShowdownAnimationCalculator@dc77.newTimer$2");
    }

    /**
     * Each emission adds one to the live duration and redraws the time label from it.
     */
    public static final void accept$19(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("LiveGameMsgView2@4005.startLiveTime$1");
        LiveGameFloatView liveGameFloatView = (LiveGameFloatView) switchingConsumer4.target;
        liveGameFloatView.liveDurationSeconds++;
        liveGameFloatView.getLiveTimeFromXml().setText(((LiveGameFloatView) switchingConsumer4.target).getLiveTimeText());
        // Only in the experiment group is the running count published to the data channel, which
        // is used without a null check.
        if (GameDualDeviceSetting.INSTANCE.isExperimentGroup()) {
            DataChannel dataChannel = ((LiveGameFloatView) switchingConsumer4.target).dataChannel;
            long j = ((LiveGameFloatView) switchingConsumer4.target).liveDurationSeconds;
            dataChannel.put(ZeroLongSettingA.class, j);
        }
        TraceLogger.end("LiveGameMsgView2@4005.startLiveTime$1");
    }

    /**
     * Error handler for the content timer: logs and reports the error like accept$18, but cancels
     * and resets instead of restarting.
     */
    public static final void accept$20(SwitchingConsumer4 switchingConsumer4, Object obj) {
        TraceLogger.begin("GuestShowdownContentManager@c74b.newTimer$2");
        Throwable th = (Throwable) obj;
        Logger26.info("GuestShowdownContentManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append("error=").append(th)));
        CoHostMonitor.reporter.report(110001, String.valueOf(th.getMessage()), null);
        ((GuestShowdownContentManager) switchingConsumer4.target).cancelTimer();
        ((GuestShowdownContentManager) switchingConsumer4.target).reset();
        TraceLogger.end("GuestShowdownContentManager@c74b.newTimer$2");
    }
}
