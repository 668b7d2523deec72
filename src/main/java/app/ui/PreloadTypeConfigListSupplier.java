/*
 * Returns PreloadTypeConfigListFlag.enabled boxed as a Boolean, and the first call initializes
 * that flag class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreloadTypeConfigListSupplier extends LambdaBase implements Function0 {

    public PreloadTypeConfigListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(PreloadTypeConfigListFlag.enabled);
    }
}
