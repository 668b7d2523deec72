/*
 * Function0 bound to a TemplatePreProcessComponent. invoke casts the stored receiver back to that
 * type, calls its confirm() and returns Unit, giving a no-argument callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmTaskAction extends _18oj implements Function0 {
    public ConfirmTaskAction(TemplatePreProcessComponent templatePreProcessComponent) {
        super(0, templatePreProcessComponent, TemplatePreProcessComponent.class, "confirm", "confirm()V", 0);
    }

    @Override
    public final Object invoke() {
        ((TemplatePreProcessComponent) this.receiver).confirm();
        return Unit.INSTANCE;
    }
}
