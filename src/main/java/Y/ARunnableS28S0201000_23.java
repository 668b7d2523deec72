/*
 * Packs one of ten deferred tasks into a Runnable whose switching_field picks the branch run()
 * takes. Target, value and extra carry the receiver, an int argument and a second object, and each
 * branch casts them to its own types. Branches 0–4 drive video-engine and live-player work:
 * applying a trait object, a bitrate notification and three ways of setting a surface. Branch 5
 * emits a Lynx intersection event, branch 6 reports a drawn frame, and branches 7–9 ask the
 * preload manager to preload a sub-list. Every branch except 0 wraps its work in
 * TraceLogger.begin/end, and branch 8 re-posts its work as a new instance with selector 9.
 */
package Y;

import app.lynx.LynxEventHost;
import app.ui.AsyncVideoEngine;
import app.ui.BaseParams4;
import app.ui.EventEmitter4;
import app.ui.ExceptionFilter;
import app.ui.FrameDrawState;
import app.ui.FrameListener;
import app.ui.LivePlayerImpl;
import app.ui.LivePlayerImpl2;
import app.ui.PlayerCore3;
import app.ui.PlayerThreadBlockStatus;
import app.ui.ProxyHolder;
import app.ui.Resolution2;
import app.ui.StreamInfo;
import app.ui.TraceLogger;

import android.os.Process;
import android.view.Surface;

