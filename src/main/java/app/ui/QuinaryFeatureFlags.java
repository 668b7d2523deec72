/*
 * Holds the quinary flag integer and seven per-bit checks for bits 0 to 6 (values 1 to 64) as
 * DeferredValue2 fields. Each check reads getFlags(), which reads the flags field, so every bit
 * result follows the QuinaryFlagsLoader result. Only bit1Set, bit4Set and bit8Set get unboxing
 * accessors.
 */
package app.ui;

public final class QuinaryFeatureFlags {
    public static final DeferredValue2 bit1Set = LazyFactory2.createDeferred(new QuinaryBit1Check());
    public static final DeferredValue2 bit2Set = LazyFactory2.createDeferred(new QuinaryBit2Check());
    public static final DeferredValue2 bit4Set = LazyFactory2.createDeferred(new QuinaryBit4Check());
    public static final DeferredValue2 bit8Set = LazyFactory2.createDeferred(new QuinaryBit8Check());
    public static final DeferredValue2 bit10Set = LazyFactory2.createDeferred(new QuinaryBit10Check());
    public static final DeferredValue2 bit20Set = LazyFactory2.createDeferred(new QuinaryBit20Check());
    public static final DeferredValue2 bit40Set = LazyFactory2.createDeferred(new QuinaryBit40Check());
    public static final DeferredValue2 flags = LazyFactory2.createDeferred(new QuinaryFlagsLoader());

    public static int getFlags() {
        return ((Number) flags.getValue()).intValue();
    }

    public static boolean bit1Enabled() {
        // Expects bit1Set.getValue() to be a Boolean, which QuinaryBit1Check.invoke returns boxed.
        // A null value throws NullPointerException on unboxing.
        return ((Boolean) bit1Set.getValue()).booleanValue();
    }

    public static boolean bit4Enabled() {
        // Same rule as bit1Enabled, applied to the QuinaryBit4Check result.
        return ((Boolean) bit4Set.getValue()).booleanValue();
    }

    public static boolean bit8Enabled() {
        return ((Boolean) bit8Set.getValue()).booleanValue();
    }
}
