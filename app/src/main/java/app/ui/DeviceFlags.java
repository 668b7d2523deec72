/*
 * Exposes four boolean flags, one for each bit 1, 2, 4 and 8 of an int. That int comes from a lazy
 * value built with FeedAdaptionInit. The static initializer reads it through getFlags, so the lazy
 * value is computed while the class loads.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
public final class DeviceFlags {

    public static final Lazy flagsLazy;
    public static final boolean flag1;
    public static final boolean flag2;
    public static final boolean flag4;
    public static final boolean flag8;

    static {
        Object o = DeviceFlags.flagsLazy;
        flagsLazy = LazyKt.lazy(new FeedAdaptionInit());

        flag1 = (getFlags() & 1) == 1;
        flag2 = (getFlags() & 2) == 2;
        flag4 = (getFlags() & 4) == 4;
        flag8 = (getFlags() & 8) == 8;
    }

    /**
     * Unboxes the lazy value as a Number. It must produce a Number or the cast fails.
     */
    public static int getFlags() {
        return ((Number) flagsLazy.getValue()).intValue();
    }
}
