/*
 * Same flow as ReactiveClickCallbackOne, but success launches ReactiveAccountClickJob and an error
 * launches ReactiveClickRetryErrorContinuation. Each handler first notifies the controller on the
 * calling thread, then hands the result, controller and finish callback to a coroutine on a scope
 * built from the main dispatcher.
 */
package app.ui;

import lambdas.MergedRunnable;

public final class ReactiveClickCallbackTwo extends ReactiveCallbackBase {

    public final ReactiveAccountController controller;

    public final Runnable onFinish;

    public ReactiveClickCallbackTwo(ReactiveAccountController reactiveAccountController, MergedRunnable onFinish) {
        this.controller = reactiveAccountController;
        this.onFinish = onFinish;
    }

    @Override
    public final void onSuccessResult(AccountResult result) {
        // A null result passes the cast and reaches ReactiveAccountClickJob, which skips only the
        // success report for it.
        ReactiveAccountState value = (ReactiveAccountState) result;
        this.controller.onReactivateSuccess();
        MainDispatcher dispatcher = Dispatchers2.main;
        final CoroutineScope create = CoroutineScopeFactory.create(dispatcher);
        CoroutineLauncher4.launch(create, null, null, new ReactiveAccountClickJob(value, this.controller, this.onFinish, null), 3);
    }

    @Override
    public final void onErrorResult(AccountResult result, final int errorCode) {
        ReactiveAccountState value = (ReactiveAccountState) result;
        this.controller.reportReactivateFail(errorCode);
        MainDispatcher dispatcher = Dispatchers2.main;
        final CoroutineScope create = CoroutineScopeFactory.create(dispatcher);
        CoroutineLauncher4.launch(create, null, null, new ReactiveClickRetryErrorContinuation(value, this.controller, this.onFinish, null), 3);
    }
}
