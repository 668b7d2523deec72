/*
 * Keeps the quaternary flag integer and boolean views of it as Kotlin lazy values, each computed
 * on its first getValue() and not at class load. Each bitN initializer calls getFlags(), so
 * reading any bitN lazy first forces flagBits.
 */
package app.ui;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class QuaternaryFeatureFlags {
    public static final Lazy flagBits = LazyKt.lazy(new PushStartOptCache());
    public static final Lazy alwaysTrueSet = LazyKt.lazy(new QuaternaryAlwaysTrueCheck());
    public static final Lazy bit1Set = LazyKt.lazy(new QuaternaryBit1Check());
    public static final Lazy falseSet = LazyKt.lazy(new FalseSupplier());
    public static final Lazy bit4Set = LazyKt.lazy(new QuaternaryBit4Check());
    public static final Lazy bit8Set = LazyKt.lazy(new QuaternaryBit8Check());
    public static final Lazy bit10Set = LazyKt.lazy(new QuaternaryBit10Check());
    public static final Lazy bit20Set = LazyKt.lazy(new QuaternaryBit20Check());
    public static final Lazy bit40Set = LazyKt.lazy(new QuaternaryBit40Check());
    public static final Lazy bit80Set = LazyKt.lazy(new QuaternaryBit80Check());
    public static final Lazy bit100Set = LazyKt.lazy(new QuaternaryBit100Check());

    public static int getFlags() {
        // The cast needs the PushStartOptCache result to be a Number. A null result throws
        // NullPointerException.
        return ((Number) flagBits.getValue()).intValue();
    }
}
