/*
 * Caches each tested bit of the cold-boot cache-opt integer as its own Lazy, so a bit is decoded
 * only when first asked for. The four bitN flags all read the one integer that KevaCacheOptHolder
 * caches, so the integer is fetched once however many flags are used.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lazily decoded bits of the "ab_repo_cold_boot/keva_cache_opt" integer
 * (see {@link KevaCacheOptProvider}).
 */
public final class KevaCacheFlags {
    public static final Lazy<Boolean> bit1Enabled =
            LazyKt.lazy(new KevaCacheBit1Provider());
    public static final Lazy<Boolean> bit2Enabled =
            LazyKt.lazy(new KevaCacheBit2Provider());
    public static final Lazy<Boolean> bit4Enabled =
            LazyKt.lazy(new KevaCacheBit4Provider());
    public static final Lazy<Boolean> bit8Enabled =
            LazyKt.lazy(new KevaCacheBit8Provider());

    /**
     * These three come from separate reader classes, not from KevaCacheOptHolder, and each is
     * evaluated on its own first access.
     */
    public static final Lazy<Boolean> lazyLocal =
            LazyKt.lazy(new KevaAbPreloadBit1Reader());
    public static final Lazy<Boolean> lazyRemote =
            LazyKt.lazy(new KevaAbPreloadBit2Reader());
    public static final Lazy<Boolean> lazyUid =
            LazyKt.lazy(new KevaAbPreloadBit4Reader());
}
