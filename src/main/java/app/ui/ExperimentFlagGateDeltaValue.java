/*
 * Holds a LazyValue over ExperimentFlagSupplierDeltaValue, which unwraps the Delta gate's value as
 * a Boolean.
 */
package app.ui;

public final class ExperimentFlagGateDeltaValue {
    public static final LazyValue lazyFlag =
        LazyFactory.create(new ExperimentFlagSupplierDeltaValue());
}
