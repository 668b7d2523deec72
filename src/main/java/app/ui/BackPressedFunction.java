/*
 * Zero-argument function bound to one BackComponent. Each invoke casts the stored receiver back,
 * calls onBackPressed on it and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressedFunction extends FunctionReferenceBase implements Function0 {
    public BackPressedFunction(final BackComponent backComponent) {
        super(0, backComponent, BackComponent.class, "onBackPressed", "onBackPressed()V", 0);
    }

    @Override
    public final Object invoke() {
        ((BackComponent) this.receiver).onBackPressed();
        return Unit.INSTANCE;
    }
}
