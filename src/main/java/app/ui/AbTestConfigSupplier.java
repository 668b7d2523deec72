/*
 * Zero-arity function that calls VideoShrinkOptGate.isEnabled() on every invoke and returns the
 * boxed result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AbTestConfigSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return VideoShrinkOptGate.isEnabled();
    }

    public AbTestConfigSupplier() {
        super(0);
    }
}
