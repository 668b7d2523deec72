/*
 * Holds one LazyValue wrapping ExperimentFlagSupplierDelta, whose value is the gate it builds.
 */
package app.ui;

public final class ExperimentFlagGateDelta {
    public static final LazyValue lazyFlag =
        LazyFactory.create(new ExperimentFlagSupplierDelta());
}
