/*
 * Returns AsyncSystemOptFlag.enabled boxed as a Boolean, and the first call initializes that flag
 * class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AsyncSystemOptSupplier extends LambdaBase implements Function0 {

    public AsyncSystemOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(AsyncSystemOptFlag.enabled);
    }
}
