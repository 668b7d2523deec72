/*
 * Default adapt-size provider that returns a fixed default instance. It also holds shared static
 * state: the two settings-backed providers, listed ext first and ext1 second, and two 50-entry LRU
 * caches keyed by String, one holding Boolean flags and one holding config models.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigData;
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigModel;

import java.util.List;

public final class DefaultAdaptSizeConfig extends AdaptSizeConfigProvider {
    public final static DefaultAdaptSizeConfig INSTANCE = new DefaultAdaptSizeConfig();
    public static final EcomImageAdaptSizeConfigData defaultData = new EcomImageAdaptSizeConfigData(null, null, 3, null);
    public final static List<AdaptSizeConfigProvider> providers = ListUtils16.listOf(new AdaptSizeConfigProvider[]{AdaptSizeConfigExt.INSTANCE, AdaptSizeConfigExt1.INSTANCE});
    public final static LruCache<String, Boolean> checkedCache = new LruCache<>(50);
    public final static LruCache<String, EcomImageAdaptSizeConfigModel> configCache = new LruCache<>(50);

    @Override
    public final EcomImageAdaptSizeConfigData getConfigData() {
        return defaultData;
    }
}
