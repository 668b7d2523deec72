/*
 * Adapts TemplateListViewActionImpl.refreshTemplates into a Kotlin Function0; invoke casts the
 * stored receiver, calls the method and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function reference for the no-arg refreshTemplates() callback.
 */
public final class RefreshRef extends FunctionReferenceBase implements Function0 {
    public RefreshRef(TemplateListViewActionImpl recv) {
        // Arity 0 agrees with the ()V descriptor of refreshTemplates.
        super(0, recv, TemplateListViewActionImpl.class, "refreshTemplates", "refreshTemplates()V", 0);
    }

    @Override
    public final Object invoke() {
        TemplateListViewActionImpl recv = (TemplateListViewActionImpl) this.receiver;
        recv.refreshTemplates();
        return Unit.INSTANCE;
    }
}
