/*
 * Returns ColdBootPreloadLayoutAsyncFlag.enabled boxed as a Boolean, and the first invoke triggers
 * that flag's one-time settings read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootPreloadLayoutAsyncSupplier extends LambdaBase implements Function0 {

    public ColdBootPreloadLayoutAsyncSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(ColdBootPreloadLayoutAsyncFlag.enabled);
    }
}
