/*
 * Collects the boot runnable, scalpel and helios boolean gates as lazy delegates, each wrapping a
 * Function0 that runs only on the first getValue. Most wrap a raw bit check. bit32Gate and
 * heliosBit1Gate instead route their check through FlagGateFactory along with the FlagGateSwitch
 * state. The bit checks read BootRunnableOpt, ScalpelFlags or HeliosFlags, which in turn lazily
 * read their int from storage.
 */
package app.ui;

public final class BootRunnableFlags {
    public static final Lazy bit1Gate$delegate;
    public static final Lazy bit16Ext$delegate;
    public static final Lazy bit16Gate$delegate;
    public static final Lazy bit2Gate$delegate;
    public static final Lazy bit32Gate$delegate = LazyKt.lazy(new BootRunnableBit32Gate());
    public static final Lazy bit4Gate$delegate = LazyKt.lazy(new BootRunnableBit4Check());
    public static final Lazy bit64Gate$delegate;
    public static final Lazy bit8Gate$delegate;
    public static final Lazy auxGate$delegate;
    public static final Lazy extraGate$delegate;
    public static final Lazy heliosBit1Gate$delegate;
    public static final Lazy heliosBit2Gate$delegate;
    public static final Lazy scalpelBit4Gate$delegate;
    public static final Lazy scalpelBit8Gate$delegate;

    static {
        // The declaration initialisers for bit32Gate and bit4Gate run before this block. Creating
        // a delegate runs no check, so this order creates no dependency between the gates.
        bit1Gate$delegate = LazyKt.lazy(new BootRunnableBit1Check());
        bit2Gate$delegate = LazyKt.lazy(new BootRunnableBit2Check());
        bit8Gate$delegate = LazyKt.lazy(new BootRunnableBit8Check());
        bit16Gate$delegate = LazyKt.lazy(new BootRunnableBit16Check());
        bit16Ext$delegate = LazyKt.lazy(new BootRunnableExtCheck());
        auxGate$delegate = LazyKt.lazy(new BootRunnableAuxCheck());
        extraGate$delegate = LazyKt.lazy(new BootRunnableExtraCheck());
        bit64Gate$delegate = LazyKt.lazy(new BootRunnableBit64Check());
        scalpelBit4Gate$delegate = LazyKt.lazy(new ScalpelBit4Check());
        scalpelBit8Gate$delegate = LazyKt.lazy(new ScalpelBit8Check());
        heliosBit1Gate$delegate = LazyKt.lazy(new HeliosBit1Gate());
        heliosBit2Gate$delegate = LazyKt.lazy(new HeliosBit2Check());
    }

    public static final boolean isBit16ExtEnabled() {
        return ((Boolean) bit16Ext$delegate.getValue()).booleanValue();
    }

    public static final boolean isBit2Enabled() {
        return ((Boolean) bit2Gate$delegate.getValue()).booleanValue();
    }
}
