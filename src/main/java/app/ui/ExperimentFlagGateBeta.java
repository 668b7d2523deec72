/*
 * Holds one LazyValue wrapping ExperimentFlagSupplierBeta, whose value is the gate it builds.
 */
package app.ui;

public final class ExperimentFlagGateBeta {
    public static final LazyValue lazyFlag =
        LazyFactory.create(new ExperimentFlagSupplierBeta());
}
