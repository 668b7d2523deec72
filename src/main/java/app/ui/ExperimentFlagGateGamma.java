/*
 * Holds one LazyValue wrapping ExperimentFlagSupplierGamma, whose value is the gate it builds.
 */
package app.ui;

public final class ExperimentFlagGateGamma {
    public static final LazyValue lazyFlag =
        LazyFactory.create(new ExperimentFlagSupplierGamma());
}
