/*
 * Holds a default config with both flags false and two deferred booleans, one for the report flag
 * and one for the bullet flag, both read from the same config key.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.HybridShortStartConfigModel;

public final class HybridShortStartConfigHolder {
    public static final HybridShortStartConfigModel defaultConfig = new HybridShortStartConfigModel(false, false);
    public static final DeferredValue reportLazy = LazyFactory.create(new HybridShortStartReportSupplier());
    public static final DeferredValue bulletLazy = LazyFactory.create(new HybridShortStartBulletSupplier());
}
