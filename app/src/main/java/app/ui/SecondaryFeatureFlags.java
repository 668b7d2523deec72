/*
 * Exposes the secondary flag integer and eleven Kotlin lazy booleans, one for each bit from 0
 * (value 1) to 10 (value 1024). Each is named by the bit's hex value. Reading any bitN lazy runs
 * its check, which calls getFlags() and so forces flagBits. A flag integer of 2047 makes all
 * eleven true.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SecondaryFeatureFlags {
    public static final Lazy flagBits = LazyKt.lazy(new DowngradeSpliteOpt());
    public static final Lazy bit1Set = LazyKt.lazy(new SecondaryBit1Check());
    public static final Lazy bit2Set = LazyKt.lazy(new SecondaryBit2Check());
    public static final Lazy bit4Set = LazyKt.lazy(new SecondaryBit4Check());
    public static final Lazy bit8Set = LazyKt.lazy(new SecondaryBit8Check());
    public static final Lazy bit10Set = LazyKt.lazy(new SecondaryBit10Check());
    public static final Lazy bit20Set = LazyKt.lazy(new SecondaryBit20Check());
    public static final Lazy bit40Set = LazyKt.lazy(new SecondaryBit40Check());
    public static final Lazy bit80Set = LazyKt.lazy(new SecondaryBit80Check());
    public static final Lazy bit100Set = LazyKt.lazy(new SecondaryBit100Check());
    public static final Lazy bit200Set = LazyKt.lazy(new SecondaryBit200Check());
    public static final Lazy bit400Set = LazyKt.lazy(new SecondaryBit400Check());

    public static int getFlags() {
        return ((Number) flagBits.getValue()).intValue();
    }
}
