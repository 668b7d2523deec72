/*
 * Defers one boolean-valued call: each instance carries a target object, a boolean and an index,
 * and run() switches on the index to one of 25 static handlers. Each handler casts the target to
 * the type it expects and passes the boolean to a video engine, render component, event logger,
 * preload manager or player proxy. The index decides the cast, so an index paired with a target of
 * another type throws ClassCastException when run. The handlers at indexes 15, 16, 18 and 20 build
 * a second instance with index 21, 22, 14 or 11 and give it to runOnHandler, so their setting
 * reaches the preload manager in a second hop. Most handlers wrap their work in a
 * TraceSection.begin/end pair, and several catch Throwable and rethrow it unless
 * ExceptionFilter.shouldSwallow accepts it.
 */
package Y;

import X.TraceSection;
import X.ExceptionFilter;
import X.EventLogger26;
import X.PlayerMessageHolder;
import X.BufferMonitor;
import X.RenderComponentItem;
import X.BasePlayer3;
import X.AsyncVideoEngine;
import X.SplashVideoController;
import X.AsyncSimPlayer;
import X.AsyncSimPlayer2;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;
import com.ss.texturerender.VideoSurface;
import com.ss.videoarch.strategy.utils.JniTask;

import org.json.JSONObject;

public class ARunnableS36S0110000_23 implements Runnable {
    /**
     * Selects the handler in run(); values 0 to 24 do work, and any other value makes run() return
     * without doing anything.
     */
    public final int index;
    /**
     * Typed Object because each handler casts it to its own type; it is not final, so a
     * reassignment before run() changes what the handler acts on.
     */
    public Object target;
    /**
     * The single argument every handler forwards, such as a looping, mute, foreground or data-free
     * setting, or the first argument of a log call.
     */
    public boolean flag;

    /**
     * Fixes flag to true, so a handler run from this instance always receives true; the
     * AsyncSimPlayer2 target matches the cast in the index-10 handler.
     */
    public ARunnableS36S0110000_23(AsyncSimPlayer2 target, int index) {
        this.index = index;
        this.target = target;
        this.flag = true;
    }

