/*
 * Collects ten LazyValue flags, each created at class initialization by LazyFactory.create around
 * its own new supplier instance.
 */
package app.ui;

public final class ExperimentFlagRegistry {
    public static final LazyValue etaFlag =
        LazyFactory.create(new ExperimentSupplierEta());

    public static final LazyValue thetaFlag =
        LazyFactory.create(new ExperimentSupplierTheta());

    /**
     * This supplier unwraps SharedExperimentFlag.lazyFlag, so that value must be a Boolean or the
     * cast throws.
     */
    public static final LazyValue sharedFlag =
        LazyFactory.create(new SharedExperimentFlagSupplier());

    /**
     * coldBootMask1Flag and coldBootMask4Flag test bits of the same ColdBootFlagRepo.flags
     * integer, so one stored value drives both: 5 sets both, 1 only the first.
     */
    public static final LazyValue coldBootMask1Flag =
        LazyFactory.create(new ColdBootMask1Supplier());

    public static final LazyValue iotaFlag =
        LazyFactory.create(new ExperimentSupplierIota());

    public static final LazyValue coldBootMask4Flag =
        LazyFactory.create(new ColdBootMask4Supplier());

    public static final LazyValue kappaFlag =
        LazyFactory.create(new ExperimentSupplierKappa());

    public static final LazyValue zetaFlag =
        LazyFactory.create(new ExperimentFlagSupplierZeta());

    public static final LazyValue muFlag =
        LazyFactory.create(new ExperimentSupplierMu());

    public static final LazyValue nuFlag =
        LazyFactory.create(new ExperimentSupplierNu());
}
