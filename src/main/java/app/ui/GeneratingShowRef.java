/*
 * Kotlin function-reference object that calls reportGeneratingShow on the bound PlaybookCoverView
 * when invoked with no arguments, and returns Unit. The super call records arity 0, the receiver,
 * the owner class, the name and the JVM signature.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeneratingShowRef extends FunctionReferenceImpl implements Function0 {
    public GeneratingShowRef(PlaybookCoverView playbookCoverView) {
        super(0, playbookCoverView, PlaybookCoverView.class, "reportGeneratingShow", "reportGeneratingShow()V", 0);
    }

    @Override
    public final Object invoke() {
        ((PlaybookCoverView) this.receiver).reportGeneratingShow();
        return Unit.INSTANCE;
    }
}
