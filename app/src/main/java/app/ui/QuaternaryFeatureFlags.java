package app.ui;
import kotlin.Lazy;

/**
 * A flag integer and derived booleans. Each bitNSet name gives the hex mask tested, so bit100Set
 * tests 0x100, which is 256.
 */
public final class QuaternaryFeatureFlags {
    public static final Lazy flagBits = LazyFactory2.createDeferred(new PushStartOptCache());
    /**
     * True for every flag value, though its check still reads flagBits first.
     */
    public static final Lazy alwaysTrueSet = LazyFactory2.createDeferred(new QuaternaryAlwaysTrueCheck());
    public static final Lazy bit1Set = LazyFactory2.createDeferred(new QuaternaryBit1Check());
    public static final Lazy falseSet = LazyFactory2.createDeferred(new FalseSupplier());
    public static final Lazy bit4Set = LazyFactory2.createDeferred(new QuaternaryBit4Check());
    public static final Lazy bit8Set = LazyFactory2.createDeferred(new QuaternaryBit8Check());
    public static final Lazy bit10Set = LazyFactory2.createDeferred(new QuaternaryBit10Check());
    public static final Lazy bit20Set = LazyFactory2.createDeferred(new QuaternaryBit20Check());
    public static final Lazy bit40Set = LazyFactory2.createDeferred(new QuaternaryBit40Check());
    public static final Lazy bit80Set = LazyFactory2.createDeferred(new QuaternaryBit80Check());
    public static final Lazy bit100Set = LazyFactory2.createDeferred(new QuaternaryBit100Check());

    public static int getFlags() {
        return ((Number) flagBits.getValue()).intValue();
    }
}
