/*
 * Gathers preload model configuration. At class load it reads its own models from
 * ecom_resource_preload_config, lists twelve model sources with itself second, and creates two
 * deferred maps. getPreloadMap and hasPreloadKey read those deferred values when they are called.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourcePreloadModel;

import java.util.List;
import java.util.Map;

public final class PreloadModelRegistry implements PreloadModelSource {
    public static final DeferredValue keyMapLazy;
    public static final DeferredValue preloadMapLazy;
    public static final EcomResourcePreloadModel[] models;
    public static final List<PreloadModelSource> sources;

    static {
        // This instance stands for the registry's own models inside sources; its model() returns
        // the static models array.
        PreloadModelRegistry registry = new PreloadModelRegistry();
        EcomResourcePreloadModel[] defaultModels = new EcomResourcePreloadModel[0];
        EcomResourcePreloadModel[] configuredModels = (EcomResourcePreloadModel[]) SettingsCenter.getPrimaryProvider().getSettingValue(EcomResourcePreloadModel[].class, defaultModels, "ecom_resource_preload_config", true);
        models = configuredModels != null ? configuredModels : defaultModels;
        // Touching each INSTANCE here triggers that class's static initializer, so all those
        // settings are read during this block.
        sources = ListUtils.listOf(new PreloadModelSource[]{PreloadConfigBase.INSTANCE, registry, PreloadConfigForContent.INSTANCE, PreloadConfigHolder.INSTANCE, PreloadConfigExt2.INSTANCE, PreloadConfigExt3.INSTANCE, PreloadConfigExt4.INSTANCE, PreloadConfigExt5.INSTANCE, PreloadConfigExt6.INSTANCE, PreloadConfigExt7.INSTANCE, PreloadConfigExt8.INSTANCE, PreloadConfigExt9.INSTANCE});
        keyMapLazy = LazyFactory.lazy(new ApiModelMapBuilder());
        preloadMapLazy = LazyFactory.lazy(new PreloadDataBuilder());
    }

    public static Map getPreloadMap() {
        return (Map) preloadMapLazy.getValue();
    }

    public static boolean hasPreloadKey(String key) {
        // Only key membership in the key map is checked; its values are ignored.
        return ((Map) keyMapLazy.getValue()).keySet().contains(key);
    }

    @Override
    public final EcomResourcePreloadModel[] model() {
        return models;
    }
}
