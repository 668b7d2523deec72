/*
 * Static set of boot-optimisation switches, each wrapping its provider in a LazyValue rather than
 * computing the value directly. bootOptBits holds the shared bitmask. The finish, preload and
 * record gates each test one flag in it and also require ColdBootGate.
 */
package app.ui;

public final class BootOptFlags {
    public static final LazyValue bootOptBits = LazyValues.lazyOf(new BootFinishOptFlagProvider());
    public static final LazyValue bootOptTertiary = LazyValues.lazyOf(new BootOptTertiaryProvider());
    public static final LazyValue bootOptSecondary = LazyValues.lazyOf(new BootOptSecondaryProvider());
    public static final LazyValue bootDiag = LazyValues.lazyOf(new BootDiagLazyProvider());
    public static final LazyValue bootOptGateA = LazyValues.lazyOf(new LegoBootFinishGate());
    public static final LazyValue bootOptGateB = LazyValues.lazyOf(new LegoBootPreloadGate());
    public static final LazyValue bootOptGateC = LazyValues.lazyOf(new LegoBootRecordGate());
    public static final LazyValue bootOptGateD = LazyValues.lazyOf(new ColdBootBit1Supplier());
    public static final LazyValue bootOptGateE = LazyValues.lazyOf(new NewUserFlag());
    public static final LazyValue bootOptGateF = LazyValues.lazyOf(new SceneFlagBit8Provider());
    public static final LazyValue bootOptGateG = LazyValues.lazyOf(new SceneFlagBit2Provider());

    /**
     * Unboxes the bitmask. The three Lego gate providers call this, so bootOptBits is read
     * whenever any of gates A to C is resolved.
     */
    public static int getBootOptBits() {
        return ((Number) bootOptBits.getValue()).intValue();
    }
}
