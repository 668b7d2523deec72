package app.ui;

public final class ColdBootFlags2 {
    /**
     * All three bit checks read flags, so a failed lookup makes each of them false.
     */
    public static final DeferredValue2 flags = LazyFactory2.createLazy(new ColdBootFlagsLoader());
    public static final DeferredValue2 bit1Enabled = LazyFactory2.createLazy(new ColdBootBit1Check());
    public static final DeferredValue2 bit2Enabled = LazyFactory2.createLazy(new ColdBootBit2Check());
    public static final DeferredValue2 bit4Enabled = LazyFactory2.createLazy(new ColdBootBit4Check());
}
