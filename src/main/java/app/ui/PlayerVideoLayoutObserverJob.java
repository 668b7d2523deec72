/*
 * Outer suspend block started when the player is bound. create copies the layout and keeps the
 * scope the block is launched in. invokeSuspend then starts PlayerVideoLayoutObserver as a child
 * coroutine in that captured scope, under trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerVideoLayout$initObserver$1", f = "PlayerVideoLayout.kt", l = {}, m = "invokeSuspend")
public final class PlayerVideoLayoutObserverJob extends SuspendLambda implements Function2 {
    // Holds the launch receiver scope; it is set in create before invokeSuspend reads it.
    public Object scope;
    public final PlayerVideoLayout layout;

    public PlayerVideoLayoutObserverJob(PlayerVideoLayout playerVideoLayout, Continuation<? super PlayerVideoLayoutObserverJob> continuation) {
        super(2, (Continuation) continuation);
        this.layout = playerVideoLayout;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBase) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PlayerVideoLayoutObserverJob playerVideoLayoutObserverJob = new PlayerVideoLayoutObserverJob(this.layout, (Continuation) continuation);
        playerVideoLayoutObserverJob.scope = obj;
        return (Continuation<Unit>) (Continuation) playerVideoLayoutObserverJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PlayerVideoLayout@b176.initObserver$1");
        SuspendHooks.onInvokeSuspend();
        ResultUtils.throwOnFailure(obj);
        // Launching into the receiver scope makes the observer a child of this coroutine, so it is
        // cancelled along with the overlay's scope.
        CoroutineLauncher6.launch((CoroutineContextHolder) this.scope, null, null, new PlayerVideoLayoutObserver(this.layout, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PlayerVideoLayout@b176.initObserver$1");
        return unit;
    }
}
