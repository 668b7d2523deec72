/*
 * Bound function reference to PlaybookCoverView.reportAICoverRetryShow; invoking it calls that
 * method on the view given at construction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AICoverRetryShowAction2 extends FunctionReferenceBase implements Function0 {
    public AICoverRetryShowAction2(PlaybookCoverView coverView) {
        super(0, coverView, PlaybookCoverView.class, "reportAICoverRetryShow", "reportAICoverRetryShow()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((PlaybookCoverView) this.receiver).reportAICoverRetryShow();
        return Unit.INSTANCE;
    }
}
