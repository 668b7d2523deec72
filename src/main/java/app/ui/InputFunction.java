/*
 * Function1 bound to a TemplateSearchPresenter that passes its string argument to the static
 * updateKeyword.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputFunction extends FunctionReferenceAdapter implements Function1 {
    public InputFunction(TemplateSearchPresenter presenter) {
        super(1, presenter, TemplateSearchPresenter.class, "input", "input(Ljava/lang/String;I)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // The recorded signature takes a String and an int, but this one-argument function always
        // supplies 0 for the int.
        TemplateSearchPresenter.updateKeyword((TemplateSearchPresenter) this.receiver, (String) p1, 0);
        return Unit.INSTANCE;
    }
}
