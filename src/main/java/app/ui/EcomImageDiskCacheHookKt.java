/*
 * Builds image requests and decides where they are cached. buildRequest resolves the URL and wraps
 * it in a builder, applyCacheOptions then picks a named custom disk cache, and buildRequest may
 * finally switch disk caching off for listed scenes.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.image.EcomImgDisableMemCacheData;

import java.util.List;

public final class EcomImageDiskCacheHookKt {

    public static final ImageRequest3 buildRequest(String url) {
        ImageUriWrapper resolved = EcomImageUriResolver
                .INSTANCE.resolveUrl(url, false);
        ImageRequestBuilder5 builder =
                ImageRequestBuilder5.from(UriProtector.parse(resolved.url));
        // Passing null means the early return for a non-empty URL inside applyCacheOptions is
        // never taken on this path.
        applyCacheOptions(builder, null);

        EcomImgDisableMemCacheData config =
                EcomImageMemCacheConfigs.config;
        // Runs after cache placement, so a listed scene keeps its cache name but has disk caching
        // turned off.
        if (config.enable) {
            String sceneName =
                    UriSceneParser.getSceneName(builder.uri);
            if (ListUtils17.contains(config.sceneList, sceneName)) {
                builder.diskCacheEnabled = false;
            }
        }
        return builder.build();
    }

    public static final void applyCacheOptions(
            ImageRequestBuilder5 builder, String url) {
        ImageCacheSizeConfig config =
                ImageCacheSizeConfig.INSTANCE;
        config.getClass();
        if (ImageCacheSizeConfig.enabledLazy.getValue()) {
            // A non-empty URL leaves the builder untouched; only a null or empty URL goes on to
            // scene-based routing.
            if (NonEmptyStrings.isNonEmpty(url)) {
                return;
            }
            String sceneName =
                    UriSceneParser.getSceneName(builder.uri);
            // The operation cache applies only when its size is positive and the scene is listed.
            // Example: a listed scene with operation size 0 and main size 20 ends up in the main
            // cache. If both sizes are 0, the builder keeps its defaults.
            if (ImageCacheSizeConfig.getOperationDiskCacheBytes() > 0L) {
                List<String> opList = ImageCacheSizeConfig.diskCacheData.operationList;
                if (ListUtils17.contains(opList, sceneName)) {
                    // 运营模块
                    builder.cacheName = "ecom_operation_cache";
                    builder.cacheChoice = CacheChoice.CUSTOM;
                    return;
                }
            }
            if (ImageCacheSizeConfig.getMainDiskCacheBytes() > 0L) {
                // 其他模块
                builder.cacheName = "ecom_main_cache";
                builder.cacheChoice = CacheChoice.CUSTOM;
            }
        }
    }
}
