/*
 * Creates a new StateViewModel on every invoke, so calls never share an instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyStoreSupplierOne extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new StateViewModel();
    }

    public EmptyStoreSupplierOne() {
        super(0);
    }
}
