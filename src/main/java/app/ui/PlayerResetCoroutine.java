/*
 * Coroutine body that resets one player before the pool reuses it. It detaches the surface, stops
 * playback, clears sources and resets state, then returns Unit. create copies it with a new
 * continuation, and invoke runs that copy's invokeSuspend at once. Nothing suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.util.playermanagerstore.MultiPlayerManagerStore$resetPlayer$1", f = "MultiPlayerManagerStore.kt", l = {}, m = "invokeSuspend")
public final class PlayerResetCoroutine extends SuspendLambda implements Function2 {
    public final Player3 $player;

    public PlayerResetCoroutine(Player3 player, Continuation<? super PlayerResetCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$player = player;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayerResetCoroutine(this.$player, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImpl) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.beginOldStr("MultiPlayerManagerStore@2a2e.resetPlayer$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure in the resumed result is rethrown before the player is touched, so the player
        // is left unchanged in that case.
        ResultUtils.throwOnFailure(result);
        this.$player.setSurface(null);
        this.$player.stopPlayback();
        this.$player.clearSources();
        this.$player.resetState();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MultiPlayerManagerStore@2a2e.resetPlayer$1");
        return unit;
    }
}
