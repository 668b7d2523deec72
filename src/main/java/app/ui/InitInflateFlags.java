/*
 * Lazily caches InitInflateTaskOpt's word, which BootCacheFlags.isInitInflateBit1Enabled reads.
 */
package app.ui;

public final class InitInflateFlags {
    public static final Lazy initInflateTaskOpt$delegate = LazyKt.lazy(new InitInflateTaskOpt());
    public static final InitInflateFlags INSTANCE = new InitInflateFlags();
}
