/*
 * Player subclass that sends each control call either straight to the base PlayerCore4 or onto a
 * Handler, deciding per call through shouldPostToHandler. When that check is true, the overrides
 * pass a runnable with getHandler() to ViewUtils5.postRunnable instead of calling super. Otherwise
 * they call the base method at once on the calling thread. State lookups follow the same check,
 * returning lazily held async holders instead of the inherited fields. The static traced methods
 * reach the base implementations through private helpers and bracket each call with TraceLogger
 * begin and end under a fixed tag.
 */
package app.ui;

import Y.AObjectS384S0100000_23;
import Y.AObjectS63S0000000_16;
import Y.AObjectS65S0000000_19;
import Y.ARunnableS108S0100000_23;
import Y.ARunnableS19S0210000_23;
import Y.ARunnableS36S0110000_23;
import Y.ARunnableS89S0200000_23;
import Y.ARunnableS9S0100001_23;

import android.os.Handler;
import android.view.Surface;

public final class AsyncSimPlayer2 extends PlayerCore4 {

    /**
     * Each holder is built by LazyFactory2.lazy and read only through getValue(); the three that
     * take this are bound to this player instance.
     */
    public final DeferredValue2 playerConfig = LazyFactory2.lazy(new AObjectS65S0000000_19(6));
    public final DeferredValue2 mainHandler = LazyFactory2.lazy(new AObjectS384S0100000_23(this, 13));
    /**
     * Read on every dispatch check and cast to Boolean before negation, so it must yield a
     * non-null Boolean or the unboxing throws.
     */
    public final DeferredValue2 asyncEnabled = LazyFactory2.lazy(new AObjectS63S0000000_16(9));
    public final DeferredValue2 asyncPlayerState = LazyFactory2.lazy(new AObjectS384S0100000_23(this, 14));
    public final DeferredValue2 asyncPlayerInfo = LazyFactory2.lazy(new AObjectS384S0100000_23(this, 15));

    /**
     * True unless async is enabled and BootFinishQueue.battleStarted is set. For example,
     * enabled=true with battleStarted=false gives true, so calls are posted. Only enabled together
     * with started sends calls directly to super.
     */
    public final boolean shouldPostToHandler() {
        return !(Boolean) asyncEnabled.getValue() || !BootFinishQueue.battleStarted;
    }

    /**
     * Handler that receives every runnable posted by this class, resolved from mainHandler on each
     * call.
     */
    public final Handler getHandler() {
        return (Handler) mainHandler.getValue();
    }

    /**
     * Only forwards config and callbacks to PlayerCore4; the field initializers, including the
     * lazy holders, run after this super call returns.
     */
    public AsyncSimPlayer2(PlayerConfig3 config, PlayerCallbacks callbacks) {
        super(config, callbacks);
    }

    /**
     * Each static wrapper opens a trace section under its own tag, runs the base method through a
     * private helper and closes the section. If the base method throws, end is not reached because
     * there is no finally.
     */
    public static void tracedPause(AsyncSimPlayer2 player) {
        String tag = "TTAsyncSimPlayer@f66a.pause$1L";
        TraceLogger.begin(tag);
        player.superPause();
        TraceLogger.end(tag);
    }

    public static void tracedPrepare(AsyncSimPlayer2 player, VideoRequest req) {
        String tag = "TTAsyncSimPlayer@f66a.prepare$2L";
        TraceLogger.begin(tag);
        player.superPrepare(req);
        TraceLogger.end(tag);
    }

    public static void tracedPrepareNext(AsyncSimPlayer2 player, PrepareData data) {
        String tag = "TTAsyncSimPlayer@f66a.prepareNext$1L";
        TraceLogger.begin(tag);
        player.superPrepareNext(data);
        TraceLogger.end(tag);
    }

    public static void tracedPrepareNextSource(AsyncSimPlayer2 player, VideoRequest req) {
        String tag = "TTAsyncSimPlayer@f66a.prepareNext$2L";
        TraceLogger.begin(tag);
        player.superPrepareNextSource(req);
        TraceLogger.end(tag);
    }

    public static void tracedRelease(AsyncSimPlayer2 player) {
        String tag = "TTAsyncSimPlayer@f66a.release$1L";
        TraceLogger.begin(tag);
        player.superRelease();
        TraceLogger.end(tag);
    }

    public static void tracedReset(AsyncSimPlayer2 player) {
        String tag = "TTAsyncSimPlayer@f66a.reset$1L";
        TraceLogger.begin(tag);
        player.superReset();
        TraceLogger.end(tag);
    }

    public static void tracedResume(AsyncSimPlayer2 player) {
        String tag = "TTAsyncSimPlayer@f66a.resume$1L";
        TraceLogger.begin(tag);
        player.superResume();
        TraceLogger.end(tag);
    }

    public static void tracedSeek(AsyncSimPlayer2 player, float pos) {
        String tag = "TTAsyncSimPlayer@f66a.seek$1L";
        TraceLogger.begin(tag);
        player.superSeek(pos);
        TraceLogger.end(tag);
    }

    public static void tracedSetSurface(AsyncSimPlayer2 player, Surface surface) {
        String tag = "TTAsyncSimPlayer@f66a.setSurface$1L";
        TraceLogger.begin(tag);
        player.superSetSurface(surface);
        TraceLogger.end(tag);
    }

