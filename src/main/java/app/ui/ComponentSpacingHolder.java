/*
 * Keeps the default spacing-check config and a deferred value that resolves the experiment config
 * through ComponentSpacingSupplier; the default is declared first.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.ComponentSpacingCheckConfig;

public final class ComponentSpacingHolder {
    public static final ComponentSpacingCheckConfig defaultConfig = new ComponentSpacingCheckConfig(false, true);
    public static final DeferredValue configLazy = LazyFactory.create(new ComponentSpacingSupplier());
}
