/*
 * Derives three booleans from one lazily wrapped mode int: nonzero, exactly 1 and exactly 2, so
 * mode 2 gives true, false, true. The two static methods unbox the last two of these.
 */
package app.ui;

public final class ModeHolder2 {
    public static final LazyValue mode = LazyFactory.create(new ModeValueSupplier());
    public static final LazyValue modeToggleC = LazyFactory.create(new IsModeNonZeroSupplier());
    public static final LazyValue modeToggleD = LazyFactory.create(new IsModeOneSupplier());
    public static final LazyValue modeToggleE = LazyFactory.create(new IsModeTwoSupplier());

    public static boolean isModeOneEnabled() {
        return (Boolean) modeToggleD.getValue();
    }

    public static boolean isModeTwoEnabled() {
        return (Boolean) modeToggleE.getValue();
    }
}
