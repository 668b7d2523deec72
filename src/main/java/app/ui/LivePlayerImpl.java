/*
 * Wraps a live-stream manager behind a facade whose work runs on one dedicated player thread. Most
 * public calls put their argument in an android Message with an integer code and post it through
 * sendMessage to a handler on that thread. handleMessage then applies each message to the
 * VideoLiveManager. The constructor queues the init message first, and init builds the manager, so
 * messages sent later find it set; getters called from other threads still check it for null.
 * Rotation, texture-render toggles and synchronous surface setting call the manager directly on
 * the calling thread, and the release messages end in releasePlayerThread.
 */
package app.ui;

import lambdas.FunctionCallable;
import lambdas.ReleaseRunnable;
import lambdas.SurfaceRunnable;
import lambdas.SurfaceTextureFunction;
import lambdas.SwitchResolutionRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.SurfaceHolder;

import com.bytedance.android.livesdk.livesetting.gift.StickerGiftLivePlayerExtraBuffer;
import com.bytedance.android.livesdk.livesetting.pullstream.DnsOptMethodSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveEnableThreadPoolExp;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveHardwareDecodeBytevc1EnableSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveHardwareDecodeH264EnableSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveHttpkDegradeEnabledSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveNetAdaptiveEnableSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveNetAdaptiveHurrySpeedSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveNetAdaptiveHurryTimeSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveNetAdaptiveSlowSpeedSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveNetAdaptiveSlowTimeSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveSdkFastOpenDisableSetting;
import com.bytedance.android.livesdk.livesetting.pullstream.LiveSdkNtpEnableSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LivePlayerSessionIdSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveEnablePlayerSetTimeoutSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.player.LivePlayThreadReuseOptSetting;
import com.bytedance.android.livesdk.settings.LivePlayerThreadTimeOutSetting;
import com.bytedance.android.livesdk.sharedpref.KevaLoadRepoOptSetting;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.optimizer.live.sdk.dns.DnsOptimizer;
import com.ss.videoarch.liveplayer.VideoLiveManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Implements Handler.Callback so that every message without a Runnable of its own, posted to
 * messageHandler, reaches handleMessage on the player thread. Fields below are shared between
 * caller threads, the player thread and the optional executor.
 */
public final class LivePlayerImpl extends BasePlayer5 implements Handler.Callback {

    /**
     * Set by setPlayerListeners from any thread. The prepare messages notify it right after play
     * is called, and the init message copies it into the session if it was already set.
     */
    public PlayerCallback7 playerCallback;

    /**
     * Written by setSurfaceInternal, which may run on the caller, on the player thread or on the
     * executor. It is volatile so that isSurfaceDetached sees the latest value from any thread. It
     * starts false, so a player that never got a surface reports itself as not detached.
     */
    public volatile boolean surfaceDetached;

    /**
     * Thread whose Looper drives messageHandler. This instance either started it or took it from
     * the pool. sendMessage posts only while this thread is alive and not interrupted.
     */
    public volatile HandlerThread playerThread;

    /**
     * Assigned only inside the init message on the player thread, so it is null until that message
     * has run. That is why the getters, which can run on other threads, test it for null first.
     */
    public VideoLiveManager videoLiveManager;

    /**
     * Bound to playerThread's Looper with this object as callback. sendMessage and
     * switchResolution create it again if it is ever null.
     */
    public BPEAHandler messageHandler;

    /**
     * Pooled holder taken in the constructor when thread reuse is on. releasePlayerThread hands it
     * back to the pool and clears it, either directly or through a posted ReleaseRunnable.
     */
    public volatile PlayerThreadHolder threadHolder;

    /**
     * Created only when the set-timeout setting is on. runWithTimeout uses it for timed work, and
     * asyncSetSurface uses it when the thread-pool experiment is enabled. releasePlayerThread
     * shuts it down, and after that both callers fall back to other paths because they check
     * isShutdown.
     */
    public ExecutorService executorService;

    @Override
    public final int getPlayerPhaseOrdinal() {
        // Gives -1 both before init and when the manager has no phase yet; otherwise it gives the
        // enum ordinal of the current phase.
        return (this.videoLiveManager == null || this.videoLiveManager.LLZILL() == null) ? -1 : this.videoLiveManager.LLZILL().ordinal();
    }

    @Override
    public final int getPlayerStateOrdinal() {
        // Reads playerState straight off the manager. The result is -1 before init or while the
        // state is still null.
        BaseLiveManager liveManager = this.videoLiveManager;
        if (liveManager != null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getPlayerState: ").append(liveManager.playerState));
            LivePlayerLog.emit();
            if (liveManager.playerState != null) {
                BaseLiveManager currentManager = this.videoLiveManager;
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getPlayerState: ").append(currentManager.playerState));
                LivePlayerLog.emit();
                return currentManager.playerState.ordinal();
            }
        }
        return -1;
    }

