/*
 * Coroutine body that pauses background audio. If the player is active, it calls pause on the
 * audio host's player manager; otherwise it does nothing. The work sits between trace markers.
 * invoke makes a new instance through create with the same player and runs it straight away.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.controller.BackgroundAudioPlayer$pause$1", f = "BackgroundAudioPlayer.kt", l = {}, m = "invokeSuspend")
public final class PauseCoroutine extends SuspendLambda implements Function2 {
    public final BackgroundAudioPlayer player;

    public PauseCoroutine(BackgroundAudioPlayer player, Continuation<? super PauseCoroutine> continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("BackgroundAudioPlayer@8a21.pause$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Precondition: an active player must return a non-null audio host, since it is used here
        // without a check.
        if (this.player.isActive()) {
            this.player.getAudioHost().getPlayerManager().pause();
        }
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("BackgroundAudioPlayer@8a21.pause$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PauseCoroutine(this.player, (Continuation) continuation);
    }
}
