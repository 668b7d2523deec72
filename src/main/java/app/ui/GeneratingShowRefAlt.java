/*
 * No-argument function object bound to a PlaybookCoverView. invoke forwards to its
 * reportGeneratingShow and yields Unit, and the super call records the reference's name and
 * signature.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeneratingShowRefAlt extends FunctionReferenceImpl implements Function0 {
    public GeneratingShowRefAlt(PlaybookCoverView playbookCoverView) {
        super(0, playbookCoverView, PlaybookCoverView.class, "reportGeneratingShow", "reportGeneratingShow()V", 0);
    }

    @Override
    public final Object invoke() {
        ((PlaybookCoverView) this.receiver).reportGeneratingShow();
        return Unit.INSTANCE;
    }
}
