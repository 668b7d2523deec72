/*
 * Groups two CacheSource7 instances, one keyed K to V and one keyed K1 to V1, with a
 * CacheConstants2 over all four type parameters; each field is final and set once by the
 * constructor.
 */
package app.ui;

public final class CacheBundle<K, V, K1, V1> {
    public static final int DEFAULT_VERSION = 0;
    public final CacheSource7<K, V> firstSource;

    public final CacheConstants2<K, V, K1, V1> constants;
    public final CacheSource7<K1, V1> secondSource;

    public CacheBundle(CacheSource7<K, V> cacheSource7, CacheSource7<K1, V1> cacheSource72, CacheConstants2<K, V, K1, V1> cacheConstants
    ) {
        this.firstSource = cacheSource7;
        this.secondSource = cacheSource72;
        this.constants = cacheConstants;
    }
}
