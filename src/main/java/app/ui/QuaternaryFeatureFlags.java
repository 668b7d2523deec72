package app.ui;

/**
 * A flag integer and derived booleans. Each bitNSet name gives the hex mask tested, so bit100Set
 * tests 0x100, which is 256.
 */
public final class QuaternaryFeatureFlags {
    public static final DeferredValue2 flagBits = LazyFactory2.createDeferred(new PushStartOptCache());
    /**
     * True for every flag value, though its check still reads flagBits first.
     */
    public static final DeferredValue2 alwaysTrueSet = LazyFactory2.createDeferred(new QuaternaryAlwaysTrueCheck());
    public static final DeferredValue2 bit1Set = LazyFactory2.createDeferred(new QuaternaryBit1Check());
    public static final DeferredValue2 falseSet = LazyFactory2.createDeferred(new FalseSupplier());
    public static final DeferredValue2 bit4Set = LazyFactory2.createDeferred(new QuaternaryBit4Check());
    public static final DeferredValue2 bit8Set = LazyFactory2.createDeferred(new QuaternaryBit8Check());
    public static final DeferredValue2 bit10Set = LazyFactory2.createDeferred(new QuaternaryBit10Check());
    public static final DeferredValue2 bit20Set = LazyFactory2.createDeferred(new QuaternaryBit20Check());
    public static final DeferredValue2 bit40Set = LazyFactory2.createDeferred(new QuaternaryBit40Check());
    public static final DeferredValue2 bit80Set = LazyFactory2.createDeferred(new QuaternaryBit80Check());
    public static final DeferredValue2 bit100Set = LazyFactory2.createDeferred(new QuaternaryBit100Check());

    public static int getFlags() {
        return ((Number) flagBits.getValue()).intValue();
    }
}
