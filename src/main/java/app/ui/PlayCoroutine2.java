/*
 * Coroutine body that starts background audio. If the player is active, it calls start on the
 * audio host's player manager; otherwise it does nothing. The work sits between trace markers.
 * invoke builds a new instance through create with the same player and runs it immediately.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.controller.BackgroundAudioPlayer$play$1", f = "BackgroundAudioPlayer.kt", l = {}, m = "invokeSuspend")
public final class PlayCoroutine2 extends SuspendLambda implements Function2 {
    public final BackgroundAudioPlayer player;

    public PlayCoroutine2(BackgroundAudioPlayer player, Continuation<? super PlayCoroutine2> continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("BackgroundAudioPlayer@8a21.play$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // An inactive player is left untouched. An active one must have a non-null audio host,
        // because it is dereferenced without a check.
        if (this.player.isActive()) {
            this.player.getAudioHost().getPlayerManager().start();
        }
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("BackgroundAudioPlayer@8a21.play$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayCoroutine2(this.player, (Continuation) continuation);
    }
}
