/*
 * Derives three booleans from one lazy flags int: whether it is zero, whether bit 1 is set and
 * whether bit 2 is set. For example, flags 3 gives false, true, true.
 */
package app.ui;

public final class FlagsHolder3 {
    public static final LazyValue flags = LazyFactory.create(new FlagsValueSupplier());
    public static final LazyValue switchEnabled = LazyFactory.create(new IsSwitchEnabledSupplier());
    public static final LazyValue modeOneEnabled = LazyFactory.create(new IsFlagOneSupplier());
    public static final LazyValue modeTwoEnabled = LazyFactory.create(new IsFlagTwoSupplier());
}