    /**
     * General form, also used by the post handlers to build their second-hop instances.
     */
    public ARunnableS36S0110000_23(Object target, boolean flag, int index) {
        this.index = index;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Both switch branches make the same assignments, so the index changes only what run() later
     * does; a JSONObject target matches the logging handlers 6 to 9, which cast it to JSONObject.
     * The argument order is (flag, target, index), not the (target, flag, index) order of the
     * general constructor.
     */
    public ARunnableS36S0110000_23(boolean flag, JSONObject target, int index) {
        this.index = index;
        switch (index) {
            case 6:
            case 8:
            case 9:
                this.target = target;
                this.flag = flag;
                break;
            default:
                this.target = target;
                this.flag = flag;
                break;
        }
    }

    public static final void playSplashVideo(ARunnableS36S0110000_23 runnable) {
        TraceSection.begin("BDASplashTTVideoSyncController@d9bc.play$1");
        // Two levels of handling: the inner catch drops any Exception from the engine calls, while
        // the outer one sees what escapes, such as a ClassCastException from the cast or an Error,
        // and rethrows it unless the filter swallows it. TraceSection.end runs only when nothing
        // is rethrown.
        try {
            SplashVideoController owner = (SplashVideoController) runnable.target;
            boolean looping = runnable.flag;
            try {
                // Looping is set before play() so the setting is already in force when playback
                // starts.
                owner.videoEngine.setLooping(looping);
                owner.videoEngine.play();
            } catch (Exception e) {
                // Playback failures are ignored.
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceSection.end("BDASplashTTVideoSyncController@d9bc.play$1");
    }

    public static final void applyMute(ARunnableS36S0110000_23 runnable) {
        // No trace section here; the traced static helper on AsyncVideoEngine takes the engine and
        // the flag directly, as does the looping handler below.
        AsyncVideoEngine.setIsMuteTraced((AsyncVideoEngine) runnable.target, runnable.flag);
    }

    public static final void applyLooping(ARunnableS36S0110000_23 runnable) {
        AsyncVideoEngine.setLoopingTraced((AsyncVideoEngine) runnable.target, runnable.flag);
    }

    public static final void notifySeekCompletion(ARunnableS36S0110000_23 runnable) {
        // The target is cast to AsyncVideoEngine but held as BasePlayer3, whose listener field
        // receives the flag as the seek result; there is no catch, so an exception from the
        // listener propagates and skips TraceSection.end.
        BasePlayer3 owner = (AsyncVideoEngine) runnable.target;
        boolean z = runnable.flag;
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.notifySeekCompletion$1L");
        owner.listener.onSeekComplete(z);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.notifySeekCompletion$1L");
    }

    public static final void startJniTask(ARunnableS36S0110000_23 runnable) {
        TraceSection.begin("JniTask@ca25.Start$1");
        // The flag goes to nativeStart; when the filter swallows a throwable, TraceSection.end
        // still runs.
        try {
            ((JniTask) runnable.target).nativeStart(runnable.flag);
        } catch (Throwable th2) {
            if (!ExceptionFilter.shouldSwallow(th2)) {
                throw th2;
            }
        }
        TraceSection.end("JniTask@ca25.Start$1");
    }

    public static final void onRenderStart(ARunnableS36S0110000_23 runnable) {
        BufferMonitor owner2 = (BufferMonitor) runnable.target;
        boolean z2 = runnable.flag;
        TraceSection.begin("TextureRenderComponentImpl@2cd8.onRenderStart$1L");
        // The component at position 1 of the item list gets the render-start callback with the
        // flag; a null entry is skipped.
        RenderComponentItem item = owner2.components.items.get(1);
        if (item != null) {
            item.onRenderStart(z2);
        }
        // takeSurface(true) may return null; a returned surface is released here.
        VideoSurface surface = owner2.takeSurface(true);
        if (surface != null) {
            surface.release();
        }
        // Both surface flags are cleared whether or not a surface was released.
        owner2.surfaceAttached = false;
        owner2.surfacePending = false;
        TraceSection.end("TextureRenderComponentImpl@2cd8.onRenderStart$1L");
    }

    public static final void logOneEvent(ARunnableS36S0110000_23 runnable) {
        TraceSection.begin("VideoEventOneEvent$AsyncGetLogDataRunnable@f9d5.run$1");
        // Handlers 6, 8 and 9 share this shape with the swallow filter, and handlers 6, 7 and 9
        // log under the event name "videoplayer_oneevent".
        try {
            EventLogger26.instance.addEventV2(runnable.flag, (JSONObject) runnable.target, "videoplayer_oneevent");
        } catch (Throwable th3) {
            if (!ExceptionFilter.shouldSwallow(th3)) {
                throw th3;
            }
        }
        TraceSection.end("VideoEventOneEvent$AsyncGetLogDataRunnable@f9d5.run$1");
    }

    public static final void logOneNoRender(ARunnableS36S0110000_23 runnable) {
        // Unlike the other logging handlers there is no try, so a throw from addEventV2 propagates
        // and TraceSection.end is not reached.
        boolean z3 = runnable.flag;
        JSONObject logData = (JSONObject) runnable.target;
        TraceSection.begin("VideoEventOneNoRender$AsyncGetLogDataRunnable@b13c.run$1L");
        EventLogger26.instance.addEventV2(z3, logData, "videoplayer_oneevent");
        TraceSection.end("VideoEventOneNoRender$AsyncGetLogDataRunnable@b13c.run$1L");
    }

    public static final void logOneOpera(ARunnableS36S0110000_23 runnable) {
        TraceSection.begin("VideoEventOneOpera$AsyncGetLogDataRunnable@7394.run$1");
        try {
            // The only logging handler that uses the event name "videoplayer_oneopera".
            EventLogger26.instance.addEventV2(runnable.flag, (JSONObject) runnable.target, "videoplayer_oneopera");
        } catch (Throwable th4) {
            if (!ExceptionFilter.shouldSwallow(th4)) {
                throw th4;
            }
        }
        TraceSection.end("VideoEventOneOpera$AsyncGetLogDataRunnable@7394.run$1");
    }

    public static final void logOneOutSync(ARunnableS36S0110000_23 runnable) {
        TraceSection.begin("VideoEventOneOutSync$AsyncGetLogDataRunnable@6d48.run$1");
        try {
            EventLogger26.instance.addEventV2(runnable.flag, (JSONObject) runnable.target, "videoplayer_oneevent");
        } catch (Throwable th5) {
            if (!ExceptionFilter.shouldSwallow(th5)) {
                throw th5;
            }
        }
        TraceSection.end("VideoEventOneOutSync$AsyncGetLogDataRunnable@6d48.run$1");
    }

    public static final void setEnableTextureRender(ARunnableS36S0110000_23 runnable) {
        AsyncSimPlayer owner = (AsyncSimPlayer2) runnable.target;
        boolean enable = runnable.flag;
        TraceSection.begin("TTAsyncSimPlayer@f66a.setEnableTextureRender$1L");
        // A plain field write: the AsyncSimPlayer2 target is held as AsyncSimPlayer, and the flag
        // is stored without further checks.
        owner.textureRenderEnabled = enable;
        TraceSection.end("TTAsyncSimPlayer@f66a.setEnableTextureRender$1L");
    }

    public static final void setDataFreeModeOnHandler(ARunnableS36S0110000_23 runnable) {
        // Handlers 11 and 19 both call setDataFreeMode on the preload manager and differ only in
        // their trace label; index 11 is the one that the index-20 handler posts.
        VideoPreloadManagerAsync owner = (VideoPreloadManagerAsync) runnable.target;
        boolean freeMode = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.setDataFreeMode$2L$1L");
        owner.getPreloadManager().setDataFreeMode(freeMode);
        TraceSection.end("VideoPreloadManagerAsync@f0ac.setDataFreeMode$2L$1L");
    }

    public static final void updateSubtitlesTranslated(ARunnableS36S0110000_23 runnable) {
        // Handlers 12 and 21 make the same translated-subtitles call; only 21 is reached through a
        // post.
        VideoPreloadManagerAsync owner3 = (VideoPreloadManagerAsync) runnable.target;
        boolean passed = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$1L");
        owner3.getPreloadManager().updateSubtitlesTranslatedSetting(passed);
        TraceSection.end("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$1L");
    }

    public static final void updateSubtitlesDisplay(ARunnableS36S0110000_23 runnable) {
        // Handlers 13 and 22 make the same display-subtitles call; only 22 is reached through a
        // post.
        VideoPreloadManagerAsync owner4 = (VideoPreloadManagerAsync) runnable.target;
        boolean enable = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$1L");
        owner4.getPreloadManager().updateSubtitlesDisplaySetting(enable);
        TraceSection.end("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$1L");
    }

    public static final void updateAppStateOnHandler(ARunnableS36S0110000_23 runnable) {
        // Handlers 14 and 17 make the same updateAppState call; index 14 is the one that
        // postAppState posts.
        VideoPreloadManagerAsync owner5 = (VideoPreloadManagerAsync) runnable.target;
        boolean inForeground = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.updateAppState$2L$1L");
        owner5.getPreloadManager().updateAppState(inForeground);
        TraceSection.end("VideoPreloadManagerAsync@f0ac.updateAppState$2L$1L");
    }

    public static final void postSubtitlesTranslated(ARunnableS36S0110000_23 runnable) {
        VideoPreloadManagerAsync owner6 = (VideoPreloadManagerAsync) runnable.target;
        boolean passed2 = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$2L");
        // Does not apply the setting itself; it wraps the same manager and flag in a new index-21
        // instance and leaves running it to runOnHandler.
        owner6.runOnHandler(new ARunnableS36S0110000_23(owner6, passed2, 21));
        TraceSection.end("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$2L");
    }

    public static final void postSubtitlesDisplay(ARunnableS36S0110000_23 runnable) {
        VideoPreloadManagerAsync owner7 = (VideoPreloadManagerAsync) runnable.target;
        boolean enable2 = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$2L");
        // Same hop as above, but the new instance has index 22, so the display setting is applied
        // when the handler runs it.
        owner7.runOnHandler(new ARunnableS36S0110000_23(owner7, enable2, 22));
        TraceSection.end("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$2L");
    }

    public static final void updateAppState(ARunnableS36S0110000_23 runnable) {
        VideoPreloadManagerAsync owner8 = (VideoPreloadManagerAsync) runnable.target;
        boolean inForeground2 = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.updateAppState$1L");
        owner8.getPreloadManager().updateAppState(inForeground2);
        TraceSection.end("VideoPreloadManagerAsync@f0ac.updateAppState$1L");
    }

    public static final void postAppState(ARunnableS36S0110000_23 runnable) {
        VideoPreloadManagerAsync owner9 = (VideoPreloadManagerAsync) runnable.target;
        boolean inForeground3 = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.updateAppState$2L");
        // Example: a flag of false produces an index-14 instance, whose run() calls
        // getPreloadManager().updateAppState(false).
        owner9.runOnHandler(new ARunnableS36S0110000_23(owner9, inForeground3, 14));
        TraceSection.end("VideoPreloadManagerAsync@f0ac.updateAppState$2L");
    }

    public static final void setDataFreeMode(ARunnableS36S0110000_23 runnable) {
        VideoPreloadManagerAsync owner10 = (VideoPreloadManagerAsync) runnable.target;
        boolean freeMode2 = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.setDataFreeMode$1L");
        owner10.getPreloadManager().setDataFreeMode(freeMode2);
        TraceSection.end("VideoPreloadManagerAsync@f0ac.setDataFreeMode$1L");
    }

    public static final void postDataFreeMode(ARunnableS36S0110000_23 runnable) {
        VideoPreloadManagerAsync owner11 = (VideoPreloadManagerAsync) runnable.target;
        boolean freeMode3 = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.setDataFreeMode$2L");
        // Example: a flag of true produces an index-11 instance, whose run() calls
        // getPreloadManager().setDataFreeMode(true).
        owner11.runOnHandler(new ARunnableS36S0110000_23(owner11, freeMode3, 11));
        TraceSection.end("VideoPreloadManagerAsync@f0ac.setDataFreeMode$2L");
    }

    public static final void updateSubtitlesTranslatedOnHandler(ARunnableS36S0110000_23 runnable) {
        VideoPreloadManagerAsync owner12 = (VideoPreloadManagerAsync) runnable.target;
        boolean passed3 = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$2L$1L");
        // The second hop of handler 15: it runs when the instance posted with index 21 is
        // executed.
        owner12.getPreloadManager().updateSubtitlesTranslatedSetting(passed3);
        TraceSection.end("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$2L$1L");
    }

    public static final void updateSubtitlesDisplayOnHandler(ARunnableS36S0110000_23 runnable) {
        VideoPreloadManagerAsync owner13 = (VideoPreloadManagerAsync) runnable.target;
        boolean enable3 = runnable.flag;
        TraceSection.begin("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$2L$1L");
        // The second hop of handler 16, run from the instance posted with index 22.
        owner13.getPreloadManager().updateSubtitlesDisplaySetting(enable3);
        TraceSection.end("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$2L$1L");
    }

    public static final void setRadioModeEnable(ARunnableS36S0110000_23 runnable) {
        // Handlers 23 and 24 both forward the flag to the player held by PlayerMessageHolder, and
        // throwables pass through the swallow filter.
        TraceSection.begin("PlayerMsgProxy@fae.setRadioModeEnable$1");
        try {
            ((PlayerMessageHolder) runnable.target).player.setRadioModeEnable(runnable.flag);
        } catch (Throwable th6) {
            if (!ExceptionFilter.shouldSwallow(th6)) {
                throw th6;
            }
        }
        TraceSection.end("PlayerMsgProxy@fae.setRadioModeEnable$1");
    }

    public static final void setLoop(ARunnableS36S0110000_23 runnable) {
        TraceSection.begin("PlayerMsgProxy@fae.setLoop$1");
        try {
            ((PlayerMessageHolder) runnable.target).player.setLoop(runnable.flag);
        } catch (Throwable th7) {
            if (!ExceptionFilter.shouldSwallow(th7)) {
                throw th7;
            }
        }
        TraceSection.end("PlayerMsgProxy@fae.setLoop$1");
    }

    @Override
    public final void run() {
        // Each case passes this instance, so every handler reads its target and flag from the
        // object being run.
        switch (this.index) {
            case 0:
                playSplashVideo(this);
                return;
            case 1:
                applyMute(this);
                return;
            case 2:
                applyLooping(this);
                return;
            case 3:
                notifySeekCompletion(this);
                return;
            case 4:
                startJniTask(this);
                return;
            case 5:
                onRenderStart(this);
                return;
            case 6:
                logOneEvent(this);
                return;
            case 7:
                logOneNoRender(this);
                return;
            case 8:
                logOneOpera(this);
                return;
            case 9:
                logOneOutSync(this);
                return;
            case 10:
                setEnableTextureRender(this);
                return;
            case 11:
                setDataFreeModeOnHandler(this);
                return;
            case 12:
                updateSubtitlesTranslated(this);
                return;
            case 13:
                updateSubtitlesDisplay(this);
                return;
            case 14:
                updateAppStateOnHandler(this);
                return;
            case 15:
                postSubtitlesTranslated(this);
                return;
            case 16:
                postSubtitlesDisplay(this);
                return;
            case 17:
                updateAppState(this);
                return;
            case 18:
                postAppState(this);
                return;
            case 19:
                setDataFreeMode(this);
                return;
            case 20:
                postDataFreeMode(this);
                return;
            case 21:
                updateSubtitlesTranslatedOnHandler(this);
                return;
            case 22:
                updateSubtitlesDisplayOnHandler(this);
                return;
            case 23:
                setRadioModeEnable(this);
                return;
            case 24:
                setLoop(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes Object's default class-name-and-hash form with the index, for example "5_"
        // followed by that text, so logs show which handler an instance will run.
        return this.index + "_" + super.toString();
    }
}
