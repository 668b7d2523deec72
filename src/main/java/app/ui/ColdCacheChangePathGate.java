/*
 * Caches ColdCacheChangePathExp's result in a lazy delegate, so the setting and new-user check are
 * evaluated once.
 */
package app.ui;

public final class ColdCacheChangePathGate {
    public static final Lazy changeCachePathOn$delegate = LazyKt.lazy(new ColdCacheChangePathExp());

    public static final boolean isChangeCachePath() {
        return ((Boolean) changeCachePathOn$delegate.getValue()).booleanValue();
    }
}
