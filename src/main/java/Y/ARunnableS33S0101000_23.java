/*
 * Packs an int, an object and a case code into one Runnable, so that sixteen unrelated deferred
 * tasks can share a single class. $t picks the branch, i1 supplies the integer argument, and l0 is
 * the object that the branch casts and acts on. Most branches wrap their work in a TraceSection
 * begin/end pair with a fixed label. Several also run it in a try that rethrows only exceptions
 * ExceptionFilter does not deem ignorable. Branches 0 to 12, 14 and 15 forward the int to a
 * player, engine, handler, preloader, progress provider or audio-focus controller, while branch 13
 * reads i1 as a bit mask that switches on frame and main-looper monitoring.
 */
package Y;

import X.LooperMonitorTask;
import X.LoggingPrinter;
import X.ReflectUtils2;
import X.StringBuilderUtils;
import X.TraceSection;
import X.ExceptionFilter;
import X.ViewUtils5;
import X.AppLifecycleHub;
import X.PlayerEngine;
import X.TTPlayerWrapper;
import X.PlayerCore3;
import X.AsyncVideoEngine;
import X.AsyncProgressProvider;
import X.ActivityWhitelist;
import X.VideoAudioFocusController;
import X.CallbackQueueHook;
import X.LifecycleCallbacks;
import X.CallbackQueueAccessor;
import X.DrawListener;
import X.VsyncFrameCallback;
import X.Logger26;
import X.ActivityTracker;
import X.ViewTreeObserverRegistry;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Printer;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.live.render.engine.alphaplayer.player.TTMultiplePlayerImplV2;
import com.ss.android.ugc.aweme.live.alphaplayer.player.AbsPlayer;
import com.ss.android.ugc.aweme.utils.PreloadVideoUtil;
import com.ss.videoarch.strategy.LiveStrategyManager;

import java.util.List;

public class ARunnableS33S0101000_23 implements Runnable {
    /**
     * Fixed at construction and chooses which case of run executes; any value outside 0 to 15
     * makes run return without doing anything.
     */
    public final int $t;
    /**
     * Integer argument for the chosen case, such as a decoder index, message code, position or
     * delay; in case 13 it is a bit mask of features.
     */
    public int i1;
    /**
     * Target object that each case casts to the type it expects; a mismatched type for the chosen
     * $t fails with ClassCastException inside run, which in the wrapped cases still passes through
     * ExceptionFilter.
     */
    public Object l0;

    /**
     * Arguments arrive as integer, then object, then case code, so the last parameter becomes $t
     * rather than i1.
     */
    public ARunnableS33S0101000_23(int i, Object obj, int i2) {
        this.$t = i2;
        this.i1 = i;
        this.l0 = obj;
    }

