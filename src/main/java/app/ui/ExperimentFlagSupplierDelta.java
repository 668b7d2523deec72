/*
 * Each invoke reads DefaultFlagProvider.isEnabled() afresh and passes it, with a new
 * ExperimentSourceDelta, to FlagGateFactory.createGate, returning the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExperimentFlagSupplierDelta extends LambdaBase implements Function0 {

    public ExperimentFlagSupplierDelta() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean gateEnabled = DefaultFlagProvider.isEnabled();
        return FlagGateFactory.createGate(new ExperimentSourceDelta(), gateEnabled);
    }
}
