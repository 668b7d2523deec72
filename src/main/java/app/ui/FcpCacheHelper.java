/*
 * Static state shared by the server base config cache: deferred values built from the Keva repo
 * supplier and the executor supplier, a flag that starts false, and the config itself, which
 * StoreBaseConfigTask serializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ServerBaseFcpConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FcpCacheHelper {
    public static final DeferredValue2 executor;
    public static final DeferredValue2 kevaRepo;
    public static final AtomicBoolean hasStoredConfig = new AtomicBoolean(false);
    public static ServerBaseFcpConfig serverConfig;

    static {
        kevaRepo = LazyFactory2.create(new KevaRepoSupplier());
        executor = LazyFactory2.create(new DefaultConfigSupplier());
    }
}
