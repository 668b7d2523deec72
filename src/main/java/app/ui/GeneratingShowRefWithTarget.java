/*
 * Function reference to reportGeneratingShow whose receiver is typed only as Object. invoke casts
 * it to PlaybookCoverView, so a receiver of another type fails with ClassCastException when
 * called.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeneratingShowRefWithTarget extends FunctionReferenceImpl implements Function0 {
    public GeneratingShowRefWithTarget(Object obj) {
        super(0, obj, PlaybookCoverView.class, "reportGeneratingShow", "reportGeneratingShow()V", 0);
    }

    @Override
    public final Object invoke() {
        ((PlaybookCoverView) this.receiver).reportGeneratingShow();
        return Unit.INSTANCE;
    }
}
