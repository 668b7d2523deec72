/*
 * Coroutine body launched by ReactiveClickCallbackTwo after a successful reactivation. In order,
 * it reports the success when a state is present, runs the finish callback if given, passes the
 * state, possibly null, to handleReactiveResult, and finishes the controller's activity. create
 * and invoke rebuild the job with its captured fields for each new continuation and run it with
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.reactive.SessionLessReactiveAccountImpl$handleReactiveClick$2$onSuccess$1", f = "SessionLessReactiveAccountImpl.kt", l = {}, m = "invokeSuspend")
public final class ReactiveAccountClickJob extends SuspendLambda implements Function2 {
    public final ReactiveAccountState accountState;
    public final Runnable onFinish;
    public final ReactiveAccountController controller;

    public ReactiveAccountClickJob(ReactiveAccountState accountState, ReactiveAccountController controller, Runnable onFinish, Continuation<? super ReactiveAccountClickJob> ks) {
        super(2, (Continuation<Object>)ks);
        this.accountState = accountState;
        this.controller = controller;
        this.onFinish = onFinish;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new ReactiveAccountClickJob(this.accountState, this.controller, this.onFinish, (Continuation<Object>)ks);
    }

    @Override
    public final Object invoke(Object value, Object ks) {
        return ((BaseContinuation) (Object) this.create(value, (Continuation)ks)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("SessionLessReactiveAccountImpl@cbb1.handleReactiveClick$2$onSuccess$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failure result passed in before any side effect runs.
        ResultUtils.throwOnFailure(value);
        if (this.accountState != null) {
            this.controller.reportReactivateSuccess(this.accountState);
        }
        if (this.onFinish != null) {
            this.onFinish.run();
        }
        // Runs even when accountState is null, unlike the success report above.
        this.controller.handleReactiveResult(this.accountState);
        // Finishing comes last so onFinish and the result handling run before the activity closes.
        this.controller.activity.finish();
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("SessionLessReactiveAccountImpl@cbb1.handleReactiveClick$2$onSuccess$1");
        return unit2;
    }
}
