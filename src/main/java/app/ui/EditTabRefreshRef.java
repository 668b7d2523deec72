/*
 * Adapts MultiColTemplateUIComponent.onEditTabRefresh into a Kotlin Function0 so it can be passed
 * as a no-argument callback; invoke returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function reference for onEditTabRefresh() — no-arg callback.
 */
public final class EditTabRefreshRef extends FunctionReferenceBase implements Function0 {
    public EditTabRefreshRef(MultiColTemplateUIComponent recv) {
        // Arity 0 and the ()V descriptor both describe the no-argument void target.
        super(0, recv, MultiColTemplateUIComponent.class, "onEditTabRefresh", "onEditTabRefresh()V", 0);
    }

    @Override
    public final Object invoke() {
        ((MultiColTemplateUIComponent)this.receiver).onEditTabRefresh();
        return Unit.INSTANCE;
    }
}
