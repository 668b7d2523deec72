/*
 * Function0 that returns SkylightFlag's lazy value as an int, unboxed through Number so any
 * numeric type works.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IntValueSupplier extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        return ((Number) SkylightFlag.lazyValue.getValue()).intValue();
    }

    public IntValueSupplier() {
        super(0);
    }
}
