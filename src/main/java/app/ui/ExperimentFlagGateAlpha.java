/*
 * Holds one LazyValue wrapping ExperimentFlagSupplierAlpha, whose value is the gate it builds.
 */
package app.ui;

public final class ExperimentFlagGateAlpha {
    public static final LazyValue lazyFlag =
        LazyFactory.create(new ExperimentFlagSupplierAlpha());
}
