/*
 * Resolves ColdCacheKeepUnusedExp once through a lazy delegate and unboxes it for
 * isKeepUnusedVideo callers.
 */
package app.ui;

public final class ColdCacheKeepUnusedGate {
    public static final Lazy keepUnusedVideo$delegate = LazyKt.lazy(new ColdCacheKeepUnusedExp());

    public static final boolean isKeepUnusedVideo() {
        return ((Boolean) keepUnusedVideo$delegate.getValue()).booleanValue();
    }
}
