/*
 * Function1 bound to an EditEffectSearchBoxPresenter that casts its argument to String and passes
 * it to applyInput with 0 as the second argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputFunction2 extends CallableReferenceImpl implements Function1 {
    public InputFunction2(EditEffectSearchBoxPresenter aVar) {
        // The signature string lists a String and an int, while invoke takes only the string and
        // supplies 0 itself.
        super(1, aVar, EditEffectSearchBoxPresenter.class, "input", "input(Ljava/lang/String;I)V", 0);
    }

    @Override
    public Object invoke(Object param1) {
        String keyword = (String) param1;
        EditEffectSearchBoxPresenter.applyInput((EditEffectSearchBoxPresenter) this.receiver, keyword, 0);
        return Unit.INSTANCE;
    }
}
