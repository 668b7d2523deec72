/*
 * Failure action that resets the loader's page state with fixed codes. The loader passes it as the
 * failure callback of the query that covers only fallback templates.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportErrorCallback extends LambdaBase implements Function0 {
    public final SubscriptionLoader loader;

    public ReportErrorCallback(SubscriptionLoader loader) {
        this.loader = loader;
        super(0);
    }

    @Override
    public final Object invoke() {
        TemplateListState.reset(this.loader.pageState, -2, -1000, -1008);
        return Unit.INSTANCE;
    }
}
