/*
 * Starts cover image loads for feed items, sizing each request to a preview size derived from the
 * screen width and the item's aspect ratio. loadCover builds and fires one request and reports
 * through the callback. preloadCovers hands a whole list to a runnable on the same executor the
 * requests use.
 */
package app.ui;

import Y.ARunnableS12S0310000_25;

import android.content.Context;

import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Pair;

public final class ImagePreloadHelper {

    public static final int DEFAULT_VALUE = 0;

    public static Pair<Integer, Integer> getPreviewSize(Aweme aweme) {
        // Returns null, meaning no size override, when this flag is set, when cover preloading is
        // off or when aweme is null.
        if (ExploreFlags.disabled) return null;

            if (!WhiteScreenConfigHolder.isCoverPreloadEnabled()) {
                return null;
            } else if (aweme == null) {
                return null;
            } else {
                // Example: a 1080-pixel screen width and spacing of 12 give (1080 - 36) / 2 = 522;
                // with the 4/3 ratio the height is 522 * 4/3 = 696, so the pair is (522, 696).
                int width = (ScreenMetrics7.getScreenMetrics(
                        null, null).width - Dimens.spacing * 3) / 2;

            return new Pair(width, Integer.valueOf((int) (width * FeedViewUtils.getCoverAspectRatio(aweme))));
            }
    }

    public static BindResult loadCover(Context context, ImagePreloadData data, ImagePriority priorityLevel,
                                       PreloadImageCallback2 callback) {
        ImageUrlModel imageUrlModel = data.getCover();
        if (imageUrlModel == null) {
            // Both early exits report false to the callback before returning null, so callers hear
            // back even when nothing is requested.
            callback.invoke(false);
            return null;
        } else if (!CacheManager.isImageCacheEnabled()) {
            callback.invoke(false);
            return null;
        } else {
            // The URL list is reported only for immediate-priority loads, and only when both
            // photo-mode settings are on.
            if (PhotoModeFypConfigHolder.getConfig().enable && PhotoModeFypConfigHolder.getConfig().exploreFirstScreenPriority && priorityLevel == ImagePriority.IMMEDIATE) {
                FeatureFlagHolder12.reporter.report(priorityLevel, ListUtils17.copyList(
                        imageUrlModel.getUrls()));
            }

            LightenImageRequestBuilder builder = ImageRequestFactory4.createRequest(imageUrlModel);
            builder.executor = ExecutorHolder11.getExecutor();
            builder.context = context;
            builder.priority = priorityLevel;
            Pair previewSize = getPreviewSize(data.getAweme());
            if (previewSize != null) {
                builder.overrideWidth = ((Number) previewSize.getFirst()).intValue();
                builder.overrideHeight = ((Number) previewSize.getSecond()).intValue();
            }

            // The explore cache setting takes precedence; when neither setting is on, the builder
            // keeps its own cache strategy and key.
            if (WhiteScreenConfigHolder.isExploreCustomCacheEnabled()) {
                builder.cacheStrategy = PhotoSizeMode.CUSTOM;
                builder.cacheKey = "explore_feed_image_cache";
            } else if (PhotoImageLightenHolder.isPhotoModeCacheEnabled()) {
                builder.cacheStrategy = PhotoSizeMode.CUSTOM;
                builder.cacheKey = "photomode_image_cache_v2";
            }

            // The flag picks which fetch method runs and how the callback is wrapped for it; that
            // method's BindResult is returned to the caller.
            return WhiteScreenConfigHolder.useListenerFetch() ? builder.fetchWithListener(new BitmapLoadCallback17(
                    callback, 0)) : builder.fetchWithTransformer(new BooleanCallbackAdapter7(callback));
        }
    }

    public static void preloadCovers(Context context, ImagePriority priority, List items, boolean multiTaskLimit) {
        ExecutorHolder11.getExecutor().execute(new ARunnableS12S0310000_25(context, priority, items, multiTaskLimit, 0));
    }
}
