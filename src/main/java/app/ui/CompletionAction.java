/*
 * Success callback that LoadMoreScrollListener3 passes to PagingLoader.loadNextPage: it runs the
 * wrapped action, then clears the controller's loading flag so a later scroll can request another
 * page.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompletionAction extends LambdaBase implements Function0 {

    public final Function0<Unit> action;
    public final SubSpaceFeedTipController tipController;

    public CompletionAction(NoOpAction4 noOpAction4, SubSpaceFeedTipController subSpaceFeedTipController) {
        super(0);
        this.action = noOpAction4;
        this.tipController = subSpaceFeedTipController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        this.tipController.loading = false;
        return Unit.INSTANCE;
    }
}
