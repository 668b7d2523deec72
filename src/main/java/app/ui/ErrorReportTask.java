/*
 * Zero-argument lambda that, when invoked, sends a failure to the captured handler's list state
 * with the fixed codes -2, -1000 and -1008, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorReportTask extends Lambda implements Function0 {
    public final SubscriptionProcessHandler $flow;

    public ErrorReportTask(SubscriptionProcessHandler subscriptionProcessHandler) {
        super(0);
        this.$flow = subscriptionProcessHandler;
    }

    @Override
    public final Object invoke() {
        PgcTemplateListState.notifyFailure(this.$flow.listState, -2, -1000, -1008);
        return Unit.INSTANCE;
    }
}
