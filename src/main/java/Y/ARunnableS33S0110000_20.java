/*
 * Wraps one deferred operation on a media streaming, RTC, effect or monitoring object as a
 * Runnable, so it can be posted to a handler or executor and run later on that thread. Each
 * instance holds an integer task type, a target object and one boolean; run() uses the task type
 * to pick a static helper, which casts the target to the type that task expects and applies the
 * boolean to it. Most helpers wrap their work in a TraceLogger begin/end pair. Many also catch
 * Throwable and rethrow only what ExceptionFilter.isRecoverable rejects, so recoverable failures
 * are dropped instead of reaching the posting thread.
 */
package Y;

import X.ResultFailure;
import X.Result2;
import X.IoUtils;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ExceptionFilter;
import X.CacheFileInputStream;
import X.ViewUtils5;
import X.LiveStreamCore;
import X.DebugLog3;
import X.PerformanceFeature;
import X.SessionContext2;
import X.VideoNode;
import X.EngineType4;
import X.TraceMethodRegistry;
import X.AudioSource2;
import X.AudioCaptureHost;
import X.LayerManager;
import X.Diagnostics;
import X.TextureBufferPool;
import X.VideoFramePool2;
import X.ServiceLocator;
import X.LiveCoreImpl;
import X.EffectEngine;
import X.LiveStreamBuilder;
import X.ExtraEffectNode;
import X.EffectFilterManager;
import X.EffectManager4;
import X.EngineEvent;
import X.LiveStreamBase;
import X.MixNode;
import X.InteractMixManager;
import X.EffectMixParams;
import X.MixContext;
import X.EffectMixMode;
import X.GLRenderVideoSink;
import X.LiveRtcClient;
import X.RtcEngineWrapper;
import X.AsrTaskMode;
import X.DebugFlags22;
import X.AugurConfigManager;
import X.AugurConfigObserver;
import X.DispatchContext;
import X.LivePusher2;
import X.SitiStrategy;
import X.VideoFrameRenderer;
import X.LyraxPlayerController;
import X.SocketTrafficStats;
import X.CpuTimeHost;
import X.CpuTimeState;
import X.CpuStatsRecorder;
import X.CpuTimeRecord;
import X.NavigationReporter;
import X.MonitorCompanion;
import X.EventLogger26;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.bytedance.librarian.Librarian;
import com.bytedance.pumbaa.common.interfaces.IEventMonitor;
import com.google.gson.p;
import com.ss.android.ugc.aweme.lancet.LoadSoLancet;
import com.ss.avframework.livestreamv2.core.interact.livertc.RTCPhoneStateListener;
import com.ss.bytertc.engine.RTCRoom;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.MuteState;
import com.ss.bytertc.engine.type.PauseResumeControlMediaType;
import com.ss.lyrax.augur.AugurAdaptiveWrapper;
import com.ss.lyrax.augur.AugurConfigRequestOption;
import com.ss.lyrax.augur.AugurConfigRequester;
import com.ss.pusher.core.buffer.SurfaceTextureHelper;
import com.ss.pusher.core.engine.SITICalculator;
import com.ss.ttlivestreamer.core.effect.EffectWrapper;
import com.ss.ttlivestreamer.core.engine.MediaEncodeStream;
import com.ss.ttlivestreamer.core.engine.VideoTrack;
import com.ss.ttlivestreamer.core.mixer.Mixer;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The task type decides how target is cast, so creating an instance with a target that does not
 * match its type gives a ClassCastException when it runs.
 */
