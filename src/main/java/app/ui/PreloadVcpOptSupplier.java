/*
 * Returns PreloadVcpOptFlag.enabled boxed as a Boolean, and the first call initializes that flag
 * class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreloadVcpOptSupplier extends LambdaBase implements Function0 {

    public PreloadVcpOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(PreloadVcpOptFlag.enabled);
    }
}