    public static void tracedSetSurfaceWithFlag(AsyncSimPlayer2 player, Surface surface, boolean flag) {
        String tag = "TTAsyncSimPlayer@f66a.setSurface$2L";
        TraceLogger.begin(tag);
        player.superSetSurfaceWithFlag(surface, flag);
        TraceLogger.end(tag);
    }

    public static void tracedSleep(AsyncSimPlayer2 player) {
        String tag = "TTAsyncSimPlayer@f66a.sleep$1L";
        TraceLogger.begin(tag);
        player.superSleep();
        TraceLogger.end(tag);
    }

    public static void tracedStop(AsyncSimPlayer2 player) {
        String tag = "TTAsyncSimPlayer@f66a.stop$1L";
        TraceLogger.begin(tag);
        player.superStop();
        TraceLogger.end(tag);
    }

    /**
     * On the posted path, sleep and the other void overrides below return before any base work
     * runs, so callers cannot rely on its effects on return.
     */
    @Override
    public final void sleep() {
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS108S0100000_23(this, 143));
        } else {
            super.sleep();
        }
    }

    /**
     * Returns a different object depending on the check: the lazily held asyncPlayerInfo while
     * posting, otherwise the inherited anchorUserId field. Callers can therefore get a different
     * holder once battleStarted or the async flag changes.
     */
    @Override
    public final VideoInfoHolder getPlayerInfo() {
        if (shouldPostToHandler()) {
            return (VideoInfoHolder) asyncPlayerInfo.getValue();
        }
        return anchorUserId;
    }

    /**
     * Same split as getPlayerInfo: the async listener from asyncPlayerState while posting,
     * otherwise the inherited adapter.
     */
    @Override
    public final PerfEventListener getPlayerState() {
        if (shouldPostToHandler()) {
            return (AsyncPerfEventListener) asyncPlayerState.getValue();
        }
        return adapter;
    }

    @Override
    public final void setSurfaceWithFlag(Surface surface, boolean flag) {
        // Both surface and flag are handed to the runnable at call time; the posted path does not
        // call super.setSurfaceWithFlag on this thread.
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS19S0210000_23(this, surface, flag, 4));
        } else {
            super.setSurfaceWithFlag(surface, flag);
        }
    }

    @Override
    public final void prepare(VideoRequest request) {
        // The request is passed with this player into the runnable; on the direct path
        // super.prepare receives it unchanged on the calling thread.
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS89S0200000_23(request, this, 64));
        } else {
            super.prepare(request);
        }
    }

    @Override
    public final void markPrepareDone() {
        // Unlike the other overrides, the direct path does not call super; it sets the inherited
        // prepareDone flag itself. When posting, the flag is not touched on this thread.
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS36S0110000_23(this, 10));
        } else {
            prepareDone = true;
        }
    }

    @Override
    public final void prepareNextSource(VideoRequest request) {
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS89S0200000_23(request, this, 65));
        } else {
            super.prepareNextSource(request);
        }
    }

    @Override
    public final void prepareNext(PrepareData data) {
        // PrepareData takes the same route as a VideoRequest in prepareNextSource, just with its
        // own runnable.
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS89S0200000_23(data, this, 66));
        } else {
            super.prepareNext(data);
        }
    }

    @Override
    public final void pause() {
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS108S0100000_23(this, 148));
        } else {
            super.pause();
        }
    }

    @Override
    public final void release() {
        // On the posted path the base release has not run when this returns, so the player is not
        // yet released at that point.
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS108S0100000_23(this, 144));
        } else {
            super.release();
        }
    }

    @Override
    public final void reset() {
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS108S0100000_23(this, 147));
        } else {
            super.reset();
        }
    }

    @Override
    public final void resume() {
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS108S0100000_23(this, 146));
        } else {
            super.resume();
        }
    }

    @Override
    public final void seek(float position) {
        // The float position is copied into the runnable at call time, so a later change to the
        // caller's variable cannot alter the posted seek.
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS9S0100001_23(this, position, 1));
        } else {
            super.seek(position);
        }
    }

    @Override
    public final void setSurface(Surface surface) {
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS89S0200000_23(surface, this, 63));
        } else {
            super.setSurface(surface);
        }
    }

    @Override
    public final void stop() {
        // Stop follows the same split; nothing runs on the calling thread when posting.
        if (shouldPostToHandler()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS108S0100000_23(this, 145));
        } else {
            super.stop();
        }
    }

    // Direct calls to the base implementation, bypassing the handler dispatch above.

    private void superPause() {
        // A static method cannot use super on an instance, so the traced wrappers need these
        // helpers; each calls only the base method and never consults shouldPostToHandler.
        super.pause();
    }

    private void superPrepare(VideoRequest request) {
        super.prepare(request);
    }

    private void superPrepareNext(PrepareData data) {
        super.prepareNext(data);
    }

    private void superPrepareNextSource(VideoRequest request) {
        super.prepareNextSource(request);
    }

    private void superRelease() {
        super.release();
    }

    private void superReset() {
        super.reset();
    }

    private void superResume() {
        super.resume();
    }

    private void superSeek(float position) {
        super.seek(position);
    }

    private void superSetSurface(Surface surface) {
        super.setSurface(surface);
    }

    private void superSetSurfaceWithFlag(Surface surface, boolean flag) {
        super.setSurfaceWithFlag(surface, flag);
    }

    private void superSleep() {
        super.sleep();
    }

    private void superStop() {
        // Reached from tracedStop; like every helper here it runs on the calling thread, whatever
        // the async state.
        super.stop();
    }
}
