/*
 * Keeps the downgrade default config and two lazy values: the full config from settings, and its
 * downgradeComponents list read through the first.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.DowngradeConfig;

public final class DowngradeHolder {
    public static final DowngradeConfig defaultConfig = new DowngradeConfig(null, 1, null);
    public static final LazyValue configLazy = LazyFactory2.create(new DowngradeConfigProvider());
    public static final LazyValue componentsLazy = LazyFactory2.create(new DowngradeComponentsGetter());
}
