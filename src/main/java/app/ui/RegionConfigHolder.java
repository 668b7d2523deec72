/*
 * Holds the fallback region SDK config built from fixed constructor arguments, and a config value
 * obtained by passing a DefaultConfigLoader to LazyFactory2.lazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.region.RegionSdkConfigModel;

public final class RegionConfigHolder {
    public static final RegionSdkConfigModel DEFAULT_CONFIG = new RegionSdkConfigModel(false, 0L, null, 0L, null, false, 0L, null, false, false, 1023, null);
    public static final DeferredValue2 config = LazyFactory2.lazy(new DefaultConfigLoader());
}
