package app.ui;

import kotlin.Lazy;
public final class ColdBootFlags2 {
    /**
     * All three bit checks read flags, so a failed lookup makes each of them false.
     */
    public static final Lazy flags = LazyFactory2.createLazy(new ColdBootFlagsLoader());
    public static final Lazy bit1Enabled = LazyFactory2.createLazy(new ColdBootBit1Check());
    public static final Lazy bit2Enabled = LazyFactory2.createLazy(new ColdBootBit2Check());
    public static final Lazy bit4Enabled = LazyFactory2.createLazy(new ColdBootBit4Check());
}
