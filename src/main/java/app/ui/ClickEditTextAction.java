/*
 * Function0 bound to an EffectSearchPresenter; invoking it runs restoreSearchMode on that
 * presenter and yields Unit, regardless of the clickEditText name in its metadata.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickEditTextAction extends FunctionReferenceBase implements Function0 {
    public ClickEditTextAction(EffectSearchPresenter aVar) {
        super(0, aVar, EffectSearchPresenter.class, "clickEditText", "clickEditText()V", 0);
    }

    @Override
    public Object invoke() {
        ((EffectSearchPresenter) this.receiver).restoreSearchMode();
        return Unit.INSTANCE;
    }
}
