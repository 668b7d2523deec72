/*
 * Holds the primary flag integer and checks derived from it as DeferredValue2 fields made by
 * LazyFactory2.createDeferred. Bit checks such as PrimaryBit1Check, and the all-bits check, call
 * getFlags(), which reads flagBits.getValue(). Their results therefore follow the
 * StartupMainThreadDowngradeV1Flag value. allBitsSet compares the whole integer with 4095, which
 * is bits 0 to 11 together.
 */
package app.ui;

public final class PrimaryFeatureFlags {
    public static final DeferredValue2 flagBits = LazyFactory2.createDeferred(new StartupMainThreadDowngradeV1Flag());
    public static final DeferredValue2 allBitsSet = LazyFactory2.createDeferred(new PrimaryAllBitsCheck());
    public static final DeferredValue2 bit1Set = LazyFactory2.createDeferred(new PrimaryBit1Check());
    public static final DeferredValue2 bit2Set = LazyFactory2.createDeferred(new PrimaryBit2Check());
    public static final DeferredValue2 bit4Set = LazyFactory2.createDeferred(new PrimaryBit4Check());
    public static final DeferredValue2 bit8Set = LazyFactory2.createDeferred(new PrimaryBit8Check());
    public static final DeferredValue2 bit10Set = LazyFactory2.createDeferred(new PrimaryBit10Check());
    public static final DeferredValue2 bit20Set = LazyFactory2.createDeferred(new PrimaryBit20Check());
    public static final DeferredValue2 bit40Set = LazyFactory2.createDeferred(new PrimaryBit40Check());
    public static final DeferredValue2 bit80Set = LazyFactory2.createDeferred(new PrimaryBit80Check());
    public static final DeferredValue2 bit100Set = LazyFactory2.createDeferred(new PrimaryBit100Check());
    public static final DeferredValue2 bit200Set = LazyFactory2.createDeferred(new PrimaryBit200Check());
    public static final DeferredValue2 bit400Set = LazyFactory2.createDeferred(new PrimaryBit400Check());
    public static final DeferredValue2 bit800Set = LazyFactory2.createDeferred(new PrimaryBit800Check());

    /**
     * Returns the full raw flag integer.
     */
    public static int getFlags() {
        // The cast requires flagBits.getValue() to be a Number. Any other type throws
        // ClassCastException, and null throws NullPointerException.
        return ((Number) flagBits.getValue()).intValue();
    }
}
