/*
 * Returns RemoveSplashAdFlag.enabled boxed as a Boolean, and the first call initializes that flag
 * class and its settings read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RemoveSplashAdSupplier extends LambdaBase implements Function0 {

    public RemoveSplashAdSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(RemoveSplashAdFlag.enabled);
    }
}
