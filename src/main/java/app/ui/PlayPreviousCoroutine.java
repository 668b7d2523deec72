/*
 * Coroutine body that moves the background audio queue controller back one step and then starts
 * its player manager, inside trace markers. invoke makes a fresh instance through create with the
 * same owner and runs it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.controller.BackgroundAudioPlayerQueueController$playPrevious$1", f = "BackgroundAudioPlayerQueueController.kt", l = {}, m = "invokeSuspend")
public final class PlayPreviousCoroutine extends SuspendLambda implements Function2 {
    public final AudioNavigationListener owner;

    public PlayPreviousCoroutine(AudioNavigationListener owner, Continuation<? super PlayPreviousCoroutine> continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("BackgroundAudioPlayerQueueController@f31c.playPrevious$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The move comes before start, so playback begins on the entry the move selects. The
        // controller is fetched from the owner twice, and nothing checks an active state first.
        this.owner.getController().moveToPrevious();
        this.owner.getController().getPlayerManager().start();
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("BackgroundAudioPlayerQueueController@f31c.playPrevious$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayPreviousCoroutine(this.owner, (Continuation) continuation);
    }
}
