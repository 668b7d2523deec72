/*
 * Function0 bound to a TemplatePreProcessComponent. invoke casts the stored receiver to that type,
 * calls finalFail() and returns Unit, so the call can be passed as a callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinalFailTaskAction extends _18oj implements Function0 {
    public FinalFailTaskAction(TemplatePreProcessComponent templatePreProcessComponent) {
        super(0, templatePreProcessComponent, TemplatePreProcessComponent.class, "finalFail", "finalFail()V", 0);
    }

    @Override
    public final Object invoke() {
        ((TemplatePreProcessComponent) this.receiver).finalFail();
        return Unit.INSTANCE;
    }
}
