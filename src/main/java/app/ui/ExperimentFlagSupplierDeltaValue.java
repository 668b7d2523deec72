/*
 * Unwraps the value of ExperimentFlagGateDelta.lazyFlag, which ExperimentFlagSupplierDelta builds;
 * it must be a Boolean or the cast throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExperimentFlagSupplierDeltaValue extends LambdaBase implements Function0 {

    public ExperimentFlagSupplierDeltaValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Boolean) ExperimentFlagGateDelta.lazyFlag.getValue()).booleanValue();
    }
}
