/*
 * Suspend lambda that sets up the player view's observers: create stores the launching scope, and
 * invokeSuspend launches seven child coroutines in that scope, each a collector built with the
 * same PlayerHolder. The body itself has no suspension point and returns Unit after the seventh
 * launch call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@CoroutineMetadata(
        c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.PcsVideoPlayerView$initObserver$1",
        f = "PcsVideoPlayerView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PlayerObserverContinuation extends SuspendLambda implements Function2 {
    public final PlayerHolder holder;
    // Receives the value passed to create; invokeSuspend casts it to CoroutineContextHolder, so
    // create must be called with such a scope before the body runs.
    public Object scope;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PcsVideoPlayerView@8926.initObserver$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        CoroutineContextHolder coroutineScope = (CoroutineContextHolder)this.scope;
        // Every collector is built with this.holder and a null continuation, and all seven are
        // launched into the same scope in the listed order.
        CoroutineLauncher6.launch(coroutineScope, null, null, new PcsVideoPlayerFirstCollector(this.holder, (Continuation)null), 3);
        CoroutineLauncher6.launch(coroutineScope, null, null, new PcsVideoPlayerSecondCollector(this.holder, (Continuation)null), 3);
        CoroutineLauncher6.launch(coroutineScope, null, null, new PcsVideoPlayerStatusCollector(this.holder, (Continuation)null), 3);
        CoroutineLauncher6.launch(coroutineScope, null, null, new PcsPlayerFlowCollector4(this.holder, (Continuation)null), 3);
        CoroutineLauncher6.launch(coroutineScope, null, null, new PcsPlayerFlowCollector5(this.holder, (Continuation)null), 3);
        CoroutineLauncher6.launch(coroutineScope, null, null, new PcsPlayerBoolCollector6(this.holder, (Continuation)null), 3);
        CoroutineLauncher6.launch(coroutineScope, null, null, new PcsPlayerBoolCollector7(this.holder, (Continuation)null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsVideoPlayerView@8926.initObserver$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendContinuation) (Object) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PlayerObserverContinuation(PlayerHolder holder, Continuation<? super PlayerObserverContinuation> continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PlayerObserverContinuation continuation = new PlayerObserverContinuation(this.holder, (Continuation) completion);
        // Only the copy returned by create carries the scope; the instance that invoke was called
        // on keeps scope null.
        continuation.scope = value;
        return (Continuation)continuation;
    }
}
