/*
 * Adapts MultiColTemplateUIComponent.retryLoadCategories into a Kotlin Function0 that can be
 * stored as a retry callback; invoke returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function reference for retryLoadCategories() — no-arg callback.
 */
public final class RetryLoadRef extends FunctionReferenceBase implements Function0 {
    public RetryLoadRef(MultiColTemplateUIComponent recv) {
        // Arity 0 matches the empty parameter list in the descriptor.
        super(0, recv, MultiColTemplateUIComponent.class, "retryLoadCategories", "retryLoadCategories()V", 0);
    }

    @Override
    public final Object invoke() {
        ((MultiColTemplateUIComponent)this.receiver).retryLoadCategories();
        return Unit.INSTANCE;
    }
}
