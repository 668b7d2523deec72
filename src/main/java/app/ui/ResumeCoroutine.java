/*
 * Coroutine body that resumes background audio. It starts the audio host's player manager only
 * when the player is active and has an audio host; otherwise it does nothing, between trace
 * markers. invoke creates a new instance through create with the same player and runs it straight
 * away.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.controller.BackgroundAudioPlayer$resume$1", f = "BackgroundAudioPlayer.kt", l = {}, m = "invokeSuspend")
public final class ResumeCoroutine extends SuspendLambda implements Function2 {
    public final BackgroundAudioPlayer player;

    public ResumeCoroutine(BackgroundAudioPlayer player, Continuation<? super ResumeCoroutine> continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("BackgroundAudioPlayer@8a21.resume$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Unlike the pause and play bodies, a null audio host is tolerated here and the start is
        // skipped. getAudioHost is called twice, so it must return the same host both times for
        // the check to cover the call.
        if (this.player.isActive() && this.player.getAudioHost() != null) {
            this.player.getAudioHost().getPlayerManager().start();
        }
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("BackgroundAudioPlayer@8a21.resume$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResumeCoroutine(this.player, (Continuation) continuation);
    }
}
