/*
 * A coroutine body for the error path of a reactive click. It runs an optional callback and then
 * asks the account manager to show the error dialog for the request. invoke builds a fresh
 * instance through create and runs it with Unit. create copies the request, manager, and callback.
 * The body rethrows a failed resume value first and returns Unit inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.reactive.SessionLessReactiveAccountImpl$handleReactiveClick$1$onError$1", f = "SessionLessReactiveAccountImpl.kt", l = {}, m = "invokeSuspend")
public final class ReactiveClickErrorContinuation extends SuspendLambda implements Function2 {
    public final Runnable callback;
    public final ReactiveAccountManager presenter;
    public final ReactiveAccountRequest request;

    // The parameters arrive as request, manager, callback, in a different order from the field
    // declarations. create passes them in this same parameter order.
    public ReactiveClickErrorContinuation(ReactiveAccountRequest reactiveAccountRequest, ReactiveAccountManager reactiveAccountManager, Runnable runnable, Continuation completion) {
        super(2, completion);
        this.callback = runnable;
        this.presenter = reactiveAccountManager;
        this.request = reactiveAccountRequest;
    }

    @Override
    public final Object invokeSuspend(Object os) {
        TraceSection.begin("SessionLessReactiveAccountImpl@cbb1.handleReactiveClick$1$onError$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(os);
        Runnable runnable = this.callback;
        // A null callback is skipped, but the dialog is still shown afterwards.
        if (runnable != null) {
            runnable.run();
        }
        // This runs after the callback, so any work the callback does comes before the dialog.
        this.presenter.showErrorDialog(this.request);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SessionLessReactiveAccountImpl@cbb1.handleReactiveClick$1$onError$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Keeps the request, manager, callback order of the constructor; swapping the first two
        // would not compile, since their types differ.
        return (Continuation) new ReactiveClickErrorContinuation(this.request, this.presenter, this.callback, completion);
    }
}
