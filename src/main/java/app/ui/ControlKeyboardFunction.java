/*
 * Function1 bound to an EffectSearchPresenter: it unboxes a Boolean argument and passes it to
 * setSearchBoxVisible, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControlKeyboardFunction extends FunctionReferenceBase implements Function1 {
    public ControlKeyboardFunction(EffectSearchPresenter aVar) {
        super(1, aVar, EffectSearchPresenter.class, "controlKeyboard", "controlKeyboard(Z)V", 0);
    }

    @Override
    public Object invoke(Object keyboardVisible) {
        // A null or non-Boolean argument throws here, since the value is cast and unboxed.
        boolean visible = ((Boolean) keyboardVisible).booleanValue();
        ((EffectSearchPresenter) this.receiver).setSearchBoxVisible(visible);
        return Unit.INSTANCE;
    }
}
