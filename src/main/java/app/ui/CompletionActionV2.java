/*
 * Success callback that LoadMoreScrollListenerV2 passes to PagingLoaderV2.loadNextPage: it runs
 * the wrapped action, then clears the DetailFeedTipController's loading flag so a later scroll can
 * request another page.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompletionActionV2 extends LambdaBase implements Function0 {

    public final Function0<Unit> action;
    public final DetailFeedTipController tipController;

    public CompletionActionV2(NoOpActionAlt noOpActionAlt, DetailFeedTipController detailFeedTipController) {
        super(0);
        this.action = noOpActionAlt;
        this.tipController = detailFeedTipController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        this.tipController.loading = false;
        return Unit.INSTANCE;
    }
}
