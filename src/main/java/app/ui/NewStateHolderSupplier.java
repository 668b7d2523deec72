/*
 * Zero-argument lambda that builds a new StateHolder on each invoke, so two calls never return the
 * same instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStateHolderSupplier extends LambdaBase implements Function0 {
    public NewStateHolderSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StateHolder();
    }
}
