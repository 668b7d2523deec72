/*
 * Exposes AsyncNpthSecondInitFlag.enabled as a boxed Boolean, and the first invoke triggers that
 * flag's class initialization and settings read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AsyncNpthSecondInitSupplier extends LambdaBase implements Function0 {

    public AsyncNpthSecondInitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean enabled = AsyncNpthSecondInitFlag.enabled;
        return Boolean.valueOf(enabled);
    }
}
