/*
 * Function0 that, when invoked, submits its stored callback to the executor from ExecutorHolder.
 * The callback is wrapped in an IndexedRunnable together with the FeedBottomButtonContainer tag
 * and the constant 14. invoke returns Unit at once, without waiting for the callback to run.
 */
package app.ui;

import lambdas.IndexedRunnable;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedBottomButtonTask extends LambdaBase implements Function0 {
    public final Function0<Unit> callback;
    public final String tag;

    public FeedBottomButtonTask(FeedBottomButtonAction action) {
        super(0);
        this.tag = "FeedBottomButtonContainer";
        this.callback = action;
    }

    @Override
    public final Object invoke() {
        ExecutorService executor = ExecutorHolder.getExecutor();
        final String str = this.tag;
        final Function0<Unit> function0 = this.callback;
        executor.execute(new IndexedRunnable(function0, str, 14));
        return Unit.INSTANCE;
    }
}
