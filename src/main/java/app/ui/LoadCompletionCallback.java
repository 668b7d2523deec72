/*
 * Failure callback that LoadMoreScrollListener3 passes to PagingLoader.loadNextPage: it hands the
 * Throwable to the wrapped LoadErrorHandler2, which shows it, then clears the controller's loading
 * flag so a later scroll can retry the load.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadCompletionCallback extends LambdaBase implements Function1 {

    public final Function1<Throwable, Unit> callback;
    public final SubSpaceFeedTipController tipController;

    public LoadCompletionCallback(LoadErrorHandler2 loadErrorHandler2, SubSpaceFeedTipController subSpaceFeedTipController) {
        super(1);
        this.callback = loadErrorHandler2;
        this.tipController = subSpaceFeedTipController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Function1) this.callback).invoke(obj);
        this.tipController.loading = false;
        return Unit.INSTANCE;
    }
}
