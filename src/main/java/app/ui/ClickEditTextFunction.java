/*
 * Function0 bound to one TemplateSearchPresenter; invoking it calls the presenter's
 * clickEditText().
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickEditTextFunction extends FunctionReferenceBase implements Function0 {
    public ClickEditTextFunction(TemplateSearchPresenter presenter) {
        super(0, presenter, TemplateSearchPresenter.class, "clickEditText", "clickEditText()V", 0);
    }

    @Override
    public final Object invoke() {
        ((TemplateSearchPresenter) this.receiver).clickEditText();
        // Unit is returned because a Function0 must yield an Object.
        return Unit.INSTANCE;
    }
}
