/*
 * Returns PreloadTsOptFlag.enabled boxed as a Boolean; PreloadTsOptGate hands this supplier to
 * createGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreloadTsOptSupplier extends LambdaBase implements Function0 {

    public PreloadTsOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(PreloadTsOptFlag.enabled);
    }
}
