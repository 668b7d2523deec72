/*
 * Holds three lazily wrapped experiment values. isDefaultFalseEnabled casts the value of
 * defaultFalseA to Boolean and unboxes it; the supplier behind defaultFalseA returns FALSE.
 */
package app.ui;

public final class ExperimentHolder4 {
    public static final LazyValue newUserVodDelayInit = LazyFactory.create(new NewUserVodDelayInitSupplier());
    public static final LazyValue defaultFalseA = LazyFactory.create(new DefaultFalseSupplierA());
    public static final LazyValue defaultFalseB = LazyFactory.create(new DefaultFalseSupplierB());

    public static final boolean isDefaultFalseEnabled() {
        return (Boolean) defaultFalseA.getValue();
    }
}
