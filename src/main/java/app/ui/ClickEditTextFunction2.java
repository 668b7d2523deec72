/*
 * Function0 bound to an EditEffectSearchBoxPresenter whose invoke runs restoreInputText and
 * returns Unit; the reference metadata names it clickEditText.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickEditTextFunction2 extends FunctionReferenceBase implements Function0 {
    public ClickEditTextFunction2(EditEffectSearchBoxPresenter aVar) {
        super(0, aVar, EditEffectSearchBoxPresenter.class, "clickEditText", "clickEditText()V", 0);
    }

    @Override
    public Object invoke() {
        ((EditEffectSearchBoxPresenter) this.receiver).restoreInputText();
        return Unit.INSTANCE;
    }
}
