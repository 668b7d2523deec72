/*
 * Adapts MultiColTemplateUIComponent.createPugcTemplate into a Kotlin Function0: invoke casts the
 * bound receiver, calls the method and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function reference for createPugcTemplate() — no-arg callback.
 */
public final class CreatePugcRef extends FunctionReferenceBase implements Function0 {
    public CreatePugcRef(MultiColTemplateUIComponent recv) {
        // Arity 0 matches the descriptor's empty parameter list.
        super(0, recv, MultiColTemplateUIComponent.class, "createPugcTemplate", "createPugcTemplate()V", 0);
    }

    @Override
    public final Object invoke() {
        ((MultiColTemplateUIComponent)this.receiver).createPugcTemplate();
        return Unit.INSTANCE;
    }
}
