/*
 * Coroutine body that moves the background audio queue controller forward and then starts its
 * player manager, inside trace markers. invoke builds a fresh instance via create that shares the
 * same owner and runs it immediately.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.controller.BackgroundAudioPlayerQueueController$playNext$1", f = "BackgroundAudioPlayerQueueController.kt", l = {}, m = "invokeSuspend")
public final class PlayNextCoroutine extends SuspendLambda implements Function2 {
    public final AudioNavigationListener owner;

    public PlayNextCoroutine(AudioNavigationListener owner, Continuation<? super PlayNextCoroutine> continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("BackgroundAudioPlayerQueueController@f31c.playNext$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The move comes first, so start acts on whatever entry the move selects. Unlike the play
        // and pause bodies, nothing checks that the player is active.
        this.owner.getController().moveToNext();
        this.owner.getController().getPlayerManager().start();
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("BackgroundAudioPlayerQueueController@f31c.playNext$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayNextCoroutine(this.owner, (Continuation) continuation);
    }
}
