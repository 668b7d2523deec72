/*
 * Bound function reference that wraps deleteAll on one EditEffectSearchHistory as a no-argument
 * Function0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAllReference extends FunctionReferenceBase implements Function0 {
    public DeleteAllReference(EditEffectSearchHistory editEffectSearchHistory) {
        super(0, editEffectSearchHistory, EditEffectSearchHistory.class, "deleteAll", "deleteAll()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditEffectSearchHistory)this.receiver).deleteAll();
        // deleteAll returns void, but Function0 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
