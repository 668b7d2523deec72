/*
 * Lazily holds HybridKitConfigOpt's bit word for HybridKitConfigBit1Check.
 */
package app.ui;

public final class HybridKitConfigFlags {
    public static final Lazy hybridKitConfigOpt$delegate = LazyKt.lazy(new HybridKitConfigOpt());
    public static final HybridKitConfigFlags INSTANCE = new HybridKitConfigFlags();
}