import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveEnablePlayerSetTimeoutSetting;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;
import com.ss.ttm.player.TraitObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ARunnableS28S0201000_23 implements Runnable {
    // selects the task performed by run()
    public final int switching_field;
    /**
     * Receiver of the task, cast to the engine, player, map or preload manager that the chosen
     * branch expects.
     */
    public Object target;
    /**
     * Int argument whose meaning depends on the branch: the value for the trait object, a stream
     * type, a timeout in milliseconds, an event or frame argument, or a preload limit.
     */
    public int value;
    /**
     * Second object, such as a trait object, resolution, surface, holder, frame state or list,
     * cast by the chosen branch.
     */
    public Object extra;

    /**
     * Fixes value at 1 and keeps the stream info as extra.
     */
    public ARunnableS28S0201000_23(AsyncVideoEngine asyncVideoEngine, StreamInfo streamInfo, int i) {
        this.switching_field = i;
        this.target = asyncVideoEngine;
        this.value = 1;
        this.extra = streamInfo;
    }

    /**
     * Passes Integer.MAX_VALUE as the limit that the preload branches hand to preloadSubList.
     */
    public ARunnableS28S0201000_23(VideoPreloadManagerAsync videoPreloadManagerAsync, List list, int i) {
        this.switching_field = i;
        this.target = videoPreloadManagerAsync;
        this.extra = list;
        this.value = Integer.MAX_VALUE;
    }

    public ARunnableS28S0201000_23(Object target, Object extra, int value, int i) {
        this.switching_field = i;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }

    /**
     * Forwards value together with the trait object to the engine's static applyTraitObject.
     */
    private void runApplyTraitObject(AsyncVideoEngine asyncVideoEngine, TraitObject traitObject) {
        AsyncVideoEngine.applyTraitObject(asyncVideoEngine, this.value, traitObject);
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        if (i == 0) {
            runApplyTraitObject((AsyncVideoEngine) this.target, (TraitObject) this.extra);
        } else if (i == 1) {
            PlayerCore3 playerCore3 = (AsyncVideoEngine) this.target;
            Resolution2 resolution2 = (Resolution2) this.extra;
            int streamType = this.value;
            TraceLogger.begin("TTVideoEngineAsyncImpl@8424.notifyVideoStreamBitrateChanged$1L");
            // The stream type comes from value and the resolution from extra.
            playerCore3.bitrateListener.notifyBitrateChanged(streamType, resolution2);
            TraceLogger.end("TTVideoEngineAsyncImpl@8424.notifyVideoStreamBitrateChanged$1L");
        } else if (i == 2) {
            LivePlayerImpl2 livePlayerImpl2 = (LivePlayerImpl2) this.target;
            Surface surface = (Surface) this.extra;
            int timeoutMs = this.value;
            TraceLogger.begin("TTLivePlayer3@b013.asyncSetSurface$1L");
            // In Android's priority range of -20 to 19, -20 is the most favoured value, so the
            // calling thread is raised for the surface switch, and the change stays on that thread
            // after this task ends.
            Process.setThreadPriority(-20);
            // Selector 1 builds the set-surface task for LivePlayerImpl2, while branch 3 uses
            // selector 0 for LivePlayerImpl.
            AObjectS76S0201000_23 setSurfaceTask = new AObjectS76S0201000_23(livePlayerImpl2, timeoutMs, surface, 1);
            ExecutorService executor;
            // The bounded wait is used only when the setting is on and the player's executor
            // exists and is not shut down; otherwise the task runs synchronously on this thread.
            if (LiveEnablePlayerSetTimeoutSetting.INSTANCE.getValue() && (executor = livePlayerImpl2.executor) != null
                    && !executor.isShutdown()) {
                try {
                    // Blocks this thread for at most timeoutMs: with value 500, get gives up after
                    // 500 ms and throws TimeoutException.
                    livePlayerImpl2.executor.submit(new ACallableS398S0100000_4(setSurfaceTask, 14)).get((long) timeoutMs, TimeUnit.MILLISECONDS);
                } catch (ExecutionException unused) {
                    // Each failure records block status code 6 with the exception's name, so the
                    // three cases stay distinguishable, and the branch continues to
                    // TraceLogger.end without rethrowing.
                    livePlayerImpl2.blockStatus = new PlayerThreadBlockStatus(6, "ExecutionException");
                } catch (InterruptedException unused2) {
                    livePlayerImpl2.blockStatus = new PlayerThreadBlockStatus(6, "InterruptedException");
                } catch (TimeoutException unused3) {
                    livePlayerImpl2.blockStatus = new PlayerThreadBlockStatus(6, "TimeoutException");
                }
            } else {
                setSurfaceTask.invoke();
            }
            TraceLogger.end("TTLivePlayer3@b013.asyncSetSurface$1L");
        } else if (i == 3) {
            LivePlayerImpl livePlayerImpl = (LivePlayerImpl) this.target;
            int timeoutMs = this.value;
            Surface surface2 = (Surface) this.extra;
            TraceLogger.begin("TTLivePlayer2@b012.asyncSetSurface$1L");
            Process.setThreadPriority(-20);
            // The timeout is handled by the player's runWithTimeout, called with code 5 and the
            // same timeoutMs.
            livePlayerImpl.runWithTimeout(5, timeoutMs, new AObjectS76S0201000_23(livePlayerImpl, timeoutMs, surface2, 0));
            TraceLogger.end("TTLivePlayer2@b012.asyncSetSurface$1L");
        } else if (i == 4) {
            LivePlayerImpl livePlayerImpl3 = (LivePlayerImpl) this.target;
            int timeoutMs = this.value;
            Surface surface3 = (Surface) this.extra;
            TraceLogger.begin("TTLivePlayer2@b012.asyncSetSurface$2L");
            // Sets the surface directly, with no priority change and no timeout wrapper.
            livePlayerImpl3.setSurfaceInternal(timeoutMs, surface3);
            TraceLogger.end("TTLivePlayer2@b012.asyncSetSurface$2L");
        } else if (i == 5) {
            TraceLogger.begin("LynxIntersectionObserverManager@1299.sendIntersectionObserverEvent$1");
            try {
                // Value becomes the event argument and the target map becomes the payload of the
                // "intersection" event.
                BaseParams4 baseParams = new BaseParams4(this.value, "intersection", (JavaOnlyMap) this.target);
                LynxEventHost lynxContext = ((ProxyHolder) this.extra).contextRef.get();
                // When the holder's context reference yields null, the event is dropped without
                // error.
                if (lynxContext != null) {
                    EventEmitter4 eventEmitter = lynxContext.eventEmitter;
                    if (eventEmitter != null) {
                        eventEmitter.emit(baseParams);
                    }
                }
            } catch (Throwable th) {
                // Throwables that ExceptionFilter accepts are swallowed; any other is rethrown.
                if (!ExceptionFilter.isHandled(th)) {
                    throw th;
                }
            }
            TraceLogger.end("LynxIntersectionObserverManager@1299.sendIntersectionObserverEvent$1");
        } else if (i == 6) {
            TraceLogger.begin("VideoController@4fa0.onFrameDraw$1");
            try {
                FrameDrawState frameDrawState = (FrameDrawState) this.extra;
                FrameListener frameListener = frameDrawState.frameListener;
                if (frameListener != null) {
                    // Frame width and height come from the shared frame state, and value and the
                    // target map are passed through; with no listener, nothing is reported.
                    frameListener.onFrameDraw(frameDrawState.frameWidth, frameDrawState.frameHeight, this.value, (Map) this.target);
                }
            } catch (Throwable th) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th;
                }
            }
            TraceLogger.end("VideoController@4fa0.onFrameDraw$1");
        } else if (i == 7) {
            VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) this.target;
            List list = (List) this.extra;
            int limit = this.value;
            TraceLogger.begin("VideoPreloadManagerAsync@f0ac.preloadSub$1L");
            // Preloads on the calling thread.
            videoPreloadManagerAsync.getPreloadManager().preloadSubList(limit, list);
            TraceLogger.end("VideoPreloadManagerAsync@f0ac.preloadSub$1L");
        } else if (i == 8) {
            VideoPreloadManagerAsync videoPreloadManagerAsync2 = (VideoPreloadManagerAsync) this.target;
            List list2 = (List) this.extra;
            int limit = this.value;
            TraceLogger.begin("VideoPreloadManagerAsync@f0ac.preloadSub$2L");
            // Runs no preload here; instead it posts an identical task with selector 9 to the
            // manager's handler, which repeats branch 7's call there.
            videoPreloadManagerAsync2.runOnHandler(new ARunnableS28S0201000_23(videoPreloadManagerAsync2, list2, limit, 9));
            TraceLogger.end("VideoPreloadManagerAsync@f0ac.preloadSub$2L");
        } else if (i == 9) {
            VideoPreloadManagerAsync videoPreloadManagerAsync3 = (VideoPreloadManagerAsync) this.target;
            List list3 = (List) this.extra;
            int limit = this.value;
            TraceLogger.begin("VideoPreloadManagerAsync@f0ac.preloadSub$2L$1L");
            videoPreloadManagerAsync3.getPreloadManager().preloadSubList(limit, list3);
            TraceLogger.end("VideoPreloadManagerAsync@f0ac.preloadSub$2L$1L");
        }
    }

    @Override
    public String toString() {
        // Prefixes the selector, so a branch-7 task prints as "7_" followed by Object's default
        // string, which tells branches apart in logs.
        return this.switching_field + "_" + super.toString();
    }
}
