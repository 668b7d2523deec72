/*
 * Holds the unseen-video cache flag, wrapping its provider in a LazyFactory2.lazy value.
 */
package app.ui;

public final class EnableUnseenCacheSettingHolder {
    public static final LazyValue enableUnseenCacheSize = LazyFactory2.lazy(new EnableUnseenCacheSettingProvider());
}
