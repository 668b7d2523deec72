/*
 * Function0 bound to an EditEffectSearchBoxPresenter; each invoke calls its cancel method and
 * returns Unit, so cancelling can be passed as a plain callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelFunction extends FunctionReferenceBase implements Function0 {
    public CancelFunction(EditEffectSearchBoxPresenter aVar) {
        super(0, aVar, EditEffectSearchBoxPresenter.class, "cancel", "cancel()V", 0);
    }

    @Override
    public Object invoke() {
        ((EditEffectSearchBoxPresenter) this.receiver).cancel();
        return Unit.INSTANCE;
    }
}
