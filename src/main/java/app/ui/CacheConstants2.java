/*
 * Loading this class runs its static block, which constructs one DefaultCacheConverter and
 * discards it.
 */
package app.ui;

public abstract class CacheConstants2<K, V, K1, V1> {
    public static final int DEFAULT_INDEX = 0;

    static {
        new DefaultCacheConverter();
    }
}
