/*
 * Keeps the panel downgrade default config and two lazy values: the full config from settings, and
 * its downgradeComponents list read through the first.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.PanelDowngradeConfig;

public final class PanelDowngradeHolder {
    public static final PanelDowngradeConfig defaultConfig = new PanelDowngradeConfig(null, 1, null);
    public static final LazyValue configLazy = LazyFactory2.create(new PanelDowngradeConfigProvider());
    public static final LazyValue componentsLazy = LazyFactory2.create(new PanelDowngradeComponentsGetter());
}
