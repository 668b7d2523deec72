/*
 * Function reference bound to a StitchPresenter; invoking it calls reinitializeStitchItem on that
 * receiver and returns Unit, so the receiver must be a StitchPresenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReinitializeStitchReference extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((StitchPresenter) this.receiver).reinitializeStitchItem();
        return Unit.INSTANCE;
    }

    public ReinitializeStitchReference(Object obj) {
        super(0, obj, StitchPresenter.class, "reinitializeStitchItem", "reinitializeStitchItem()V", 0);
    }
}
