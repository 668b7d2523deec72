/*
 * Returns ColdBootPreloadVideoCoverFlag.enabled boxed as a Boolean, and the first invoke triggers
 * that flag's one-time settings read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootPreloadVideoCoverSupplier extends LambdaBase implements Function0 {

    public ColdBootPreloadVideoCoverSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(ColdBootPreloadVideoCoverFlag.enabled);
    }
}
