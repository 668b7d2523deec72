/*
 * Exposes a boolean flag held in a lazy value built from LocalTestEnabledCheck, unboxed on each
 * read.
 */
package app.ui;

public final class FeedFeatureFlag {
    public static final LazyValue enabledLazy = LazyFactory2.lazy(new LocalTestEnabledCheck());

    public static boolean isEnabled() {
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }

}
