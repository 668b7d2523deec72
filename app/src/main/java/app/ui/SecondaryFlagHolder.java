/*
 * Holds a lazily read secondary flag integer and two lazy booleans derived from its low bits.
 */
package app.ui;


import kotlin.Lazy;
import kotlin.LazyKt;
public final class SecondaryFlagHolder {
    public static final Lazy bit0Lazy = LazyKt.lazy(new SecondaryBit0Supplier());
    public static final Lazy bit1Lazy = LazyKt.lazy(new SecondaryBit1Supplier());
    /**
     * Declared after the bit lazies, which is fine because their suppliers read this field only
     * when first evaluated, not at construction.
     */
    public static final Lazy flagsLazy = LazyKt.lazy(new LifecycleUnregisterEventbusProvider());
}