public class ARunnableS33S0110000_20 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 30 are handled, and any other value makes run() do
     * nothing.
     */
    public final int taskType;
    /**
     * Receiver of the deferred call. Each helper casts it to the one class its task expects.
     */
    public Object target;
    /**
     * The single argument passed to the deferred call, for example a mute state, an enable switch
     * or a speaker choice.
     */
    public boolean flag;

    /**
     * Every task type, 26, 28 and all others alike, stores the stream and the flag in the same
     * way.
     */
    public ARunnableS33S0110000_20(LiveStreamCore liveStream, boolean flag, int i) {
        taskType = i;
        switch (i) {
            case 26:
            case 28:
                this.target = liveStream;
                this.flag = flag;
                return;
            default:
                this.target = liveStream;
                this.flag = flag;
                return;
        }
    }

    /**
     * Always sets flag to true, so effect-manager tasks built this way receive true as their
     * argument.
     */
    public ARunnableS33S0110000_20(EffectManager4 effectManager, int i) {
        taskType = i;
        target = effectManager;
        flag = true;
    }

    /**
     * General form used for any target type. The caller must pair taskType with a target of the
     * class that task casts to.
     */
    public ARunnableS33S0110000_20(Object target, boolean flag, int i) {
        taskType = i;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Dispatch is a plain switch with no fallback behaviour. An unknown taskType returns without
     * touching target, so a typo in the type fails silently.
     */
    @Override
    public void run() {
        switch (this.taskType) {
            case 0:
                runReturnPusherTextureFrame(this);
                return;
            case 1:
                runReturnStreamerTextureFrame(this);
                return;
            case 2:
                runSetFixedSizeOnMainThread(this);
                return;
            case 3:
                runSetDisplayPlanarRender(this);
                return;
            case 4:
                runSetPublishPlanarRender(this);
                return;
            case 5:
                runAsyncRecord(this);
                return;
            case 6:
                runStartConfigRequest(this);
                return;
            case 7:
                runOnDestroy(this);
                return;
            case 8:
                runStopPush(this);
                return;
            case 9:
                runOnStatusChange(this);
                return;
            case 10:
                runMuteLocalVideo(this);
                return;
            case 11:
                runMuteLocalAudio(this);
                return;
            case 12:
                runMuteAllRemoteAudio(this);
                return;
            case 13:
                runMuteAllRemoteVideo(this);
                return;
            case 14:
                runEnableAiExplanationTask(this);
                return;
            case 15:
                runSetEffectAlgorithmAB(this);
                return;
            case 16:
                runEnableSetMd5ResourceFinder(this);
                return;
            case 17:
                runsetEffectManagerAlgorithmAB(this);
                return;
            case 18:
                runenableSetMD5ResourceFinder(this);
                return;
            case 19:
                runnotifyKeyboardHide(this);
                return;
            case 20:
                runOnCallEnd(this);
                return;
            case 21:
                runEnableInteractMix(this);
                return;
            case 22:
                runReportInternal(this);
                return;
            case 23:
                runSetRadioModeEnable(this);
                return;
            case 24:
                runUpdateSitiConfig(this);
                return;
            case 25:
                runLogAsyncData(this);
                return;
            case 26:
                runEnableAnchorStableMode(this);
                return;
            case 27:
                runChangeToKtvMode(this);
                return;
            case 28:
                runSetAudioMute(this);
                return;
            case 29:
                runMuteCapture(this);
                return;
            case 30:
                runOperateADM(this);
                return;
            default:
                return;
        }
    }

    /**
     * Prefixes the default Object string with the task type. Task 12, for example, gives "12_"
     * followed by the class name and hash, which is what the remote-mute log messages embed when
     * they append this runnable.
     */
    @Override
    public String toString() {
        int i = this.taskType;
        return i + "_" + super.toString();
    }

    /**
     * Hands a texture back to the first SurfaceTextureHelper class. If a non-recoverable throwable
     * escapes, TraceLogger.end is skipped because the rethrow leaves before it.
     */
    public static final void runReturnPusherTextureFrame(ARunnableS33S0110000_20 runnable) {
        String str = "SurfaceTextureHelper@9678.returnTextureFrame$1";
        TraceLogger.begin(str);
        try {
            ((SurfaceTextureHelper) runnable.target).isTextureInUse = false;
            SurfaceTextureHelper surfaceTextureHelper = (SurfaceTextureHelper) runnable.target;
            // A helper that is shutting down is released rather than asked for another frame, so
            // no frame is delivered after quitting begins.
            if (surfaceTextureHelper.isQuitting) {
                surfaceTextureHelper.release();
            } else {
                surfaceTextureHelper.tryDeliverTextureFrame(runnable.flag);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Same steps as the pusher variant, for the other SurfaceTextureHelper class of the same
     * simple name, which is why the full package name is spelled out.
     */
    public static final void runReturnStreamerTextureFrame(ARunnableS33S0110000_20 runnable) {
        String str = "SurfaceTextureHelper@14cc.returnTextureFrame$1";
        TraceLogger.begin(str);
        try {
            ((com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper) runnable.target).isTextureInUse = false;
            com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper surfaceTextureHelper = (com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper) runnable.target;
            if (surfaceTextureHelper.isQuitting) {
                surfaceTextureHelper.release();
            } else {
                surfaceTextureHelper.tryDeliverTextureFrame(runnable.flag);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Has no try/catch, so any exception from setFixedSize reaches the thread that runs this task.
     */
    public static final void runSetFixedSizeOnMainThread(ARunnableS33S0110000_20 runnable) {
        GLRenderVideoSink glRenderVideoSink = (GLRenderVideoSink) runnable.target;
        boolean z = runnable.flag;
        String str = "GLRenderVideoSink@a139.setFixedSizeOnMainThread$1L";
        TraceLogger.begin(str);
        glRenderVideoSink.setFixedSize(z);
        TraceLogger.end(str);
    }

    /**
     * Runs setDisplayPlanarRender under a trace section and drops recoverable failures.
     */
    public static final void runSetDisplayPlanarRender(ARunnableS33S0110000_20 runnable) {
        String str = "LiveCoreImpl@e164.setDisplayPlanarRender$1";
        TraceLogger.begin(str);
        try {
            runnable.setDisplayPlanarRender();
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * The planar-render value written to the mixer comes from the LiveCoreImpl field
     * planarRenderEnabled, not from flag. Flag only decides whether the mixer is also switched on.
     */
    public final void setDisplayPlanarRender() {
        String str = "LiveCoreImpl";
        // Logs the flag twice, once through the level-4 remote log and once as a warning.
        AVLog.logKibana(4, str, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setDisplayPlanarRender:").append(this.flag)), null);
        AVLog.w(str, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setDisplayPlanarRender:").append(this.flag)));
        LayerManager layerManager = ((LiveCoreImpl) this.target).layerManager;
        if (layerManager != null) {
            Mixer mixer = layerManager.mixer;
            if (mixer != null) {
                // Reads the mixer's current parameters into the bundle before changing one key, so
                // the other settings go back unchanged when setParameter is called.
                TEBundle tEBundle = new TEBundle();
                mixer.getParameter(tEBundle);
                tEBundle.setBool("vmixer_planar_render", ((LiveCoreImpl) this.target).planarRenderEnabled);
                mixer.setParameter(tEBundle);
                // When flag is false the mixer's enabled state is left as it was. The call never
                // disables the mixer.
                if (this.flag) {
                    mixer.setEnable(true);
                }
                // Releases the bundle only after setParameter, because the mixer reads the values
                // from it.
                tEBundle.release();
            }
        }
    }

    /**
     * Forwards flag to the stream's planar-render setting. If the core has no live stream yet,
     * nothing happens and the value is not kept for later.
     */
    public static final void runSetPublishPlanarRender(ARunnableS33S0110000_20 runnable) {
        String str = "LiveCoreImpl@e164.setPublishPlanarRender$1";
        TraceLogger.begin(str);
        try {
            LiveStreamCore liveStreamCore = ((LiveCoreImpl) runnable.target).liveStream;
            if (liveStreamCore != null) {
                liveStreamCore.setPlanarRender(runnable.flag);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Runs recordCpuTime under a trace section. A recoverable failure skips that sample.
     */
    public static final void runAsyncRecord(ARunnableS33S0110000_20 runnable) {
        String str = "AbsBatteryValueStats@c6e3.asyncRecord$1";
        TraceLogger.begin(str);
        try {
            runnable.recordCpuTime();
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Takes one CPU usage sample for this process and records only the growth since the last
     * recorded sample. The target is cast both to CpuTimeHost and to CpuTimeState, so it must
     * implement both.
     */
    public final void recordCpuTime() {
        CpuTimeHost cpuTimeHost = (CpuTimeHost) this.target;
        boolean z = this.flag;
        CpuTimeState cpuTimeState = (CpuTimeState) cpuTimeHost;
        // Builds the per-process stat file path from the current pid, for example
        // "/proc/1234/stat".
        int myPid = android.os.Process.myPid();
        BufferedReader reader = null;
        long cpuTime;
        try {
            // Opens the file through CacheFileInputStream with a 1000-character read buffer. Only
            // the first line is read.
            reader = new BufferedReader(new InputStreamReader(new CacheFileInputStream(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("/proc/")
                    .append(myPid).append("/stat")))), 1000);
            String line = reader.readLine();
            reader.close();
            // Splits on single spaces. Fields 13 and 14 are the user and system clock ticks, so a
            // line with values 500 and 120 gives 620. A missing file, a short line or a
            // non-numeric field falls into the catch and gives -1.
            String[] fields = line.split(" ");
            // user time plus system time of this process, in clock ticks
            cpuTime = Long.parseLong(fields[13]) + Long.parseLong(fields[14]);
        } catch (Exception e) {
            // -1 marks a failed read. While lastCpuTime is zero or more, this makes the delta
            // negative, so nothing is recorded and lastCpuTime is left as it was.
            cpuTime = -1L;
        } finally {
            IoUtils.close(reader);
        }
        // Example: lastCpuTime 600 and a new reading of 620 give a delta of 20, which is recorded
        // with the core count and flag. A reading equal to the last one records nothing.
        long delta = cpuTime - cpuTimeState.lastCpuTime;
        if (delta > 0L) {
            CpuTimeRecord cpuTimeRecord = new CpuTimeRecord(System.currentTimeMillis(), delta, cpuTimeState.cpuCoreCount, z);
            CpuStatsRecorder.recorder.record(cpuTimeRecord);
            // lastCpuTime moves forward only when a sample is recorded, so ticks after a failed or
            // zero-delta read are counted in the next positive delta.
            cpuTimeState.lastCpuTime = cpuTime;
        }
    }

    /**
     * Loads two native libraries and timestamps each load. It then sets up a shared config
     * requester in AugurConfigManager and asks it for fresh config only when the request context
     * has changed. Flag turns pre-fetching on or off.
     */
    public static final void runStartConfigRequest(ARunnableS33S0110000_20 runnable) {
        String str = "LyraxContextWrapper@131e.startConfigRequest$1L";
        boolean z = runnable.flag;
        DispatchContext dispatchContext = (DispatchContext) runnable.target;
        TraceLogger.begin(str);
        try {
            // Each library load is timed from uptimeMillis and reported. An Exception during
            // loading is swallowed so that config handling still runs, but an Error thrown by a
            // failed load is not caught here.
            LoadSoLancet.beforeLoad("starship_sdk");
            long uptimeMillis = SystemClock.uptimeMillis();
            Librarian.loadLibrary("starship_sdk");
            LoadSoLancet.reportLoadDuration(uptimeMillis, "starship_sdk");
            LoadSoLancet.afterLoad("starship_sdk");
            LoadSoLancet.beforeLoad("volcenginertc");
            long uptimeMillis2 = SystemClock.uptimeMillis();
            Librarian.loadLibrary("volcenginertc");
            LoadSoLancet.reportLoadDuration(uptimeMillis2, "volcenginertc");
            LoadSoLancet.afterLoad("volcenginertc");
        } catch (Exception unused) {
        }
        // The enabled state is stored before checking the context. If the context is null it is
        // forced back to false in the else branch.
        AugurConfigManager.preGetEnabled = z;
        boolean z2 = false;
        if (z && dispatchContext.context != null) {
            List<String> liveTypes = AugurConfigManager.getLiveTypes(dispatchContext.channel);
            AtomicReference<AugurConfigRequester> atomicReference = AugurConfigManager.requesterRef;
            AugurConfigRequester augurConfigRequester = atomicReference.get();
            // The requester is created and started only once. Later calls reuse the instance held
            // in requesterRef.
            if (augurConfigRequester == null) {
                AugurConfigObserver augurConfigObserver;
                // The observer is only created and published when debug logging is on. Otherwise
                // the request option gets null.
                if (DebugLog3.isEnabled()) {
                    augurConfigObserver = new AugurConfigObserver();
                    AugurConfigManager.observerRef.set(augurConfigObserver);
                } else {
                    augurConfigObserver = null;
                }
                AugurConfigRequestOption augurConfigRequestOption = new AugurConfigRequestOption(dispatchContext.context, dispatchContext.deviceId, dispatchContext.appId, dispatchContext.abLabel, liveTypes, augurConfigObserver);
                augurConfigRequester = new AugurConfigRequester(augurConfigRequestOption);
                augurConfigRequester.startup();
                atomicReference.set(augurConfigRequester);
            }
            // The previous context is dereferenced directly, so AugurConfigManager.config must
            // already be non-null when this runs.
            DispatchContext dispatchContext2 = AugurConfigManager.config;
            // a new request is only needed when app, device, AB labels or live type changed
            boolean sameConfig = false;
            // A differing appId or deviceId means a new request. TextUtils.equals treats two nulls
            // as equal.
            if (TextUtils.equals(dispatchContext2.appId, dispatchContext.appId) && TextUtils.equals(dispatchContext2.deviceId, dispatchContext.deviceId)) {
                boolean sameAbLabel = true;
                try {
                    // If either label is null, the labels count as the same. Otherwise both are
                    // parsed and the parsed values are compared, so labels that differ only in
                    // formatting compare equal. A parse failure counts as a change.
                    if (dispatchContext2.abLabel != null && dispatchContext.abLabel != null) {
                        new p();
                        sameAbLabel = p.LIZIZ(dispatchContext2.abLabel).equals(p.LIZIZ(dispatchContext.abLabel));
                    }
                } catch (Throwable unused2) {
                    sameAbLabel = false;
                }
                sameConfig = sameAbLabel && TextUtils.equals(dispatchContext2.channel, dispatchContext.channel);
            }
            // Example: same app, device and labels but a new channel makes sameConfig false.
            // Labels and scene are then pushed to the requester and an async request is started
            // with an argument of 3000.
            if (!sameConfig) {
                z2 = true;
                augurConfigRequester.updateABLabel(dispatchContext.abLabel);
                augurConfigRequester.updateStreamScene(liveTypes);
                augurConfigRequester.requestConfigAsync(3000);
            }
            // The current context is stored even when no request was made, so the next call
            // compares against it.
            AugurConfigManager.config = dispatchContext;
            AugurConfigManager.lastAbLabel = dispatchContext.abLabel;
        } else {
            AugurConfigManager.preGetEnabled = false;
        }
        // When debug logging is on, writes the inputs and the need_request decision as a JSON
        // entry. A JSONException is logged as a fixed message instead.
        if (DebugLog3.isEnabled()) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("api", "startConfigRequest");
                jSONObject.put("enable_pre_get_config", z);
                jSONObject.put("augur_config_requester", AugurConfigManager.requesterRef.get());
                jSONObject.put("deviceId", dispatchContext.deviceId);
                jSONObject.put("appId", dispatchContext.appId);
                jSONObject.put("abLabel", dispatchContext.abLabel);
                jSONObject.put("liveType", dispatchContext.channel);
                jSONObject.put("context", dispatchContext.context);
                jSONObject.put("need_request", z2);
                AVLog.logKibana(5, "AugurConfigRequester", ViewUtils5.toJsonString(jSONObject), null);
            } catch (JSONException unused3) {
                AVLog.logKibana(5, "AugurConfigRequester", "json parse error", null);
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Destroys the pusher, passing flag. It holds the wrapper's monitor only when the push base
     * reports that locking is required, so the destroy is serialised with other code that
     * synchronises on the same wrapper.
     */
    public static final void runOnDestroy(ARunnableS33S0110000_20 runnable) {
        String str = "VeLivePusherWrapper@9eaa.onDestroy$1L";
        boolean z = runnable.flag;
        LivePusher2 livePusher2 = (LivePusher2) runnable.target;
        TraceLogger.begin(str);
        if (livePusher2.pushSession.core.mPushBase.isLockRequired()) {
            synchronized (livePusher2) {
                livePusher2.doDestroy(z);
            }
        } else {
            livePusher2.doDestroy(z);
        }
        TraceLogger.end(str);
    }

    /**
     * Stops pushing, passing flag, using the same optional lock as destroy. The pusher null check
     * is repeated inside the lock so that it sees the value under that lock.
     */
    public static final void runStopPush(ARunnableS33S0110000_20 runnable) {
        String str = "VeLivePusherWrapper@9eaa.stopPush$1L";
        boolean z = runnable.flag;
        LivePusher2 livePusher2 = (LivePusher2) runnable.target;
        TraceLogger.begin(str);
        if (livePusher2.pushSession.core.mPushBase.isLockRequired()) {
            synchronized (livePusher2) {
                if (livePusher2.pusher != null) {
                    livePusher2.pusher.stopPush(z);
                }
            }
        } else if (livePusher2.pusher != null) {
            livePusher2.pusher.stopPush(z);
        }
        TraceLogger.end(str);
    }

    /**
     * applyStatus runs before statusFlag is stored. If it throws, the stored flag keeps its old
     * value.
     */
    public static final void runOnStatusChange(ARunnableS33S0110000_20 runnable) {
        String str = "SocketHookTrafficStatisticsImpl@12fc.onStatusChange$1";
        TraceLogger.begin(str);
        try {
            ((SocketTrafficStats) runnable.target).applyStatus(runnable.flag);
            ((SocketTrafficStats) runnable.target).statusFlag = runnable.flag;
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Runs muteLocalVideo under a trace section and drops recoverable failures.
     */
    public static final void runMuteLocalVideo(ARunnableS33S0110000_20 runnable) {
        String str = "ClientImpl@5fd5.muteLocalVideo$1";
        TraceLogger.begin(str);
        try {
            runnable.muteLocalVideo();
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Stores the paused state before updatePublishState reads it. It then copies the same flag
     * into the current stream's adaptiveEnabled setting when a stream and its settings exist.
     */
    public final void muteLocalVideo() {
        ((LiveRtcClient) this.target).publishPaused = this.flag;
        ((LiveRtcClient) this.target).eventReporter.logEvent("muteLocalVideoStream", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mute ").append(this.flag)));
        ((LiveRtcClient) this.target).updatePublishState();
        LiveStreamBase liveStreamBase = ((LiveRtcClient) this.target).sessionHolder.liveCoreRef.getCurrent();
        if (liveStreamBase != null) {
            LiveStreamBuilder liveStreamBuilder = liveStreamBase.getLiveSettings();
            if (liveStreamBuilder != null) {
                liveStreamBuilder.adaptiveEnabled = this.flag;
            }
        }
    }

    /**
     * Runs muteLocalAudio under a trace section and drops recoverable failures.
     */
    public static final void runMuteLocalAudio(ARunnableS33S0110000_20 runnable) {
        String str = "ClientImpl@5fd5.muteLocalAudio$1";
        TraceLogger.begin(str);
        try {
            runnable.muteLocalAudio();
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Logs the request, maps flag true to MUTE_STATE_ON and false to MUTE_STATE_OFF for the RTC
     * engine, and skips the engine call when there is none.
     */
    public final void muteLocalAudio() {
        ((LiveRtcClient) this.target).eventReporter.logEvent("muteLocalAudioStream", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mute ").append(this.flag)));
        RtcEngineWrapper rtcEngineWrapper = ((LiveRtcClient) this.target).rtcManager;
        if (rtcEngineWrapper != null) {
            rtcEngineWrapper.muteLocalAudio(this.flag ? MuteState.MUTE_STATE_ON : MuteState.MUTE_STATE_OFF);
        }
        LiveStreamBase liveStreamBase = ((LiveRtcClient) this.target).sessionHolder.liveCoreRef.getCurrent();
        // When the current stream's settings have mute tracing on, it asks TraceMethodRegistry to
        // assert that "muteLocalAudio" is not registered.
        if (liveStreamBase != null && liveStreamBase.getLiveSettings().stateHolder.muteTraceEnabled) {
            TraceMethodRegistry.assertNotRegistered("muteLocalAudio");
        }
    }

    /**
     * Runs muteAllRemoteAudio under a trace section and drops recoverable failures.
     */
    public static final void runMuteAllRemoteAudio(ARunnableS33S0110000_20 runnable) {
        String str = "ClientImpl@5fd5.muteAllRemoteAudioStreams$1";
        TraceLogger.begin(str);
        try {
            runnable.muteAllRemoteAudio();
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * The log entry embeds this runnable's toString, so the message starts with the task type, 12.
     * Flag maps to the mute state passed to the engine.
     */
    public final void muteAllRemoteAudio() {
        AVLog.debugTrace(this.flag);
        ((LiveRtcClient) this.target).eventReporter.logEvent("muteAllRemoteAudioStreams", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("").append(this).append(", mute ").append(this.flag)));
        RtcEngineWrapper rtcEngineWrapper = ((LiveRtcClient) this.target).rtcManager;
        if (rtcEngineWrapper != null) {
            rtcEngineWrapper.muteAllRemoteAudio(this.flag ? MuteState.MUTE_STATE_ON : MuteState.MUTE_STATE_OFF);
        }
    }

    /**
     * Runs muteAllRemoteVideo under a trace section and drops recoverable failures.
     */
    public static final void runMuteAllRemoteVideo(ARunnableS33S0110000_20 runnable) {
        String str = "ClientImpl@5fd5.muteAllRemoteVideoStreams$1";
        TraceLogger.begin(str);
        try {
            runnable.muteAllRemoteVideo();
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Remote video is paused or resumed on the room's subscribed streams, not muted at the engine.
     * Without a room the call only logs.
     */
    public final void muteAllRemoteVideo() {
        AVLog.debugTrace(this.flag);
        ((LiveRtcClient) this.target).eventReporter.logEvent("muteAllRemoteVideoStreams", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("").append(this).append(", mute ").append(this.flag)));
        RTCRoom rTCRoom = ((LiveRtcClient) this.target).rtcRoom;
        if (rTCRoom != null) {
            if (this.flag) {
                rTCRoom.pauseAllSubscribedStream(PauseResumeControlMediaType.VIDEO);
            } else {
                rTCRoom.resumeAllSubscribedStream(PauseResumeControlMediaType.VIDEO);
            }
        }
    }

    /**
     * Turns the AI explanation bit in the client's ASR task mode on or off, then refreshes the mix
     * stream with both arguments false.
     */
    public static final void runEnableAiExplanationTask(ARunnableS33S0110000_20 runnable) {
        String str = "ClientImpl@5fd5.enableAIExplanationTask$1";
        TraceLogger.begin(str);
        try {
            // For instance, with a bit value of 4 and a current mode of 1, enabling gives 5 and
            // disabling leaves 1. Other bits are never changed.
            int value = AsrTaskMode.ASR_TASK_MODE_AI_EXPLANATION.getValue();
            int value2 = ((LiveRtcClient) runnable.target).asrTaskMode.getValue();
            // set or clear the AI explanation bit in the task mode mask
            int mode = runnable.flag ? value | value2 : ~value & value2;
            ((LiveRtcClient) runnable.target).asrTaskMode = AsrTaskMode.fromValue(mode);
            ((LiveRtcClient) runnable.target).updateMixStream(false, false);
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Applies flag only when the filter manager reports itself valid. Otherwise the call is
     * dropped.
     */
    public static final void runSetEffectAlgorithmAB(ARunnableS33S0110000_20 runnable) {
        String str = "FilterManager@d45d.setEffectAlgorithmAB$1";
        TraceLogger.begin(str);
        try {
            if (((EffectFilterManager) runnable.target).isValid()) {
                ((EffectFilterManager) runnable.target).effectWrapper.setAlgorithmAB(runnable.flag);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Same validity gate as the algorithm switch, applied to the MD5 resource-finder switch.
     */
    public static final void runEnableSetMd5ResourceFinder(ARunnableS33S0110000_20 runnable) {
        String str = "FilterManager@d45d.enableSetMD5ResourceFinder$1";
        TraceLogger.begin(str);
        try {
            if (((EffectFilterManager) runnable.target).isValid()) {
                ((EffectFilterManager) runnable.target).effectWrapper.enableSetMD5ResourceFinder(runnable.flag);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * The EffectManager4 form checks isValid and also that the wrapper is not null. It has no
     * try/catch, so exceptions reach the running thread.
     */
    public static final void runsetEffectManagerAlgorithmAB(ARunnableS33S0110000_20 runnable) {
        String str = "EffectManager@a3e3.setEffectAlgorithmAB$1L";
        EffectManager4 effectManager4 = (EffectManager4) runnable.target;
        boolean z = runnable.flag;
        TraceLogger.begin(str);
        if (effectManager4.isValid()) {
            EffectWrapper effectWrapper = effectManager4.effectWrapper;
            if (effectWrapper != null) {
                effectWrapper.setAlgorithmAB(z);
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Same gate as the EffectManager4 algorithm switch, for the MD5 resource finder.
     */
    public static final void runenableSetMD5ResourceFinder(ARunnableS33S0110000_20 runnable) {
        String str = "EffectManager@a3e3.enableSetMD5ResourceFinder$1L";
        EffectManager4 effectManager4 = (EffectManager4) runnable.target;
        boolean z = runnable.flag;
        TraceLogger.begin(str);
        if (effectManager4.isValid()) {
            EffectWrapper effectWrapper = effectManager4.effectWrapper;
            if (effectWrapper != null) {
                effectWrapper.enableSetMD5ResourceFinder(z);
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Forwards the keyboard-hide notice. A missing wrapper counts as result -1, so it is reported
     * through onError just like any non-zero engine result.
     */
    public static final void runnotifyKeyboardHide(ARunnableS33S0110000_20 runnable) {
        String str = "EffectManager@a3e3.notifyKeyboardHide$1L";
        EffectManager4 effectManager4 = (EffectManager4) runnable.target;
        boolean z = runnable.flag;
        TraceLogger.begin(str);
        if (effectManager4.isValid()) {
            EffectWrapper effectWrapper = effectManager4.effectWrapper;
            int notifyKeyboardHide = effectWrapper != null ? effectWrapper.notifyKeyboardHide(z) : -1;
            if (notifyKeyboardHide != 0) {
                effectManager4.effectModel.onError(notifyKeyboardHide, "notifyKeyboardHide");
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Restores the default audio route after a call ends: flag true selects the speakerphone and
     * false selects the earpiece.
     */
    public static final void runOnCallEnd(ARunnableS33S0110000_20 runnable) {
        String str = "RTCPhoneStateListener@937f.onCallEnd$2";
        TraceLogger.begin(str);
        try {
            ((RTCPhoneStateListener) runnable.target).rtcEngine.setDefaultAudioRoute(runnable.flag ? AudioRoute.AUDIO_ROUTE_SPEAKERPHONE : AudioRoute.AUDIO_ROUTE_EARPIECE);
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Turns interactive mixing on or off. When on, the path depends on whether the stream is live
     * and in single-view mode. When off, it stops rendering and releases both nodes.
     */
    public static final void runEnableInteractMix(ARunnableS33S0110000_20 runnable) {
        String str = "InteractMixManager@3e6d.enableInteractMix$1L";
        boolean z = runnable.flag;
        InteractMixManager interactMixManager = (InteractMixManager) runnable.target;
        TraceLogger.begin(str);
        // The enabled state is stored before any posting, so tasks running on other threads see it
        // as soon as they start.
        interactMixManager.mixEnabled = z;
        if (z) {
            Handler handler = interactMixManager.mixContext.handler;
            if (handler != null) {
                // Schedules the render runnable after one frame interval using integer division. A
                // frameRate of 30 gives 33 ms, and frameRate must be non-zero.
                ViewUtils5.postDelayed(1000 / interactMixManager.frameRate, handler, interactMixManager.getRenderRunnable());
            }
            LiveStreamBase liveStream = interactMixManager.mixContext.liveStream;
            // When no stream is live, or when it is live but not single-view, a task is posted to
            // the mix node's own handler, so the node does the mixing.
            if (liveStream == null || !liveStream.isStreaming()) {
                MixNode mixNode = interactMixManager.mixNode;
                ViewUtils5.postRunnable(mixNode.handler, new ARunnableS105S0100000_20(mixNode, 292));
            } else if (!interactMixManager.singleView) {
                MixNode mixNode2 = interactMixManager.mixNode;
                ViewUtils5.postRunnable(mixNode2.handler, new ARunnableS105S0100000_20(mixNode2, 292));
            } else {
                // Single-view mode renders through an effect node instead. Pending posts of the
                // render runnable are removed first, which includes the delayed post above when
                // getRenderRunnable returns the same object.
                Handler handler2 = interactMixManager.mixContext.handler;
                if (handler2 != null) {
                    handler2.removeCallbacks(interactMixManager.getRenderRunnable());
                }
                // The effect node is created only once and kept until mixing is turned off. The
                // audio device module is passed only when a stream exists.
                if (interactMixManager.effectNode == null) {
                    MixContext mixContext = interactMixManager.mixContext;
                    LiveStreamBase liveStream2 = mixContext.liveStream;
                    ExtraEffectNode extraEffectNode = new ExtraEffectNode(mixContext.sessionContext, mixContext.handler,
                            liveStream2 != null ? liveStream2.getAudioDeviceModule2() : null, interactMixManager.renderCallback);
                    interactMixManager.effectNode = extraEffectNode;
                    SessionContext2 sessionContext = interactMixManager.mixContext.sessionContext;
                    if (sessionContext != null) {
                        ServiceLocator serviceLocator = sessionContext.serviceLocator;
                        if (serviceLocator != null) {
                            // Frame and texture pools come from the session's service locator when
                            // one is present. Otherwise the node keeps its own defaults.
                            extraEffectNode.framePool = serviceLocator.getService(VideoFramePool2.class);
                            extraEffectNode.texturePool = serviceLocator.getService(TextureBufferPool.class);
                        }
                    }
                    ExtraEffectNode extraEffectNode3 = interactMixManager.effectNode;
                    if (extraEffectNode3 != null) {
                        extraEffectNode3.setComposerTarget(interactMixManager.mixConfig);
                    }
                    ExtraEffectNode extraEffectNode4 = interactMixManager.effectNode;
                    if (extraEffectNode4 != null) {
                        EffectEngine effectEngine = extraEffectNode4.effectEngine;
                        if (effectEngine != null) {
                            effectEngine.prepareEffect();
                        }
                    }
                }
                EffectMixParams effectMixParams = interactMixManager.mixParams;
                AVLog.logKibana(4, "InteractMixManager",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("configEffectMix() called with: effectParams = ")
                        .append(effectMixParams)), null);
                // Both arrays always hold exactly one entry, which is null when there are no mix
                // params. The count passed to the composer is 1 to match.
                String[] strArr = {effectMixParams != null ? effectMixParams.nodeName : null};
                String[] strArr2 = {effectMixParams != null ? effectMixParams.effectTag : null};
                ExtraEffectNode extraEffectNode5 = interactMixManager.effectNode;
                if (extraEffectNode5 != null) {
                    EffectEngine effectEngine2 = extraEffectNode5.effectEngine;
                    if (effectEngine2 != null) {
                        effectEngine2.composerAppendNodesWithTags(strArr, 1, strArr2);
                    }
                }
                JSONObject buildLayoutJson = InteractMixManager.buildLayoutJson(effectMixParams);
                String renderCacheKey;
                // The cache key follows the mix mode. EFFECT_MIX uses the general layout key,
                // HYBRID_MIX uses the co-host key, and any other mode or missing params gives an
                // empty key.
                if ((effectMixParams != null ? effectMixParams.mixMode : null) == EffectMixMode.EFFECT_MIX) {
                    renderCacheKey = "general_layout_info";
                } else if ((effectMixParams != null ? effectMixParams.mixMode : null) == EffectMixMode.HYBRID_MIX) {
                    renderCacheKey = "co_host_layout_by_effect";
                } else {
                    renderCacheKey = "";
                }
                AVLog.logKibana(4, "InteractMixManager",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("configEffectMix: renderCacheKey = ").append(renderCacheKey)
                        .append(", renderCacheValue = ").append(buildLayoutJson)), null);
                ExtraEffectNode extraEffectNode6 = interactMixManager.effectNode;
                if (extraEffectNode6 != null) {
                    // The layout JSON built from the params is stored in the engine's render cache
                    // under the key chosen above.
                    String layoutJson = ViewUtils5.toJsonString(buildLayoutJson);
                    EffectEngine effectEngine3 = extraEffectNode6.effectEngine;
                    if (effectEngine3 != null) {
                        effectEngine3.setRenderCache(renderCacheKey, layoutJson);
                    }
                }
                ExtraEffectNode extraEffectNode7 = interactMixManager.effectNode;
                if (extraEffectNode7 != null) {
                    extraEffectNode7.setMixLayout(effectMixParams != null ? effectMixParams.layoutList : null);
                }
                // After configuration, the render runnable is posted at once rather than after a
                // frame delay.
                Handler handler3 = interactMixManager.mixContext.handler;
                if (handler3 != null) {
                    ViewUtils5.postRunnable(handler3, interactMixManager.getRenderRunnable());
                }
            }
        } else {
            // Disabling stops scheduled rendering before releasing the nodes, so a queued render
            // does not run against a released node.
            Handler handler4 = interactMixManager.mixContext.handler;
            if (handler4 != null) {
                handler4.removeCallbacks(interactMixManager.getRenderRunnable());
            }
            interactMixManager.mixNode.release();
            VideoNode videoNode = interactMixManager.effectNode;
            if (videoNode != null) {
                videoNode.release();
            }
            // Clears the effect node and single-view mode so the next enable rebuilds from
            // scratch.
            interactMixManager.effectNode = null;
            interactMixManager.singleView = false;
        }
        TraceLogger.end(str);
    }

    /**
     * Sends a navigation-start event to the shared monitor when one is set, then reports the
     * navigation with flag. Any throwable is caught into a failure result and not rethrown, though
     * the trace section still ends.
     */
    public static final void runReportInternal(ARunnableS33S0110000_20 runnable) {
        String str = "MonitorNavigationInterceptor$Companion@18b9.reportInternal$1L";
        JSONObject jSONObject = (JSONObject) runnable.target;
        boolean z = runnable.flag;
        TraceLogger.begin(str);
        Object obj;
        try {
            IEventMonitor iEventMonitor = MonitorCompanion.eventMonitor;
            if (iEventMonitor != null) {
                iEventMonitor.monitorCommonLog("hybrid_security_monitor_navigationStart", jSONObject);
            }
            NavigationReporter.reportNavigation(jSONObject, z);
            obj = Unit.INSTANCE;
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        Result2.exceptionOrNull_impl(obj);
        TraceLogger.end(str);
    }

    /**
     * Flag true makes the player's video sink ignore incoming frames, and false resumes them.
     * Without a sink the call does nothing.
     */
    public static final void runSetRadioModeEnable(ARunnableS33S0110000_20 runnable) {
        String str = "LyraxPlayerImpl@d373.setRadioModeEnable$1L";
        boolean z = runnable.flag;
        LyraxPlayerController lyraxPlayerController = (LyraxPlayerController) runnable.target;
        TraceLogger.begin(str);
        if (z) {
            VideoFrameRenderer videoFrameRenderer = lyraxPlayerController.videoSink;
            if (videoFrameRenderer != null) {
                videoFrameRenderer.ignoreFrames = true;
            }
        } else {
            VideoFrameRenderer videoFrameRenderer2 = lyraxPlayerController.videoSink;
            if (videoFrameRenderer2 != null) {
                videoFrameRenderer2.ignoreFrames = false;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Switches the SI/TI calculator on or off according to flag. It does nothing when the strategy
     * has no calculator.
     */
    public static final void runUpdateSitiConfig(ARunnableS33S0110000_20 runnable) {
        String str = "VeLiveSitiPsnrWrapper@53f.updateSITIConfig$2L";
        SitiStrategy sitiStrategy = (SitiStrategy) runnable.target;
        boolean z = runnable.flag;
        TraceLogger.begin(str);
        SITICalculator sitiCalculator = sitiStrategy.sitiCalculator;
        if (sitiCalculator != null) {
            sitiCalculator.enable(z);
        }
        TraceLogger.end(str);
    }

    /**
     * Passes the JSON log data and flag to the shared event logger instance.
     */
    public static final void runLogAsyncData(ARunnableS33S0110000_20 runnable) {
        String str = "AsyncGetLogDataRunnable@f222.com_ss_ttvideoengine_log_AsyncGetLogDataRunnable__run$___twin___$2L";
        boolean z = runnable.flag;
        JSONObject jSONObject = (JSONObject) runnable.target;
        TraceLogger.begin(str);
        EventLogger26.instance.logAsyncData(jSONObject, z);
        TraceLogger.end(str);
    }

    /**
     * Flag becomes 1 or 0 and is sent to whichever of the two adaptive paths exist. A feature is
     * stored and an event named, and/or the wrapper's features are updated before its strategy
     * graph is run once.
     */
    public static final void runEnableAnchorStableMode(ARunnableS33S0110000_20 runnable) {
        String str = "LiveStream@24e7.enableAnchorStableMode$1L";
        LiveStreamCore liveStreamCore = (LiveStreamCore) runnable.target;
        int i = runnable.flag ? 1 : 0;
        TraceLogger.begin(str);
        if (liveStreamCore.adaptiveState != null) {
            PerformanceFeature performanceFeature = new PerformanceFeature();
            performanceFeature.anchorStableModeEnable = i;
            liveStreamCore.adaptiveState.featureStore.putFeature(performanceFeature);
            liveStreamCore.adaptiveState.notifyEvent("anchor_stable_mode_changed");
        }
        AugurAdaptiveWrapper augurAdaptiveWrapper = liveStreamCore.adaptiveWrapper;
        if (augurAdaptiveWrapper != null) {
            augurAdaptiveWrapper.updateFeature("event_type", "anchor_stable_mode_changed");
            liveStreamCore.adaptiveWrapper.updateFeature("anchor_stable_mode", i);
            liveStreamCore.adaptiveWrapper.runStrategyGraphOnce();
        }
        TraceLogger.end(str);
    }

    /**
     * Runs changeToKTVMode under a trace section and drops recoverable failures.
     */
    public static final void runChangeToKtvMode(ARunnableS33S0110000_20 runnable) {
        String str = "LiveStream@24e7.changeToKTVMode$1";
        TraceLogger.begin(str);
        try {
            runnable.changeToKTVMode();
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Flag is stored as hasPendingRelease. When it is true, a diagnostic exception is reported
     * and, only with DebugFlags22 enabled, thrown. In either case the track and event steps below
     * are skipped.
     */
    public final void changeToKTVMode() {
        LiveStreamCore liveStreamCore = (LiveStreamCore) this.target;
        liveStreamCore.hasPendingRelease = this.flag;
        if (this.flag) {
            AndroidRuntimeException exception = new AndroidRuntimeException("BUG");
            Diagnostics.logger.report("LiveStream.changeToKTVMode", exception);
            if (DebugFlags22.isEnabled()) {
                throw exception;
            }
            return;
        }
        VideoTrack videoTrack = liveStreamCore.videoTrack;
        MediaEncodeStream encodeStream = liveStreamCore.encodeStream;
        // Adds the video track to the encode stream only if it is not already there, then marks
        // that track's id as the original video track.
        if (encodeStream != null && videoTrack != null && !encodeStream.containTrack(videoTrack)) {
            ((LiveStreamCore) this.target).encodeStream.addTrack(((LiveStreamCore) this.target).videoTrack);
            ((LiveStreamCore) this.target).encodeStream.setOriginVideoTrack(((LiveStreamCore) this.target).videoTrack.id());
        }
        // The core event is sent only when both the event and a video track exist.
        EngineEvent engineEvent = ((LiveStreamCore) this.target).coreEvent;
        if (engineEvent != null && ((LiveStreamCore) this.target).videoTrack != null) {
            ((LiveStreamCore) this.target).eventDispatcher2.dispatchEvent(EngineType4.TYPE_LIVECORE, engineEvent);
        }
    }

    /**
     * Applies a mute state to the stream's audio capture. When unmuting, capture is started first,
     * and if it fails to start the stored mute state is left unchanged.
     */
    public static final void runSetAudioMute(ARunnableS33S0110000_20 runnable) {
        String str = "LiveStream@24e7.setAudioMute$1L";
        LiveStreamCore liveStreamCore = (LiveStreamCore) runnable.target;
        boolean z = runnable.flag;
        TraceLogger.begin(str);
        if (liveStreamCore.audioCapture != null) {
            // Example: flag false calls startAudioCapture(true). If that returns false, the method
            // ends the trace and returns early. Flag true always reaches mute(true), whatever
            // startAudioCapture(false) returns.
            if (liveStreamCore.startAudioCapture(!z) || z) {
                liveStreamCore.audioCapture.mute(z);
            } else {
                TraceLogger.end(str);
                return;
            }
        }
        // Without an audio capture object, only the stored mute state changes.
        liveStreamCore.audioMuted = z;
        TraceLogger.end(str);
    }

    /**
     * Muting is refused while the capture host is in the background. The refusal is logged and the
     * muted state is left unchanged.
     */
    public static final void runMuteCapture(ARunnableS33S0110000_20 runnable) {
        String str = "LiveStreamAudioCapture@15cc.mute$1";
        TraceLogger.begin(str);
        try {
            AudioCaptureHost audioCaptureHost = (AudioCaptureHost) runnable.target;
            if (!audioCaptureHost.inBackground) {
                audioCaptureHost.setMuted(runnable.flag);
            } else {
                AVLog.iow("LiveStreamAudioCapture", "Could not mute when in background.");
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }

    /**
     * Sets the microphone mute on the audio device module and then logs the new value. A failure
     * in setMicMute skips the log.
     */
    public static final void runOperateADM(ARunnableS33S0110000_20 runnable) {
        String str = "LiveStreamAudioCaptureFromADM@ad4b.mute$1";
        TraceLogger.begin(str);
        try {
            ((AudioSource2) runnable.target).mADM.setMicMute(runnable.flag);
            AVLog.iod(AudioSource2.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("set microphone mute ").append(runnable.flag)));
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }
}
