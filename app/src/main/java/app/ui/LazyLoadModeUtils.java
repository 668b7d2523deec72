/*
 * Lazy loading is refused only for a non-null config whose mode is 0; a null config or any other
 * mode allows it.
 */
package app.ui;

public final class LazyLoadModeUtils {
    public static final boolean isLazyLoadAllowed(LazyLoadModeConfig lazyLoadModeConfig) {
        return !(lazyLoadModeConfig != null && lazyLoadModeConfig.mode == 0);
    }
}