    @Override
    public final JSONObject getStatsJson() {
        // Starts from an empty object, so callers get a non-null JSONObject before init. After
        // init the manager's p() result is returned unchanged.
        JSONObject statsJson = new JSONObject();
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null) {
            statsJson = videoLiveManager.p();
        }
        return statsJson;
    }

    @Override
    public final boolean isCustomRender() {
        BaseLiveManager liveManager = this.videoLiveManager;
        boolean z = false;
        if (liveManager != null) {
            PlayerEngine engine = liveManager.engine;
            // True only when the engine's client is a LiveSource. A missing manager or engine
            // yields false.
            if (engine != null && (Object) ((PlayerEngineImpl) engine).client instanceof LiveSource) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final String getDebugInfo() {
        String str = "";
        // Gives an empty string, not null, both before init and when the manager returns no debug
        // JSON.
        if (this.videoLiveManager == null) {
            return str;
        }
        JSONObject LLLZLL = this.videoLiveManager.LLLZLL();
        return LLLZLL != null ? MessageCenter2.toJson(LLLZLL) : str;
    }

    @Override
    public final List<String> getSupportedResolutions() {
        // Gives null before init, unlike the string getters here, which fall back to an empty
        // string.
        if (this.videoLiveManager != null) {
            return this.videoLiveManager.w();
        }
        return null;
    }

    @Override
    public final void cancel() {
        sendMessage(obtainMessage(28, null));
    }

    @Override
    public final long getBufferedDuration() {
        // Gives zero before init. Otherwise it returns the manager's query with argument 100
        // unchanged.
        if (this.videoLiveManager != null) {
            return this.videoLiveManager.LJIILLIIL.LJIJJLI(100);
        }
        return 0;
    }

    @Override
    public final boolean isSurfaceDetached() {
        return this.surfaceDetached;
    }

    @Override
    public final void resume() {
        // Queued behind any earlier commands. On the player thread it becomes a play call on the
        // manager.
        sendMessage(obtainMessage(36, null));
    }

    @Override
    public final void dynamicOpenTextureRender() {
        // Runs on the calling thread rather than through the queue, so it is not ordered with
        // messages still pending. Before init it does nothing.
        if (this.videoLiveManager != null) {
            Logger26.log("PlayerTestLog", "real dynamicOpenTextureRender. $" + this.videoLiveManager.hashCode());
            this.videoLiveManager.LLLLIL();
        }
    }

    @Override
    public final Bitmap getCurrentFrame() {
        return null;
    }

    @Override
    public final String getCurrentResolution() {
        if (this.videoLiveManager != null) {
            // Reads the resolution through the manager's string query with key 58.
            // getResolutionInfo uses key 318, and getPlayerString passes any key the caller gives.
            return this.videoLiveManager.r(58);
        }
        return "";
    }

    @Override
    public final PlayerThreadBlockStatus getPlayerThreadBlockStatus() {
        return this.blockStatus;
    }

    @Override
    public final Point getVideoSize() {
        // Gives Point(0, 0) before init.
        if (this.videoLiveManager != null) {
            return new Point(this.videoLiveManager.getVideoWidth(), this.videoLiveManager.getVideoHeight());
        }
        return new Point(0, 0);
    }

    @Override
    public final boolean isPlaying() {
        // True only after init and only while the phase is exactly PLAYED.
        return this.videoLiveManager != null && this.videoLiveManager.LLZILL() == PlayerPhase.PLAYED;
    }

    @Override
    public final boolean isWidevineDrmStream() {
        if (this.videoLiveManager != null) {
            return this.videoLiveManager.LJJII.LJJIFFI();
        }
        return false;
    }

    @Override
    public final void reset() {
        // The base state is reset at once on the calling thread, while the manager's reset waits
        // in the queue behind earlier messages.
        super.reset();
        logInfo("TTLivePlayer2", "reset: ");
        sendMessage(obtainMessage(15, null));
    }

    @Override
    public final long getCacheBytes() {
        if (this.videoLiveManager != null) {
            return this.videoLiveManager.a().LIZ;
        }
        return 0;
    }

    @Override
    public final void stop() {
        logInfo("TTLivePlayer2", "stop: ");
        sendMessage(obtainMessage(12, null));
    }

    @Override
    public final void stopUseTextureRender() {
        // Runs directly on the calling thread, like dynamicOpenTextureRender, and does nothing
        // before init.
        if (this.videoLiveManager != null) {
            Logger26.log("PlayerTestLog", "real stopUseTextureRender. $" + this.videoLiveManager.hashCode());
            this.videoLiveManager.S0();
        }
    }

    @Override
    public final String getResolutionInfo() {
        if (this.videoLiveManager != null) {
            return this.videoLiveManager.r(318);
        }
        return "";
    }

    public LivePlayerImpl(PlayerBuilder builder) {
        // With reuse on, a pooled holder for the live stream type is tried first. If the pool
        // gives none, or gives a holder without a thread, a new thread is created and started;
        // releasePlayerThread later quits only such a thread of this instance's own.
        if (LivePlayThreadReuseOptSetting.INSTANCE.enableReuseOpt()) {
            this.threadHolder = ThreadHolderPool.INSTANCE.acquire(StreamType.LIVE);
            PlayerThreadHolder playerThreadHolder = this.threadHolder;
            if (playerThreadHolder == null || playerThreadHolder.thread == null) {
                this.playerThread = PlayerThreadFactory.createThread();
                this.playerThread.start();
            } else {
                this.playerThread = this.threadHolder.thread;
            }
        } else {
            this.playerThread = PlayerThreadFactory.createThread();
            this.playerThread.start();
        }
        // HandlerThread.getLooper waits until a started thread has prepared its Looper, so the
        // handler is bound to a ready queue whichever branch supplied the thread.
        this.messageHandler = new BPEAHandler(this.playerThread.getLooper(), this);
        // The executor exists only when the timeout setting is on. The isShutdown check makes sure
        // an executor that is already stopped is replaced by a new one.
        if (LiveEnablePlayerSetTimeoutSetting.INSTANCE.getValue()) {
            if (this.executorService == null || this.executorService.isShutdown()) {
                this.executorService = ExecutorsHook.newFixedExecutor(new NamedThreadFactory6(1));
            }
        }
        // Queued before anything else. Every message sent after construction with the same zero
        // delay runs after init, so handleMessage can use videoLiveManager without null checks in
        // most cases.
        sendMessage(obtainMessage(18, builder));
    }

    @Override
    public final String getPlayerString(int i) {
        String str;
        // Gives null before init.
        if (this.videoLiveManager != null) {
            str = this.videoLiveManager.r(i);
        } else {
            str = null;
        }
        return str;
    }

    public final String setBizSessionId(String str) {
        // Returns the stored id when the session-id switch is on and null when it is off.
        // playWithParams passes that return value on to the full-link manager and to the session,
        // so with the switch off both receive null.
        if (LivePlayerSessionIdSetting.INSTANCE.allowPassSessionId()) {
            logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("full link >> setBizSessionId: bizSessionId is ").append(str)));
            VideoLiveManager manager = this.videoLiveManager;
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setBizSessionId:").append(str));
            LivePlayerLog.emit();
            manager.LLJLLIL = str;
            return str;
        }
        logInfo("TTLivePlayer2", "setBizSessionId is return due to the switch is off.");
        return null;
    }

    @Override
    public final void setEnterMethodSubtagNoop(int i) {
    }

    @Override
    public final void setMuteFlagNoop(boolean z) {
    }

    @Override
    public final void setPreviewFlag(boolean z) {
        sendMessage(obtainMessage(19, Boolean.valueOf(z)));
    }

    @Override
    public final void setMuteFlag(boolean z) {
        sendMessage(obtainMessage(7, Boolean.valueOf(z)));
    }

    @Override
    public final void preloadResource(ArrayList<String> arrayList) {
        sendMessage(obtainMessage(25, arrayList));
    }

    @Override
    public final void setDataSourceOrUrl(String str) {
        sendMessage(obtainMessage(22, str));
    }

    @Override
    public final void setEnterMethodSubtag(String str) {
        sendMessage(obtainMessage(34, str));
    }

    @Override
    public final void setStreamParams(LivePlayParams livePlayParams) {
        // A null argument is replaced by empty params, so the handler can read every field without
        // null checks. With these defaults useFlag is false, so option 131 becomes -1 and the
        // joined key is "-".
        if (livePlayParams == null) {
            livePlayParams = new LivePlayParams("", "", "", null, false, false);
        }
        sendMessage(obtainMessage(21, livePlayParams));
    }

    @Override
    public final void setRenderRotationOption(int i) {
        sendMessage(obtainMessage(17, Integer.valueOf(i)));
    }

    @Override
    public final void setSpeedOption(int i) {
        sendMessage(obtainMessage(27, Integer.valueOf(i)));
    }

    @Override
    public final boolean isSurfaceAttached(Surface surface) {
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        boolean z = false;
        if (videoLiveManager != null) {
            Surface surface2 = videoLiveManager.LJJIIZI;
            if (surface2 != null && surface2 == surface) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void setProjectKey(String str) {
        sendMessage(obtainMessage(33, str));
    }

    @Override
    public final void setCreateEnterMethod(String str) {
        sendMessage(obtainMessage(20, str));
    }

    @Override
    public final void setSurface(Surface surface) {
        sendMessage(obtainMessage(5, surface));
    }

    @Override
    public final void releaseAsync(String str) {
        sendMessage(obtainMessage(14, null));
    }

    @Override
    public final void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        sendMessage(obtainMessage(6, surfaceHolder));
    }

    @Override
    public final void changeSRSupportScene(boolean z) {
        sendMessage(obtainMessage(23, Boolean.valueOf(z)));
    }

    @Override
    public final void setRenderRotation(PlayerRotation playerRotation) {
        // Runs on the calling thread and does nothing before init. VeLivePlayerRotation0, and any
        // value not listed, keeps the legacy 0 rotation; for example VeLivePlayerRotation180 maps
        // to the legacy 180 value.
        if (this.videoLiveManager != null) {
            LiveRotationLegacy veLivePlayerRotation0 = LiveRotationLegacy.VeLivePlayerRotation0;
            switch (playerRotation) {
                case VeLivePlayerRotation90:
                    veLivePlayerRotation0 = LiveRotationLegacy.VeLivePlayerRotation90;
                    break;
                case VeLivePlayerRotation180:
                    veLivePlayerRotation0 = LiveRotationLegacy.VeLivePlayerRotation180;
                    break;
                case VeLivePlayerRotation270:
                    veLivePlayerRotation0 = LiveRotationLegacy.VeLivePlayerRotation270;
                    break;
            }
            Logger26.log("PlayerTestLog", "real setRenderRotation:" + veLivePlayerRotation0 + ". $" + this.videoLiveManager.hashCode());
            this.videoLiveManager.D0(veLivePlayerRotation0);
        }
    }

    @Override
    public final void setSeiOpen(boolean z) {
        sendMessage(obtainMessage(9, Boolean.valueOf(z)));
    }

    @Override
    public final void switchResolution(String str) {
        sendMessage(obtainMessage(10, str));
    }

    public static Message obtainMessage(int i, Object obj) {
        // Takes a Message from the global pool and fills in only what and obj. The target is not
        // set here; sendMessage supplies the handler separately.
        Message obtain = Message.obtain();
        obtain.what = i;
        obtain.obj = obj;
        return obtain;
    }

    @Override
    public final void setDataSource(String str, String str2) {
        // Handled as code 1, which sets the url and sets option 43 to str2 only when str2 is not
        // empty.
        sendMessage(obtainMessage(1, new PrepareParams(str, str2)));
    }

    @Override
    public final void setDataSourceWithFlag(String str, boolean z) {
        // Called on the calling thread before the play message is queued, so it has run before the
        // player thread handles code 3.
        PlayerEnvironmentInit.syncInitAsyncByAB();
        // Carries only the session id and the flag. uniqueId and isPrivate are left as TraceHelper
        // builds them, so code 3 ignores uniqueId when it is empty.
        TraceHelper traceHelper = new TraceHelper();
        traceHelper.bizSessionId = str;
        traceHelper.withFlag = z;
        sendMessage(obtainMessage(3, traceHelper));
    }

    @Override
    public final void syncSetSurface(int i, Surface surface) {
        // Sets the surface on the calling thread and skips the queue, so it can overtake messages
        // still pending. The surface hash is used only for the log line.
        String str = "null";
        if (surface != null) {
            str = String.valueOf(surface.hashCode());
        }
        DebugLog4.info("syncSetSurface", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timeout:").append(i).append(" surface:").append(str).append(" <===> player hash:").append(hashCode())));
        setSurfaceInternal(i, surface);
    }

    @Override
    public final void setPlayerListeners(PlayerEventListener15 playerEventListener, PlayerCallback7 playerCallback) {
        // The callback reaches the session either here, when init has already run, or in the init
        // message, when it runs later. Either order therefore attaches the callback.
        this.roomIdListener = playerEventListener;
        if (this.cutSameHelper != null) {
            this.cutSameHelper.callback = playerCallback;
        }
        this.playerCallback = playerCallback;
    }

    @Override
    public final void asyncSetSurface(int i, Surface surface) {
        String str;
        if (surface != null) {
            str = String.valueOf(surface.hashCode());
        } else {
            str = "null";
        }
        DebugLog4.info("asyncSetSurface", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timeout:").append(i).append(" surface:").append(str).append(" <===> player hash:").append(hashCode())));
        // Picks one of three paths: the executor when the thread-pool experiment is on and the
        // executor is alive, otherwise a post to the player thread's handler, and as a last resort
        // a synchronous set on the calling thread.
        if (LiveEnableThreadPoolExp.getEnable() && this.executorService != null && !this.executorService.isShutdown()) {
            this.executorService.submit(new SurfaceRunnable(this, surface, i, 3));
        } else if (this.messageHandler != null) {
            MessageCenter2.run(this.messageHandler, new SurfaceRunnable(this, surface, i, 4));
        } else {
            syncSetSurface(i, surface);
        }
    }

    public final void logInfo(String str, String str2) {
        DebugLog4.info(str, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str2).append(" <===> player hash:").append(hashCode())));
    }

    public final void setSurfaceInternal(int i, Surface surface) {
        // The timeout value i goes to V0 unchanged.
        if (this.videoLiveManager != null) {
            this.videoLiveManager.V0(i, surface);
        }
        // The detached flag follows the argument even before init, when no manager receives the
        // surface; passing null marks the player detached.
        if (surface != null) {
            this.surfaceDetached = false;
        } else {
            this.surfaceDetached = true;
        }
    }

    @Override
    public final void switchResolution(String str, ResolutionSwitchCallback resolutionSwitchCallback) {
        // Message.obtain(Handler, Runnable) needs a target, so the handler is created again if it
        // is missing. When such a message is dispatched, the Runnable runs instead of
        // handleMessage.
        if (this.messageHandler == null) {
            this.messageHandler = new BPEAHandler(this.playerThread.getLooper(), this);
        }
        sendMessage(Message.obtain(this.messageHandler, new SwitchResolutionRunnable(this, resolutionSwitchCallback, str, 3)));
    }

    @Override
    public final void setSurfaceControl(SurfaceControl surfaceControl, int i, int i2) {
        // Width and height travel with the SurfaceControl to code 35, which forwards all three to
        // the manager's G0.
        sendMessage(obtainMessage(35, new SurfaceControlParams(surfaceControl, i, i2)));
    }

    @Override
    public final void setSuperResolutionOptions(int i, boolean z, boolean z2) {
        logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setSuperResolutionOptions: ").append(z).append(",").append(z2).append(",").append(i)));
        sendMessage(obtainMessage(16, new SuperResolutionParams()));
    }

    @Override
    public final void prepareWithHeaders(String str, Map<String, String> map, DataSourceOptions dataSourceOptions) {
        // Code 2 turns this url into either a file Uri or a single-entry url set; see that case.
        sendMessage(obtainMessage(2, new UrlWithHeaders(str, map, dataSourceOptions)));
    }

    @Override
    public final void resetExtraSurface(Surface surface) {
        Logger26.log("GiftCustomerCamera", "resetExtraSurface");
        sendMessage(obtainMessage(32, surface));
    }

    @Override
    public final void release(String str) {
        sendMessage(obtainMessage(13, null));
    }

    @Override
    public final void setExtraSurface(Surface surface) {
        Logger26.log("GiftCustomerCamera", "TTLivePlayer2 setExtraSurface");
        sendMessage(obtainMessage(31, surface));
    }

    // Runs the task on the executor and waits for it; a failure or timeout is recorded as block status.
    public final void runWithTimeout(int i, int i2, Function0 function0) {
        // When the setting is off or the executor is gone, the task runs inline with no time
        // limit. Otherwise get waits at most i2 ms. For example, with i2 = 500 and a task taking
        // 800 ms, blockStatus becomes (i, "TimeoutException") while the task keeps running on the
        // executor. Each failure overwrites blockStatus, so only the latest one is kept.
        if (LiveEnablePlayerSetTimeoutSetting.INSTANCE.getValue() && this.executorService != null && !this.executorService.isShutdown()) {
            try {
                this.executorService.submit(new FunctionCallable(function0, 2)).get((long) i2, TimeUnit.MILLISECONDS);
            } catch (ExecutionException unused) {
                this.blockStatus = new PlayerThreadBlockStatus(i, "ExecutionException");
            } catch (InterruptedException unused2) {
                this.blockStatus = new PlayerThreadBlockStatus(i, "InterruptedException");
            } catch (TimeoutException unused3) {
                this.blockStatus = new PlayerThreadBlockStatus(i, "TimeoutException");
            } catch (Throwable unused4) {
                this.blockStatus = new PlayerThreadBlockStatus(i, "Exception");
            }
        } else {
            // On this path the task's exceptions are not caught and reach the caller.
            function0.invoke();
        }
    }

    @Override
    public final void setDataSourceOrUrl(String str, String str2, boolean z, String str3) {
        // Shares code 26 with setPlaySource. The session id is forced to empty and the flag and
        // unique id are passed through.
        PrepareMode prepareMode = PrepareMode.NORMAL;
        PrepareParams prepareParams = new PrepareParams(str, str2);
        prepareParams.bizSessionId = "";
        prepareParams.extraInfo = prepareMode;
        prepareParams.withFlag = z;
        prepareParams.uniqueId = str3;
        sendMessage(obtainMessage(26, prepareParams));
    }

    @Override
    public final void prepareWithLong(String str, Long l, boolean z, String str2) {
        // Maps its arguments differently from setDataSourceWithFlag: str becomes uniqueId, str2
        // becomes bizSessionId, and l becomes the watermark's isPrivate value.
        PlayerEnvironmentInit.syncInitAsyncByAB();
        TraceHelper traceHelper = new TraceHelper();
        traceHelper.bizSessionId = str2;
        traceHelper.uniqueId = str;
        traceHelper.withFlag = z;
        traceHelper.isPrivate = l;
        sendMessage(obtainMessage(4, traceHelper));
    }

    @Override
    public final void prepareRoom(long j, String str, String str2, String str3) {
        // The room id becomes uniqueId as a decimal string; for example 42 becomes "42". Code 30
        // prepares without a size consumer.
        PrepareParams prepareParams = new PrepareParams(str, str2);
        prepareParams.bizSessionId = str3;
        prepareParams.uniqueId = String.valueOf(j);
        sendMessage(obtainMessage(30, prepareParams));
    }

    @Override
    public final void setPlaySource(String str, String str2, String str3, String str4, boolean z) {
        // Same message as setDataSourceOrUrl(String, String, boolean, String), but the caller
        // supplies the session id here.
        PrepareParams prepareParams = new PrepareParams(str, str2);
        prepareParams.bizSessionId = str4;
        prepareParams.withFlag = z;
        prepareParams.uniqueId = str3;
        sendMessage(obtainMessage(26, prepareParams));
    }

    // Runs on the player thread; each message code is posted by one of the public entry points above.
    @Override
    public final boolean handleMessage(Message message) {
        boolean z;
        int intValue;
        // Codes with no case fall to default and are ignored. Every path returns true, so the
        // Handler's own handleMessage is never reached for these messages.
        switch (message.what) {
            case 1:
                PrepareParams messageObj = (PrepareParams) HandlerHook.getMessageObj(message.obj);
                String str = messageObj.url;
                String str2 = messageObj.extra;
                logInfo("TTLivePlayer2", "setDataSource: with url");
                this.videoLiveManager.F0(str);
                // Option 43 is set only for a non-empty extra, so an empty value leaves any
                // earlier setting in place.
                if (!StringUtils7.isEmpty(str2)) {
                    this.videoLiveManager.LIZ(43, str2);
                    break;
                }
                break;
            case 2:
                UrlWithHeaders messageObj2 = (UrlWithHeaders) HandlerHook.getMessageObj(message.obj);
                String str3 = messageObj2.url;
                Map<String, String> map = messageObj2.headers;
                if (str3.indexOf("://") <= 0) {
                    Uri parse = UriProtector.parse(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("file://").append(str3)));
                    this.videoLiveManager.LJIJJ(parse.toString());
                    break;
                } else {
                    Uri parse2 = UriProtector.parse(str3);
                    String str4 = "";
                    // sdk_params stays "" when there are no headers, and is null when headers
                    // exist without that key. The value becomes the third field of the only
                    // PlayUrlSet.
                    if (map != null) {
                        str4 = map.get("sdk_params");
                    }
                    PlayUrlSet[] playUrlSetArr = {new PlayUrlSet(parse2.toString(), null, str4)};
                    this.videoLiveManager.B0(playUrlSetArr);
                    break;
                }
            case 3:
                TraceHelper messageObj3 = (TraceHelper) HandlerHook.getMessageObj(message.obj);
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("start: VideoLiveManager").append(this.videoLiveManager)));
                // The same tuning block repeats in codes 4, 26 and 30. Adaptive network options
                // are applied only when that setting is on, and each hardware-decode group only
                // when its setting equals 1.
                if (LiveNetAdaptiveEnableSetting.INSTANCE.getValue()) {
                    this.videoLiveManager.LJII(18, 0);
                    this.videoLiveManager.LJIIIZ(LiveNetAdaptiveHurrySpeedSetting.INSTANCE.getValue(), 19);
                    this.videoLiveManager.LJII(17, LiveNetAdaptiveHurryTimeSetting.INSTANCE.getValue());
                    this.videoLiveManager.LJIIIZ(LiveNetAdaptiveSlowSpeedSetting.INSTANCE.getValue(), 20);
                    this.videoLiveManager.LJII(21, LiveNetAdaptiveSlowTimeSetting.INSTANCE.getValue());
                }
                if (LiveHardwareDecodeH264EnableSetting.INSTANCE.getValue() == 1) {
                    this.videoLiveManager.LJII(35, 1);
                    this.videoLiveManager.LJII(33, 1);
                    this.videoLiveManager.LJII(34, 0);
                }
                if (LiveHardwareDecodeBytevc1EnableSetting.INSTANCE.getValue() == 1) {
                    this.videoLiveManager.LJII(36, 1);
                }
                // A fresh timestamp under key 72 and option 9 = 2 are set just before playback
                // starts in each prepare path.
                this.videoLiveManager.LIZ(72, ClockUtil.currentTimestamp());
                this.videoLiveManager.LJII(9, 2);
                // Here play starts before the watermark options are set. Code 4 sets the watermark
                // first, so these two paths apply the watermark at different points relative to
                // play.
                playWithParams(messageObj3);
                prepareWaterMark(messageObj3);
                PlayerCallback7 playerCallback = this.playerCallback;
                if (playerCallback != null) {
                    ((PlayerCallbackImpl) playerCallback).notifyPrepared();
                    break;
                }
                break;
            case 4:
                TraceHelper messageObj4 = (TraceHelper) HandlerHook.getMessageObj(message.obj);
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prepareAsync: VideoLiveManager:").append(this.videoLiveManager)));
                // In this path uniqueId and the watermark are applied before the decode and
                // network options, and before play.
                if (messageObj4 != null) {
                    if (!TextUtils.isEmpty(messageObj4.uniqueId)) {
                        this.videoLiveManager.z0(messageObj4.uniqueId);
                    }
                    prepareWaterMark(messageObj4);
                }
                this.videoLiveManager.LJII(2, 0);
                if (LiveNetAdaptiveEnableSetting.INSTANCE.getValue()) {
                    this.videoLiveManager.LJII(18, 0);
                    this.videoLiveManager.LJIIIZ(LiveNetAdaptiveHurrySpeedSetting.INSTANCE.getValue(), 19);
                    this.videoLiveManager.LJII(17, LiveNetAdaptiveHurryTimeSetting.INSTANCE.getValue());
                    this.videoLiveManager.LJIIIZ(LiveNetAdaptiveSlowSpeedSetting.INSTANCE.getValue(), 20);
                    this.videoLiveManager.LJII(21, LiveNetAdaptiveSlowTimeSetting.INSTANCE.getValue());
                }
                if (LiveHardwareDecodeH264EnableSetting.INSTANCE.getValue() == 1) {
                    this.videoLiveManager.LJII(35, 1);
                    this.videoLiveManager.LJII(33, 1);
                    this.videoLiveManager.LJII(34, 0);
                }
                if (LiveHardwareDecodeBytevc1EnableSetting.INSTANCE.getValue() == 1) {
                    this.videoLiveManager.LJII(36, 1);
                }
                // Options 40 and 42, and the loudness target below, are applied only in this
                // prepare path.
                if (LiveSdkFastOpenDisableSetting.INSTANCE.getValue() == 1) {
                    this.videoLiveManager.LJII(40, 0);
                }
                if (LiveSdkNtpEnableSetting.INSTANCE.getValue() == 1) {
                    this.videoLiveManager.LJII(42, 1);
                }
                // The loudness target comes from the host action service and is passed under key
                // 143.
                this.videoLiveManager.LJIIIZ(ServiceLocator26.resolve(IHostAction.class).calcTargetLoudness(), 143);
                this.videoLiveManager.LIZ(72, ClockUtil.currentTimestamp());
                this.videoLiveManager.LJII(9, 2);
                playWithParams(messageObj4);
                PlayerCallback7 playerCallback2 = this.playerCallback;
                if (playerCallback2 != null) {
                    ((PlayerCallbackImpl) playerCallback2).notifyPrepared();
                    break;
                }
                break;
            case 5:
                Surface surface = (Surface) HandlerHook.getMessageObj(message.obj);
                String str5 = "null";
                if (surface != null) {
                    str5 = String.valueOf(surface.hashCode());
                }
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setSurfaceDisplay: surface = ").append(str5)));
                // The surface goes to the manager on the player thread, so it is ordered after
                // earlier messages. syncSetSurface skips this ordering.
                this.videoLiveManager.setSurface(surface);
                break;
            case 6:
                SurfaceHolder surfaceHolder = (SurfaceHolder) HandlerHook.getMessageObj(message.obj);
                String str6 = "null";
                if (surfaceHolder != null) {
                    str6 = String.valueOf(surfaceHolder.hashCode());
                }
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setSurfaceDisplay: surface holder= ").append(str6)));
                // Holder hashes, like surface hashes, are used only for logging; the manager's
                // LJJIFFI gets the holder itself.
                this.videoLiveManager.LJJIFFI(surfaceHolder);
                break;
            case 7:
                if (((Boolean) HandlerHook.getMessageObj(message.obj)).booleanValue()) {
                    z = true;
                } else {
                    z = false;
                }
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setMute: ").append(z)));
                // The boolean from setMuteFlag is unboxed; a null object would throw here on the
                // player thread.
                this.videoLiveManager.A0(z);
                break;
            case 8:
                float floatValue = ((Float) HandlerHook.getMessageObj(message.obj)).floatValue();
                logInfo("TTLivePlayer2", "setVolume: ");
                this.videoLiveManager.L0(floatValue);
                break;
            case 9:
                boolean booleanValue = ((Boolean) HandlerHook.getMessageObj(message.obj)).booleanValue();
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setSeiOpen: ").append(booleanValue)));
                break;
            case 10:
                String str7 = (String) HandlerHook.getMessageObj(message.obj);
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("switchResolution: ").append(str7)));
                // Plain resolution switch. The overload with a callback posts a Runnable instead
                // and never reaches this case.
                this.videoLiveManager.c0(str7);
                break;
            case 11:
                logInfo("TTLivePlayer2", "pause: ");
                this.videoLiveManager.pause();
                break;
            case 12:
                logInfo("TTLivePlayer2", "stop: ");
                this.videoLiveManager.stop();
                break;
            case 13:
                logInfo("TTLivePlayer2", "release: ");
                // The manager is released before the thread is returned. If releasePlayerThread
                // quits the Looper, messages still queued after this one are discarded.
                this.videoLiveManager.release();
                releasePlayerThread();
                break;
            case 14:
                logInfo("TTLivePlayer2", "releaseAsync: ");
                // Same order as code 13, but uses the manager's LJIIZILJ instead of release.
                this.videoLiveManager.LJIIZILJ();
                releasePlayerThread();
                break;
            case 15:
                this.videoLiveManager.k0();
                break;
            case 16:
                HandlerHook.getMessageObj(message.obj);
                break;
            case 17:
                ((Integer) HandlerHook.getMessageObj(message.obj)).intValue();
                break;
            case 18:
                // Builds the manager on the player thread, so the manager is created on the thread
                // that later drives it.
                PlayerBuilder messageObj5 = (PlayerBuilder) HandlerHook.getMessageObj(message.obj);
                logInfo("TTLivePlayer2", "init: ");
                messageObj5.session = new PlayerSessionImpl(messageObj5.config);
                Context context = MessageCenter2.toContext(messageObj5.hostContext);
                AtomicInteger atomicInteger = VideoLiveManager.F5;
                ManagerBuilder managerBuilder = new ManagerBuilder(context);
                // Manager timeout of 300000 ms, which is five minutes.
                managerBuilder.timeoutMs = 300000;
                DefaultNetworkContext defaultNetworkContext = new DefaultNetworkContext();
                managerBuilder.networkStub = defaultNetworkContext;
                managerBuilder.flag = false;
                managerBuilder.session = messageObj5.session;
                managerBuilder.environment = messageObj5.environment;
                managerBuilder.paramResolver = new NetworkParamResolver();
                messageObj5.manager = managerBuilder.build();
                // These two flags are set on the built manager and its LJIILLIIL member before any
                // other message can reach it.
                messageObj5.manager.LLLLLLZZ = true;
                messageObj5.manager.LJIILLIIL.a1 = true;
                // The DNS optimizer is attached only when that setting equals exactly 1.
                if (DnsOptMethodSetting.INSTANCE.getValue() == 1) {
                    VideoLiveManager videoLiveManager3 = messageObj5.manager;
                    DnsOptimizerProvider.getInstance();
                    DnsOptimizer dnsOptimizer = ServiceLocator8.resolve(PullStreamNetworkHolder.class).getDnsOptimizer();
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setDns:").append(dnsOptimizer));
                    LivePlayerLog.emit();
                    videoLiveManager3.LLLLLLLLL = dnsOptimizer;
                }
                if (LiveHttpkDegradeEnabledSetting.INSTANCE.getValue()) {
                    messageObj5.manager.LJII(39, 1);
                }
                PlayerThreadFactory.bindManager(messageObj5.manager);
                // From here on the getters see a manager. Every message queued after init relies
                // on this assignment.
                this.videoLiveManager = messageObj5.manager;
                // The session becomes cutSameHelper and takes the room id and owner key already
                // held by this object.
                this.cutSameHelper = messageObj5.session;
                this.cutSameHelper.roomId = this.roomId;
                this.cutSameHelper.ownerRef = this.ownerKey;
                PlayerCallback7 playerCallback3 = this.playerCallback;
                if (playerCallback3 != null) {
                    this.cutSameHelper.callback = playerCallback3;
                }
                this.videoLiveManager.LJII(44, 0);
                if (StickerGiftLivePlayerExtraBuffer.INSTANCE.isStaticEnable()) {
                    this.videoLiveManager.LJII(94, 1);
                }
                // The condition amounts to "v2 off, or the host is offline". For example, with v2
                // on and the host online, option 300 is left untouched.
                if ((KevaLoadRepoOptSetting.INSTANCE.v2() && ServiceLocator26.resolve(IHostAppContext.class).isOffline()) || !KevaLoadRepoOptSetting.INSTANCE.v2()) {
                    VideoLiveManager videoLiveManager4 = this.videoLiveManager;
                    // Option 300 gets 1 when the player option setting is true and 0 otherwise.
                    if (SettingsHolder9.PLAYER_KEVA_OPTION.getValue().booleanValue()) {
                        intValue = 1;
                    } else {
                        intValue = 0;
                    }
                    videoLiveManager4.LJII(300, intValue);
                    break;
                }
                break;
            case 19:
                boolean booleanValue2 = ((Boolean) HandlerHook.getMessageObj(message.obj)).booleanValue();
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setPreviewFlag: ").append(booleanValue2)));
                // Forwards the flag from setPreviewFlag; unboxing a null would throw here.
                this.videoLiveManager.C0(booleanValue2);
                break;
            case 20:
                String str8 = (String) HandlerHook.getMessageObj(message.obj);
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setProjectKey: ").append(str8)));
                this.videoLiveManager.LJIILLIIL.LLJILLL = str8;
                break;
            case 21:
                LivePlayParams livePlayParams = (LivePlayParams) HandlerHook.getMessageObj(message.obj);
                // Joins the two keys with a dash; for example "a" and "b" give "a-b". Option 131
                // below is 3 when useFlag is set and -1 otherwise.
                this.videoLiveManager.LIZ(63, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(livePlayParams.primaryKey).append("-").append(livePlayParams.secondaryKey)));
                this.videoLiveManager.LIZ(141, livePlayParams.subtag);
                this.videoLiveManager.LIZ(64, livePlayParams.enterMethod);
                if (livePlayParams.useFlag) {
                    this.videoLiveManager.LJII(131, 3);
                } else {
                    this.videoLiveManager.LJII(131, -1);
                }
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(livePlayParams.primaryKey).append(", ").append(livePlayParams.secondaryKey).append(", ").append(livePlayParams.subtag).append(", ").append(livePlayParams.enterMethod).append(", ").append(livePlayParams.useFlag)));
                break;
            case 22:
                String str9 = (String) HandlerHook.getMessageObj(message.obj);
                // An empty string is skipped, so option 86 keeps any earlier value.
                if (!StringUtils7.isEmpty(str9)) {
                    this.videoLiveManager.LIZ(86, str9);
                    break;
                }
                break;
            case 23:
                boolean booleanValue3 = ((Boolean) HandlerHook.getMessageObj(message.obj)).booleanValue();
                // The boolean becomes 1 or 0 and is written to both options 76 and 88.
                intValue = booleanValue3 ? 1 : 0;
                this.videoLiveManager.LJII(76, intValue);
                this.videoLiveManager.LJII(88, intValue);
                break;
            case 24:
                boolean booleanValue4 = ((Boolean) HandlerHook.getMessageObj(message.obj)).booleanValue();
                intValue = booleanValue4 ? 1 : 0;
                // Unlike most cases, this one checks for a missing manager before writing option
                // 56.
                if (this.videoLiveManager != null) {
                    this.videoLiveManager.LJII(56, intValue);
                    break;
                }
                break;
            case 25:
                ArrayList messageObj6 = (ArrayList) HandlerHook.getMessageObj(message.obj);
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preloadResource: ").append(messageObj6.size())));
                if (this.videoLiveManager != null && !ListUtils6.isEmpty(messageObj6)) {
                }
                break;
            case 26:
                PrepareParams messageObj7 = (PrepareParams) HandlerHook.getMessageObj(message.obj);
                // Code 26 is the only prepare path that can carry a size consumer, and it reads
                // that consumer from extraInfo.
                String str10 = messageObj7.url;
                String str11 = messageObj7.extra;
                String str12 = messageObj7.bizSessionId;
                String str13 = messageObj7.uniqueId;
                Consumer2<Pair<Integer, Integer>> consumer2 = messageObj7.extraInfo;
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prepare: VideoLiveManager:").append(this.videoLiveManager)));
                if (!StringUtils7.isEmpty(str11)) {
                    this.videoLiveManager.LIZ(43, str11);
                }
                if (LiveNetAdaptiveEnableSetting.INSTANCE.getValue()) {
                    this.videoLiveManager.LJII(18, 0);
                    this.videoLiveManager.LJIIIZ(LiveNetAdaptiveHurrySpeedSetting.INSTANCE.getValue(), 19);
                    this.videoLiveManager.LJII(17, LiveNetAdaptiveHurryTimeSetting.INSTANCE.getValue());
                    this.videoLiveManager.LJIIIZ(LiveNetAdaptiveSlowSpeedSetting.INSTANCE.getValue(), 20);
                    this.videoLiveManager.LJII(21, LiveNetAdaptiveSlowTimeSetting.INSTANCE.getValue());
                }
                if (LiveHardwareDecodeH264EnableSetting.INSTANCE.getValue() == 1) {
                    this.videoLiveManager.LJII(35, 1);
                    this.videoLiveManager.LJII(33, 1);
                    this.videoLiveManager.LJII(34, 0);
                }
                if (LiveHardwareDecodeBytevc1EnableSetting.INSTANCE.getValue() == 1) {
                    this.videoLiveManager.LJII(36, 1);
                }
                this.videoLiveManager.LIZ(72, ClockUtil.currentTimestamp());
                this.videoLiveManager.LJII(9, 2);
                // Option 155 is set only when the flag is true; a false flag leaves any earlier
                // value.
                if (messageObj7.withFlag) {
                    this.videoLiveManager.LJII(155, 1);
                }
                // Session id, unique id, url and size callback are applied in that order; see
                // prepareWithHeadersInternal.
                prepareWithHeadersInternal(str10, str12, consumer2, str13);
                break;
            case 27:
                int intValue2 = ((Integer) HandlerHook.getMessageObj(message.obj)).intValue();
                if (this.videoLiveManager != null) {
                    this.videoLiveManager.v0(intValue2);
                    break;
                }
                break;
            case 28:
                logInfo("TTLivePlayer2", "cancel: ");
                break;
            case 29:
                // The SurfaceTexture is applied through runWithTimeout, using the player-thread
                // timeout setting. On timeout the player thread records the block status and moves
                // on to the next message while the work keeps running.
                SurfaceTexture surfaceTexture2 = (SurfaceTexture) HandlerHook.getMessageObj(message.obj);
                String str14 = "null";
                if (surfaceTexture2 != null) {
                    str14 = String.valueOf(surfaceTexture2.hashCode());
                }
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("_setSurfaceTexture: surfaceTexture = ").append(str14)));
                SurfaceTextureFunction surfaceTextureFunction = new SurfaceTextureFunction(this, surfaceTexture2, 0);
                runWithTimeout(29, LivePlayerThreadTimeOutSetting.INSTANCE.getValue(), surfaceTextureFunction);
                break;
            case 30:
                // Same tuning as code 26, but with no withFlag option and no size consumer.
                PrepareParams messageObj8 = (PrepareParams) HandlerHook.getMessageObj(message.obj);
                String str15 = messageObj8.url;
                String str16 = messageObj8.extra;
                String str17 = messageObj8.bizSessionId;
                String str18 = messageObj8.uniqueId;
                logInfo("TTLivePlayer2", "prepare: ");
                if (!StringUtils7.isEmpty(str16)) {
                    this.videoLiveManager.LIZ(43, str16);
                }
                if (LiveNetAdaptiveEnableSetting.INSTANCE.getValue()) {
                    this.videoLiveManager.LJII(18, 0);
                    this.videoLiveManager.LJIIIZ(LiveNetAdaptiveHurrySpeedSetting.INSTANCE.getValue(), 19);
                    this.videoLiveManager.LJII(17, LiveNetAdaptiveHurryTimeSetting.INSTANCE.getValue());
                    this.videoLiveManager.LJIIIZ(LiveNetAdaptiveSlowSpeedSetting.INSTANCE.getValue(), 20);
                    this.videoLiveManager.LJII(21, LiveNetAdaptiveSlowTimeSetting.INSTANCE.getValue());
                }
                if (LiveHardwareDecodeH264EnableSetting.INSTANCE.getValue() == 1) {
                    this.videoLiveManager.LJII(35, 1);
                    this.videoLiveManager.LJII(33, 1);
                    this.videoLiveManager.LJII(34, 0);
                }
                if (LiveHardwareDecodeBytevc1EnableSetting.INSTANCE.getValue() == 1) {
                    this.videoLiveManager.LJII(36, 1);
                }
                this.videoLiveManager.LIZ(72, ClockUtil.currentTimestamp());
                this.videoLiveManager.LJII(9, 2);
                prepareWithHeadersInternal(str15, str17, null, str18);
                break;
            case 31:
                Object extraSurface = HandlerHook.getMessageObj(message.obj);
                if (this.videoLiveManager != null) {
                    StickerGiftLivePlayerExtraBuffer extraBuffer = StickerGiftLivePlayerExtraBuffer.INSTANCE;
                    // Dynamic mode takes precedence: it opens texture render before adding the
                    // surface. Static mode only adds the surface, and with neither mode on nothing
                    // is added.
                    if (extraBuffer.isDynamicEnable()) {
                        Logger26.log("GiftCustomerCamera", "dynamic open texture render, add surface");
                        this.videoLiveManager.LLLLIL();
                        this.videoLiveManager.LLJLL(extraSurface);
                        break;
                    }
                    if (extraBuffer.isStaticEnable()) {
                        Logger26.log("GiftCustomerCamera", "static open texture render, add surface");
                        this.videoLiveManager.LLJLL(extraSurface);
                    }
                    break;
                }
                Logger26.log("GiftCustomerCamera", "TTLivePlayer2 mLivePlayer = null");
                break;
            case 32:
                Object resetSurface = HandlerHook.getMessageObj(message.obj);
                VideoLiveManager videoLiveManager7 = this.videoLiveManager;
                if (videoLiveManager7 != null) {
                    // The extra surface is removed first. Texture render is stopped afterwards
                    // only when dynamic release is enabled.
                    videoLiveManager7.q0(resetSurface);
                    Logger26.log("GiftCustomerCamera", "_resetExtraSurface");
                    if (StickerGiftLivePlayerExtraBuffer.INSTANCE.isDynamicRelease()) {
                        this.videoLiveManager.S0();
                        Logger26.log("GiftCustomerCamera", "stopUseTextureRenderForLive");
                    }
                    break;
                }
                Logger26.log("GiftCustomerCamera", "mLivePlayer = null when _resetExtraSurface");
                break;
            case 33:
                String str19 = (String) HandlerHook.getMessageObj(message.obj);
                logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("_setCreateEnterMethod: ").append(str19)));
                this.videoLiveManager.LIZ(200, str19);
                break;
            case 34:
                try {
                    String str20;
                    // Only a String is passed on; any other object becomes null. Failures are
                    // caught and logged so they do not propagate out of handleMessage into the
                    // Looper.
                    if (HandlerHook.getMessageObj(message.obj) != null && HandlerHook.getMessageObj(message.obj) instanceof String) {
                        str20 = (String) HandlerHook.getMessageObj(message.obj);
                    } else {
                        str20 = null;
                    }
                    this.videoLiveManager.LIZ(141, str20);
                    logInfo("TTLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("_updateEnterMethodSubtag, ").append(str20)));
                    break;
                } catch (Throwable th) {
                    Logger26.error("PlayerTestLog", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("set_enter_method_subtag ").append(th)));
                    break;
                }
            case 35:
                SurfaceControlParams surfaceControlParams = (SurfaceControlParams) HandlerHook.getMessageObj(message.obj);
                // Forwards the SurfaceControl and its size taken from the params object.
                this.videoLiveManager.G0(surfaceControlParams.surfaceControl, surfaceControlParams.width, surfaceControlParams.height);
                break;
            case 36:
                logInfo("TTLivePlayer2", "resume: ");
                // Resume reuses play, the same call playWithParams ends with.
                this.videoLiveManager.play();
                break;
            default:
                break;
        }
        return true;
    }

    public final void prepareWithHeadersInternal(String str, String str2, Consumer2<Pair<Integer, Integer>> consumer2, String str3) {
        // The session id is applied before the unique id and the url. With the session-id switch
        // off, setBizSessionId leaves the manager's id untouched.
        setBizSessionId(str2);
        this.videoLiveManager.z0(str3);
        this.videoLiveManager.d0(str);
        // The consumer gets the manager's width and height as read right after d0 returns. These
        // may still be the values from before this url if the size is not yet known.
        if (consumer2 != null) {
            try {
                // Any exception from the consumer is swallowed so the message handler goes on to
                // its next message.
                consumer2.accept(new Pair<>(Integer.valueOf(this.videoLiveManager.getVideoWidth()), Integer.valueOf(this.videoLiveManager.getVideoHeight())));
            } catch (Exception unused) {
            }
        }
    }

    public final void playWithParams(TraceHelper traceHelper) {
        // Receives null when the session-id switch is off, and passes that null to the full-link
        // manager and the session as well.
        String bizSessionId = setBizSessionId(traceHelper.bizSessionId);
        LivePlayFullLinkManager.setSessionId(bizSessionId);
        // The start event is tracked with the current roomId, which may still be 0 if it was never
        // set.
        EventTracker8.trackEvent(this.roomId, "live_sdk_player_start");
        PlayerSession4 playerSession4 = this.cutSameHelper;
        if (playerSession4 != null) {
            playerSession4.bizSessionId = bizSessionId;
        }
        // Options are applied before play is called, so the manager starts with them in place.
        if (traceHelper.withFlag) {
            this.videoLiveManager.LJII(155, 1);
        }
        if (!TextUtils.isEmpty(traceHelper.uniqueId)) {
            this.videoLiveManager.z0(traceHelper.uniqueId);
        }
        this.videoLiveManager.play();
    }

    public final void prepareWaterMark(TraceHelper traceHelper) {
        // Option 156 is set to 73 on every prepare that reaches this method, whatever the room.
        this.videoLiveManager.LJII(156, 73);
        long j = this.roomId;
        // A roomId of 0 skips option 157. Any other value is sent as a decimal string; for example
        // 7 becomes "7".
        if (j != 0) {
            this.videoLiveManager.LIZ(157, String.valueOf(j));
            logInfo("waterMark", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("_prepareAsync, roomId: ").append(this.roomId)));
        }
        Long l = traceHelper.isPrivate;
        if (l != null) {
            // intValue keeps only the low 32 bits of the Long; for example 1L becomes 1. A null
            // value leaves option 158 untouched.
            this.videoLiveManager.LJII(158, l.intValue());
            logInfo("waterMark", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("_prepareAsync, isPrivate: ").append(l)));
        }
    }

    // Messages are dropped once the player thread has quit or been interrupted.
    public final void sendMessage(Message message) {
        // Interrupting the thread in releasePlayerThread makes this check fail at once, even while
        // the thread is still finishing its current message.
        if (this.playerThread != null && this.playerThread.isAlive() && !this.playerThread.isInterrupted()) {
            if (this.messageHandler == null) {
                this.messageHandler = new BPEAHandler(this.playerThread.getLooper(), this);
            }
            // A zero delay keeps these messages first-in first-out with the other zero-delay
            // messages, so commands run in the order they were sent.
            MessageCenter2.sendMessage(this.messageHandler, message, 0L);
        }
    }

    /**
     * Gives the thread back in one of two ways. With thread reuse on and a pooled holder, the
     * pooled thread is kept alive for the next player, and only a thread this instance started
     * itself is quit. Otherwise the thread is quit. In both cases the timeout executor is shut down. Once the
     * thread is dead, sendMessage drops every later call.
     */
    public final void releasePlayerThread() {
        if (LivePlayThreadReuseOptSetting.INSTANCE.enableReuseOpt() && this.threadHolder != null) {
            // Quits only a thread other than the pooled one. When playerThread is the holder's
            // thread, it stays alive for the pool.
            if (!(this.threadHolder.thread == this.playerThread || this.playerThread == null)) {
                this.playerThread.quit();
                this.playerThread.interrupt();
            }
            // The pool is released on the main thread. When called from handleMessage this runs on
            // the player thread, so unless that thread is the main thread the release is posted to
            // runHandler.
            if (MainThreadPoster6.isMainThread()) {
                ThreadHolderPool.INSTANCE.release(this.threadHolder);
                this.threadHolder = null;
            } else {
                MessageCenter2.run(this.runHandler, new ReleaseRunnable(this, 101));
            }
            // shutdown lets tasks already submitted finish and rejects new ones. asyncSetSurface
            // and runWithTimeout then take their fallback paths because they check isShutdown.
            if (LiveEnablePlayerSetTimeoutSetting.INSTANCE.getValue() && this.executorService != null && !this.executorService.isShutdown()) {
                this.executorService.shutdown();
            }
        } else {
            if (this.playerThread != null) {
                // quit discards messages still queued, and interrupt marks the thread so
                // sendMessage rejects any new message at once.
                this.playerThread.quit();
                this.playerThread.interrupt();
            }
            if (LiveEnablePlayerSetTimeoutSetting.INSTANCE.getValue() && this.executorService != null && !this.executorService.isShutdown()) {
                this.executorService.shutdown();
            }
        }
    }
}
