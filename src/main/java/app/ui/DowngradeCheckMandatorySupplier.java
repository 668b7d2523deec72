/*
 * Returns DowngradeCheckMandatoryFlag.enabled boxed as a Boolean; DowngradeCheckMandatoryGate
 * hands this supplier to createGate on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeCheckMandatorySupplier extends LambdaBase implements Function0 {

    public DowngradeCheckMandatorySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(DowngradeCheckMandatoryFlag.enabled);
    }
}
