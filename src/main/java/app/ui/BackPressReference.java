/*
 * Exposes AIPlaygroundLoadingComponent.onBackPressed for a given component as a Function0;
 * invoking it drops the boolean result and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressReference extends CallableReferenceImpl implements Function0 {
    public BackPressReference(AIPlaygroundLoadingComponent component) {
        super(0, component, AIPlaygroundLoadingComponent.class, "onBackPressed", "onBackPressed()Z", 8);
    }

    @Override
    public final Object invoke() {
        ((AIPlaygroundLoadingComponent) this.receiver).onBackPressed();
        return Unit.INSTANCE;
    }
}
