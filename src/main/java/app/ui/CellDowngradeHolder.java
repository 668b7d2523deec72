/*
 * Keeps the cell downgrade default config and two lazy values: the full config from settings, and
 * its downgradeComponents list read through the first.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.CellDowngradeConfig;

public final class CellDowngradeHolder {
    public static final CellDowngradeConfig defaultConfig = new CellDowngradeConfig(null, 1, null);
    public static final LazyValue configLazy = LazyFactory2.create(new CellDowngradeConfigProvider());
    public static final LazyValue componentsLazy = LazyFactory2.create(new CellDowngradeComponentsGetter());
}
