/*
 * Creates a separate StateViewModel on each invoke, keeping nothing between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FourthStoreSupplier extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return new StateViewModel<>();
    }

    public FourthStoreSupplier() {
        super(0);
    }
}
