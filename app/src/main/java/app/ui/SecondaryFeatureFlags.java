package app.ui;

import kotlin.Lazy;

/**
 * Deferred flag integer plus one derived boolean per bit. Each bitNSet name gives its hex mask,
 * from 0x1 up to 0x400.
 */
public final class SecondaryFeatureFlags {
    public static final Lazy flagBits = LazyFactory2.createDeferred(new DowngradeSpliteOpt());
    public static final Lazy bit1Set = LazyFactory2.createDeferred(new SecondaryBit1Check());
    public static final Lazy bit2Set = LazyFactory2.createDeferred(new SecondaryBit2Check());
    public static final Lazy bit4Set = LazyFactory2.createDeferred(new SecondaryBit4Check());
    public static final Lazy bit8Set = LazyFactory2.createDeferred(new SecondaryBit8Check());
    public static final Lazy bit10Set = LazyFactory2.createDeferred(new SecondaryBit10Check());
    public static final Lazy bit20Set = LazyFactory2.createDeferred(new SecondaryBit20Check());
    public static final Lazy bit40Set = LazyFactory2.createDeferred(new SecondaryBit40Check());
    public static final Lazy bit80Set = LazyFactory2.createDeferred(new SecondaryBit80Check());
    public static final Lazy bit100Set = LazyFactory2.createDeferred(new SecondaryBit100Check());
    public static final Lazy bit200Set = LazyFactory2.createDeferred(new SecondaryBit200Check());
    public static final Lazy bit400Set = LazyFactory2.createDeferred(new SecondaryBit400Check());

    /**
     * A null or non-numeric loaded value makes this throw, and every bit check with it.
     */
    public static int getFlags() {
        return ((Number) flagBits.getValue()).intValue();
    }
}
