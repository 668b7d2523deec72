/*
 * Function0 wrapper bound to an EditEffectSearchBoxPresenter; invoking it runs the presenter's
 * onClearClicked and yields Unit, whatever name the reference metadata gives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackFunction extends FunctionReferenceBase implements Function0 {
    public BackFunction(EditEffectSearchBoxPresenter aVar) {
        super(0, aVar, EditEffectSearchBoxPresenter.class, "back", "back()V", 0);
    }

    @Override
    public Object invoke() {
        ((EditEffectSearchBoxPresenter) this.receiver).onClearClicked();
        return Unit.INSTANCE;
    }
}
