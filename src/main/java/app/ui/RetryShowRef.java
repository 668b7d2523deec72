/*
 * Function reference object that calls reportAICoverRetryShow on the bound PlaybookCoverView when
 * invoked with no arguments, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryShowRef extends FunctionReferenceImpl implements Function0 {
    public RetryShowRef(PlaybookCoverView playbookCoverView) {
        super(0, playbookCoverView, PlaybookCoverView.class, "reportAICoverRetryShow", "reportAICoverRetryShow()V", 0);
    }

    @Override
    public final Object invoke() {
        ((PlaybookCoverView) this.receiver).reportAICoverRetryShow();
        return Unit.INSTANCE;
    }
}
