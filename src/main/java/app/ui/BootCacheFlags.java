/*
 * Exposes boot cache bits, each behind a lazy delegate, so its source is read on first use and
 * then reused. getBootCacheFlags unwraps the raw bit word that InitInflateBit4Check and
 * InitInflateBit8Check mask. The two boolean getters unwrap gates held elsewhere.
 */
package app.ui;

public final class BootCacheFlags {
    public static final Lazy bootCacheFlags$delegate = LazyKt.lazy(new BootCacheBitsRaw());
    public static final Lazy bootCacheBit2Gate$delegate = LazyKt.lazy(new BootCacheBit2Raw());
    public static final Lazy bootCacheBit4Gate$delegate = LazyKt.lazy(new InitInflateBit4Check());
    /**
     * This gate evaluates InitInflateGate, which tests bit 8 of the boot cache word through
     * FlagGateFactory.
     */
    public static final Lazy bootCacheInitInflateGate$delegate = LazyKt.lazy(new InitInflateGate());
    public static final Lazy bootCacheBit16Gate$delegate = LazyKt.lazy(new BootCacheBit16Raw());
    public static final Lazy bootCacheInitGate$delegate = LazyKt.lazy(new BootCacheInitCheck());
    public static final Lazy bootCacheBit32Gate$delegate = LazyKt.lazy(new BootCacheBit32Raw());
    public static final Lazy bootCacheHybridGate$delegate = LazyKt.lazy(new HybridKitConfigGate());

    public static final int getBootCacheFlags() {
        return ((Number) bootCacheFlags$delegate.getValue()).intValue();
    }

    public static final boolean isBootCacheBit1Enabled() {
        return ((Boolean) SettingGateHolder.bootCacheBit1.getValue()).booleanValue();
    }

    public static final boolean isInitInflateBit1Enabled() {
        // Masks bit 1 of the initinflate_task_opt word. When the strategy service allows it, that
        // word is -1, so this returns true.
        return (((Number) InitInflateFlags.initInflateTaskOpt$delegate.getValue()).intValue() & 1) == 1;
    }
}
