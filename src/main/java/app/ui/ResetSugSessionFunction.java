/*
 * Function0 bound to an EditEffectSearchBoxPresenter; each invoke calls its resetSugSessionId and
 * returns Unit, letting a session reset be passed around as a callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSugSessionFunction extends FunctionReferenceBase implements Function0 {
    public ResetSugSessionFunction(EditEffectSearchBoxPresenter aVar) {
        super(0, aVar, EditEffectSearchBoxPresenter.class, "resetSugSessionId", "resetSugSessionId()V", 0);
    }

    @Override
    public Object invoke() {
        ((EditEffectSearchBoxPresenter) this.receiver).resetSugSessionId();
        return Unit.INSTANCE;
    }
}
