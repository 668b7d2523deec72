/*
 * Returns DowngradeMlinitOptFlag.enabled boxed as a Boolean; DowngradeMlinitOptGate hands this
 * supplier to createGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeMlinitOptSupplier extends LambdaBase implements Function0 {

    public DowngradeMlinitOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(DowngradeMlinitOptFlag.enabled);
    }
}
