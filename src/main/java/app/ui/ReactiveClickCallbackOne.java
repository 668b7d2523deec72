/*
 * Reactivation callback that notifies ReactiveAccountController and then continues on the main
 * dispatcher. Success calls onReactivateSuccess and launches ReactiveClickSuccessContinuation; an
 * error reports its code and launches ReactiveClickErrorContinuation, each carrying the result,
 * controller and finish callback.
 */
package app.ui;

import lambdas.MergedRunnable;

public final class ReactiveClickCallbackOne extends ReactiveCallbackBase {

    public final ReactiveAccountController controller;

    public final Runnable onFinish;

    public ReactiveClickCallbackOne(ReactiveAccountController reactiveAccountController, MergedRunnable onFinish) {
        this.controller = reactiveAccountController;
        this.onFinish = onFinish;
    }

    /**
     * onReactivateSuccess runs synchronously on the calling thread. The rest is handed to a
     * coroutine on a scope built from the main dispatcher read just above.
     */
    @Override
    public final void onSuccessResult(AccountResult result) {
        // The cast accepts null, which is passed on to the coroutine as is; any other result type
        // fails here with ClassCastException.
        ReactiveAccountState value = (ReactiveAccountState) result;
        this.controller.onReactivateSuccess();
        MainDispatcher dispatcher = Dispatchers2.main;
        final CoroutineScope create = CoroutineScopeFactory.create(dispatcher);
        CoroutineLauncher4.launch(create, null, null, new ReactiveClickSuccessContinuation(value, this.controller, this.onFinish, null), 3);
    }

    @Override
    public final void onErrorResult(AccountResult result, final int errorCode) {
        ReactiveAccountState value = (ReactiveAccountState) result;
        // The failure is reported on the calling thread before the launch, so it is recorded even
        // if the launched work never runs.
        this.controller.reportReactivateFail(errorCode);
        MainDispatcher dispatcher = Dispatchers2.main;
        final CoroutineScope create = CoroutineScopeFactory.create(dispatcher);
        CoroutineLauncher4.launch(create, null, null, new ReactiveClickErrorContinuation(value, this.controller, this.onFinish, null), 3);
    }
}
