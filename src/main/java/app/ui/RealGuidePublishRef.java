/*
 * Function reference of arity 0 that calls realGuidePublish on the SecondIdViewModel receiver
 * captured at construction and returns Unit; any other receiver type fails the cast.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RealGuidePublishRef extends FunctionReferenceBase implements Function0<Unit> {
    public RealGuidePublishRef(final Object boundReceiver) {
        super(0, boundReceiver, SecondIdViewModel.class, "realGuidePublish", "realGuidePublish()V", 0);
    }

    public Unit invoke() {
        SecondIdViewModel secondIdViewModel = (SecondIdViewModel) this.receiver;
        secondIdViewModel.realGuidePublish();
        return Unit.INSTANCE;
    }
}
