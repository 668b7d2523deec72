/*
 * Supplier behind LazyFlags2.proAccountDisplayFlag that yields true only when firstLazyFlag
 * resolves to the integer 2.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class ProAccountDisplayFlagSupplier extends _0mlQ implements Function0 {

    public ProAccountDisplayFlagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Number) LazyFlags2.firstLazyFlag.getValue()).intValue() == 2;
    }
}
