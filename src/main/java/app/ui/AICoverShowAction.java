/*
 * Bound function reference to PlaybookCoverView.reportAICoverShow; invoking it calls that method
 * on the view given at construction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AICoverShowAction extends FunctionReferenceBase implements Function0 {
    public AICoverShowAction(PlaybookCoverView coverView) {
        super(0, coverView, PlaybookCoverView.class, "reportAICoverShow", "reportAICoverShow()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((PlaybookCoverView) this.receiver).reportAICoverShow();
        return Unit.INSTANCE;
    }
}
