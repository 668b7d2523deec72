/*
 * Holds one LazyValue wrapping ExperimentFlagSupplierEpsilon, whose value is the gate it builds.
 */
package app.ui;

public final class ExperimentFlagGateEpsilon {
    public static final LazyValue lazyFlag =
        LazyFactory.create(new ExperimentFlagSupplierEpsilon());
}