    // Runs the lambda body selected by $t; ignorable exceptions are swallowed.
    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                TraceSection.begin("TTMultiplePlayerImplV2@1a58.prepareDecoder$1");
                try {
                    AbsPlayer player = (TTMultiplePlayerImplV2) this.l0;
                    // The prepared callback for the current decoder fires before the next decoder
                    // is requested, so a failure here stops the chain; with i1 = 0 this logs
                    // decoder 0 and then calls prepareDecoder for decoder 1.
                    player.preparedListener.onPrepared(player);
                    Logger26.info("TTMultiplePlayerImplV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prepareDecoder, Decoder ").append(this.i1).append(", call onPrepared end")));
                    ((TTMultiplePlayerImplV2) this.l0).prepareDecoder(this.i1 + 1, "immediately");
                } catch (Throwable e) {
                    // Rethrown exceptions leave through the try, so the TraceSection.end below it
                    // is not reached in that case.
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceSection.end("TTMultiplePlayerImplV2@1a58.prepareDecoder$1");
                return;
            case 1:
                TraceSection.begin("AnchorBusinessApiImpl@f0d7.preloadVideoIfHitRules$1$task$1");
                try {
                    // l0 must be a List; it is passed unchanged, together with i1, to the static
                    // preloader.
                    PreloadVideoUtil.preloadVideos(this.i1, (List) this.l0);
                } catch (Throwable e2) {
                    if (!ExceptionFilter.isIgnorable(e2)) {
                        throw e2;
                    }
                }
                TraceSection.end("AnchorBusinessApiImpl@f0d7.preloadVideoIfHitRules$1$task$1");
                return;
            case 2:
                TraceSection.begin("LiveStrategyManager@f177.sendEmptyMsg$2");
                try {
                    ((LiveStrategyManager) this.l0).mHandler.removeMessages(this.i1);
                    // Pending messages with the same code were removed just before this send, so
                    // repeated runs replace the queued message rather than adding copies.
                    ViewUtils5.sendEmptyMessage(((LiveStrategyManager) this.l0).mHandler, this.i1);
                } catch (Throwable e3) {
                    if (!ExceptionFilter.isIgnorable(e3)) {
                        throw e3;
                    }
                }
                TraceSection.end("LiveStrategyManager@f177.sendEmptyMsg$2");
                return;
            case 3:
                PlayerCore3 exceptionEngine = (AsyncVideoEngine) this.l0;
                int status = this.i1;
                TraceSection.begin("TTVideoEngineAsyncImpl@8424.notifyVideoStatusException$1L");
                // Cases 3 to 12 have no ExceptionFilter guard, so any exception from the listener
                // or engine call propagates out of run and the matching end call is skipped.
                exceptionEngine.listener.onVideoStatusException(status);
                TraceSection.end("TTVideoEngineAsyncImpl@8424.notifyVideoStatusException$1L");
                return;
            case 4:
                PlayerCore3 streamEngine = (AsyncVideoEngine) this.l0;
                int streamType = this.i1;
                TraceSection.begin("TTVideoEngineAsyncImpl@8424.notifyStreamChanged$1L");
                // Stream and buffering callbacks receive the wrapped engine field alongside the
                // integer, while the status and buffer-end callbacks receive only the integer.
                streamEngine.listener.onStreamChanged(streamEngine.engine, streamType);
                TraceSection.end("TTVideoEngineAsyncImpl@8424.notifyStreamChanged$1L");
                return;
            case 5:
                PlayerCore3 bufferingEngine = (AsyncVideoEngine) this.l0;
                int percent = this.i1;
                TraceSection.begin("TTVideoEngineAsyncImpl@8424.notifyBufferingUpdate$1L");
                bufferingEngine.listener.onBufferingUpdate(bufferingEngine.engine, percent);
                TraceSection.end("TTVideoEngineAsyncImpl@8424.notifyBufferingUpdate$1L");
                return;
            case 6:
                PlayerCore3 bufferEndEngine = (AsyncVideoEngine) this.l0;
                int bufferCode = this.i1;
                TraceSection.begin("TTVideoEngineAsyncImpl@8424.notifyBufferEnd$1L");
                bufferEndEngine.listener.onBufferEnd(bufferCode);
                TraceSection.end("TTVideoEngineAsyncImpl@8424.notifyBufferEnd$1L");
                return;
            case 7:
                PlayerCore3 seekEngine = (AsyncVideoEngine) this.l0;
                int position = this.i1;
                TraceSection.begin("TTVideoEngineAsyncImpl@8424.seekTo$1L");
                // Seeks to position i1, with the second argument always false from this path.
                seekEngine.seekTo(position, false);
                TraceSection.end("TTVideoEngineAsyncImpl@8424.seekTo$1L");
                return;
            case 8:
                PlayerCore3 renderEngine = (PlayerCore3) this.l0;
                int delay = this.i1;
                TraceSection.begin("TTVideoEngineImplV2@94da._renderStart$1L");
                PlayerEngine playerEngine = renderEngine.playerEngine;
                // Nothing is scheduled while the engine has no player.
                if (playerEngine != null) {
                    long longOption = ((TTPlayerWrapper) playerEngine).getLongOption(63, 0L);
                    int limitMode = renderEngine.bufferLimit;
                    // Posts the runnable only for a positive delay, and only when bufferLimit is
                    // 1, or is 0 and option 63 reads negative. For example, bufferLimit 0, option
                    // value -1 and delay 300 posts after 300 ms, while bufferLimit 0 with option
                    // value 0 posts nothing.
                    if ((limitMode == 1 || (limitMode == 0 && longOption < 0L)) && delay > 0) {
                        ViewUtils5.postDelayed((long) delay, renderEngine.bpeaHandler, renderEngine.bpeaRunnable);
                    }
                }
                TraceSection.end("TTVideoEngineImplV2@94da._renderStart$1L");
                return;
            case 9:
                PlayerCore3 stopEngine = (PlayerCore3) this.l0;
                int stopReason = this.i1;
                TraceSection.begin("TTVideoEngineImplV2@94da._stop$1L");
                stopEngine.eventLogger.stop(stopReason);
                TraceSection.end("TTVideoEngineImplV2@94da._stop$1L");
                return;
            case 10:
                PlayerCore3 playbackEngine = (PlayerCore3) this.l0;
                TraceSection.begin("TTVideoEngineImplV2@94da._doGetCurrentPlaybackTime$1L");
                playbackEngine.cdnProvider.notifyPlaybackTime(this.i1);
                TraceSection.end("TTVideoEngineImplV2@94da._doGetCurrentPlaybackTime$1L");
                return;
            case 11:
                // No trace section is opened here; the static helper receives the engine and i1.
                AsyncVideoEngine.notifyLoadStateChangedTraced((AsyncVideoEngine) this.l0, this.i1);
                return;
            case 12:
                PlayerCore3 positionEngine = (AsyncVideoEngine) this.l0;
                int playbackPosition = this.i1;
                TraceSection.begin("TTVideoEngineAsyncImpl@8424.notifyCurrentPlaybackPosition$1L");
                positionEngine.listener.onEvent(positionEngine.engine, playbackPosition);
                TraceSection.end("TTVideoEngineAsyncImpl@8424.notifyCurrentPlaybackPosition$1L");
                return;
            case 13:
                TraceSection.begin("FpsDebugMonitor@fa24.init$1");
                try {
                    int flags = this.i1;
                    // Each bit is tested independently: 8 hooks main-looper logging, 4 starts a
                    // frame callback, 2 hooks the Choreographer queues and 1 sets up draw
                    // listeners. Flags 5, for instance, runs only the frame-callback and draw
                    // parts.
                    if ((flags & 8) > 0) {
                        Looper mainLooper = Looper.getMainLooper();
                        Printer printer = null;
                        String str = null;
                        try {
                            // Any reflection failure is swallowed and leaves printer null, so the
                            // wrapper below is then built around null.
                            printer = (Printer) ReflectUtils2.getField(mainLooper, "mLogging");
                        } catch (Exception ignored) {
                        }
                        if (printer != null) {
                            str = printer.getClass().getName();
                        }
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("start name:").append("main").append(" origin:").append(str));
                        Printer printer2 = printer;
                        // Wraps the main looper's original printer to monitor message dispatch
                        LoggingPrinter loggingPrinter = new LoggingPrinter(printer2);
                        // The wrapper replaces the main looper's message logging, then a
                        // LooperMonitorTask holding that wrapper is posted to the main looper
                        // 60,000 ms later.
                        ViewUtils5.setMessageLogging(mainLooper, loggingPrinter);
                        LooperMonitorTask runnable = new LooperMonitorTask(loggingPrinter, mainLooper);
                        ViewUtils5.postDelayed(60000L, new BPEAHandler(mainLooper), runnable);
                    }
                    if ((flags & 4) > 0) {
                        VsyncFrameCallback vsyncFrameCallback = new VsyncFrameCallback(-1);
                        vsyncFrameCallback.running = true;
                        ViewUtils5.getChoreographer().postFrameCallback(vsyncFrameCallback);
                    }
                    if ((flags & 2) > 0) {
                        // Reaches into the Choreographer's callback queues through reflection
                        try {
                            // Failures anywhere in this block are swallowed without logging, so
                            // lock and callbackQueues can stay assigned even when later method
                            // lookups fail.
                            CallbackQueueAccessor.lock = ReflectUtils2.getField(ViewUtils5.getChoreographer(), "mLock");
                            Object[] callbackQueues = (Object[]) ReflectUtils2.getField(ViewUtils5.getChoreographer(), "mCallbackQueues");
                            CallbackQueueAccessor.callbackQueues = callbackQueues;
                            // Only the first callback queue is inspected, and its class supplies
                            // both method handles; if that slot is null, nothing is installed and
                            // no lifecycle listener is added.
                            Object obj = callbackQueues[0];
                            CallbackQueueAccessor.firstCallback = obj;
                            if (obj != null) {
                                Class queueClass = obj.getClass();
                                Class longType = Long.TYPE;
                                // addCallbackLocked is looked up with a long and two Object
                                // parameters, and removeCallbacksLocked with two Object
                                // parameters; a signature mismatch throws and ends the block.
                                CallbackQueueAccessor.addCallbackMethod = ReflectUtils2.getDeclaredMethod(queueClass, "addCallbackLocked", new Class[]{longType, Object.class, Object.class});
                                CallbackQueueAccessor.removeCallbacksMethod = ReflectUtils2.getDeclaredMethod(CallbackQueueAccessor.firstCallback.getClass(), "removeCallbacksLocked", new Class[]{Object.class, Object.class});
                                CallbackQueueAccessor.install();
                                AppLifecycleHub.instance.addListener(new CallbackQueueHook());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // With bit 1 set, l0 must be the Application, because after the optional
                    // draw-listener setup it is cast through Context to Application to register
                    // lifecycle callbacks, even when no activity is current.
                    if ((flags & 1) > 0) {
                        // Draw listeners are attached only when an activity is current and its
                        // simple class name is in ActivityWhitelist.names.
                        Activity currentActivity = ActivityTracker.getCurrentActivity();
                        if (currentActivity != null) {
                            String simpleName = currentActivity.getClass().getSimpleName();
                            if (ActivityWhitelist.names.contains(simpleName)) {
                                // Two listeners go on the same decor-view observer: one set
                                // through ViewUtils5.setOnDrawListener with true, and one added
                                // directly with false and also recorded in
                                // ViewTreeObserverRegistry.
                                ViewTreeObserver viewTreeObserver = currentActivity.getWindow().getDecorView().getViewTreeObserver();
                                ViewUtils5.setOnDrawListener(viewTreeObserver, new DrawListener(true));
                                DrawListener drawListener = new DrawListener(false);
                                viewTreeObserver.addOnDrawListener(drawListener);
                                ViewTreeObserverRegistry.registerObserver(viewTreeObserver, drawListener, ViewTreeObserver.OnDrawListener.class);
                            }
                        }
                        ((Application) ((Context) this.l0)).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
                    }
                } catch (Throwable e4) {
                    if (!ExceptionFilter.isIgnorable(e4)) {
                        throw e4;
                    }
                }
                TraceSection.end("FpsDebugMonitor@fa24.init$1");
                return;
            case 14:
                // Delegated to a static helper with the provider and i1; no trace section is
                // opened here.
                AsyncProgressProvider.startSamplePlayProgressAt((AsyncProgressProvider) this.l0, this.i1);
                return;
            case 15:
                TraceSection.begin("VideoAudioFocusController@c22c.onAudioFocusChange$1");
                // i1 goes to handleAudioFocusChange under the same ignorable-exception guard as
                // the other wrapped cases.
                try {
                    ((VideoAudioFocusController) this.l0).handleAudioFocusChange(this.i1);
                } catch (Throwable e5) {
                    if (!ExceptionFilter.isIgnorable(e5)) {
                        throw e5;
                    }
                }
                TraceSection.end("VideoAudioFocusController@c22c.onAudioFocusChange$1");
                return;
            // Unknown case codes do nothing.
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the case code, so a task built with $t 13 prints as 13_ followed by Object's
        // default class-and-hash text.
        return this.$t + "_" + super.toString();
    }
}
