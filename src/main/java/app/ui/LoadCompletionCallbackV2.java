/*
 * Failure callback that LoadMoreScrollListenerV2 passes to PagingLoaderV2.loadNextPage: it hands
 * the Throwable to the wrapped LoadErrorHandlerV2, which shows it, then clears the
 * DetailFeedTipController's loading flag so scrolling can retry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadCompletionCallbackV2 extends LambdaBase implements Function1 {

    public final Function1<Throwable, Unit> callback;
    public final DetailFeedTipController tipController;

    public LoadCompletionCallbackV2(LoadErrorHandlerV2 loadErrorHandlerV2, DetailFeedTipController detailFeedTipController) {
        super(1);
        this.callback = loadErrorHandlerV2;
        this.tipController = detailFeedTipController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Function1) this.callback).invoke(obj);
        this.tipController.loading = false;
        return Unit.INSTANCE;
    }
}
