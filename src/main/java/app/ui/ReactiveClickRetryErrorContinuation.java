/*
 * A coroutine body for the error path of the second reactive-click handler. It runs an optional
 * callback and then has the account manager show the error dialog for the stored request. create
 * copies the three captured values into a new instance bound to the completion. invoke runs that
 * new instance with Unit. invokeSuspend rethrows a failed resume value before doing anything and
 * returns Unit inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.reactive.SessionLessReactiveAccountImpl$handleReactiveClick$2$onError$1", f = "SessionLessReactiveAccountImpl.kt", l = {}, m = "invokeSuspend")
public final class ReactiveClickRetryErrorContinuation extends SuspendLambda implements Function2 {
    public final Runnable callback;
    public final ReactiveAccountManager presenter;
    public final ReactiveAccountRequest request;

    // Takes the request first and the callback last; the fields are assigned by name, so
    // declaration order does not matter.
    public ReactiveClickRetryErrorContinuation(ReactiveAccountRequest reactiveAccountRequest, ReactiveAccountManager reactiveAccountManager, Runnable runnable, Continuation completion) {
        super(2, completion);
        this.callback = runnable;
        this.presenter = reactiveAccountManager;
        this.request = reactiveAccountRequest;
    }

    @Override
    public final Object invokeSuspend(Object os) {
        TraceSection.begin("SessionLessReactiveAccountImpl@cbb1.handleReactiveClick$2$onError$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(os);
        Runnable runnable = this.callback;
        // Only a non-null callback is run; the dialog call below happens either way.
        if (runnable != null) {
            runnable.run();
        }
        // The request is passed on as is, even if it is null.
        this.presenter.showErrorDialog(this.request);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SessionLessReactiveAccountImpl@cbb1.handleReactiveClick$2$onError$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The first argument of create is ignored; the new instance reuses this one's request,
        // manager, and callback.
        return (Continuation) new ReactiveClickRetryErrorContinuation(this.request, this.presenter, this.callback, completion);
    }
}
