/*
 * Returns RemoveAccountSessionReceiverFlag.enabled as a boxed Boolean, and the first invoke
 * triggers that flag's class initialization and one-time settings read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RemoveAccountSessionReceiverSupplier extends LambdaBase implements Function0 {

    public RemoveAccountSessionReceiverSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean enabled = RemoveAccountSessionReceiverFlag.enabled;
        return Boolean.valueOf(enabled);
    }
}
