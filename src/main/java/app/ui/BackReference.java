/*
 * Function0 bound to one TemplateSearchPresenter; invoking it calls that presenter's back().
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackReference extends FunctionReferenceBase implements Function0 {
    public BackReference(TemplateSearchPresenter presenter) {
        super(0, presenter, TemplateSearchPresenter.class, "back", "back()V", 0);
    }

    @Override
    public final Object invoke() {
        ((TemplateSearchPresenter) this.receiver).back();
        // Unit is returned because a Function0 must yield an Object.
        return Unit.INSTANCE;
    }
}
