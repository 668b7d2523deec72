/*
 * A coroutine body for the success path of a reactive click. If the request is present, the
 * account manager handles it as a login result. An optional callback runs next. The request then
 * goes to the manager's showErrorDialog, and the manager's activity is told to finish. create
 * copies the request, manager, and callback into a new instance. invoke runs that instance with
 * Unit. The body rethrows a failed resume value first.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.reactive.SessionLessReactiveAccountImpl$handleReactiveClick$1$onSuccess$1", f = "SessionLessReactiveAccountImpl.kt", l = {}, m = "invokeSuspend")
public final class ReactiveClickSuccessContinuation extends SuspendLambda implements Function2 {
    public final ReactiveAccountRequest request;
    public final ReactiveAccountManager presenter;
    public final Runnable callback;

    public ReactiveClickSuccessContinuation(ReactiveAccountRequest reactiveAccountRequest, ReactiveAccountManager reactiveAccountManager, Runnable runnable, Continuation<? super ReactiveClickSuccessContinuation> completion) {
        super(2, (Continuation) completion);
        this.request = reactiveAccountRequest;
        this.presenter = reactiveAccountManager;
        this.callback = runnable;
    }

    @Override
    public final Object invokeSuspend(Object os) {
        TraceSection.begin("SessionLessReactiveAccountImpl@cbb1.handleReactiveClick$1$onSuccess$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(os);
        // With a null request the login handling is skipped, but the later steps still run.
        if (this.request != null) {
            this.presenter.handleLoginResult(this.request);
        }
        Runnable runnable = this.callback;
        if (runnable != null) {
            runnable.run();
        }
        // This call is not guarded by the null check above, so it receives null when the request
        // is null.
        this.presenter.showErrorDialog(this.request);
        // Finishing comes last, so the login handling, callback, and dialog call all run before
        // the activity is asked to finish.
        this.presenter.activity.finish();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SessionLessReactiveAccountImpl@cbb1.handleReactiveClick$1$onSuccess$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The captured values are passed in the constructor's order: request, manager, callback.
        return (Continuation) new ReactiveClickSuccessContinuation(this.request, this.presenter, this.callback, (Continuation) completion);
    }
}
