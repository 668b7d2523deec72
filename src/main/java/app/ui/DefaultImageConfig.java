/*
 * Supplies one image loading configuration, built on the first getImagePipeline call and reused
 * afterwards. That call fills an ImageLoaderBuilder with fixed choices (RGB_565 bitmaps, five
 * threads, a 20MB disk cache that device tiering may resize, memory cache disabled) plus values
 * read at build time from the cache directory, the app context, a settings flag and the SDK level,
 * then wraps the builder in an ImageLoaderConfig.
 */
package app.ui;

import X._0zDl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;

/**
 * 默认图片加载配置。20MB 磁盘缓存（按设备分级调整），RGB_565，线程数 5，首次调用时构建 ImageLoaderConfig。
 * Default image loading configuration: 20MB disk cache (adjusted by device tier),
 * RGB_565, 5 threads. The ImageLoaderConfig is built on first use.
 */
public final class DefaultImageConfig implements ImageConfig5 {

    /**
     * Volatile so the double-checked locking in getImagePipeline publishes the fully built config
     * to other threads; null until the first call.
     */
    public volatile ImageLoaderConfig imageLoader;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public ImageLoaderConfig getImagePipeline() {
        if (imageLoader == null) {
            synchronized (this) {
                if (imageLoader == null) {
                    DefaultCacheSupplier supplier = ImageCacheSuppliers.DEFAULT;
                    File cacheDir = CacheDirectoryProvider.getImageCacheDirectory();
                    // 20 * 1024 * 1024 = 20971520 bytes; this value is kept unless device tiering
                    // is on, in which case the resolver returns the size to use.
                    long diskSize = 20 * 1024 * 1024;

                    if (DeviceTierProvider.isDeviceTieringEnabled()) {
                        diskSize = CacheSizeResolver.resolveCacheSize(
                                diskSize,
                                CacheItemType.CACHE,
                                DeviceTier.EXTREME_LOW
                        );
                    }

                    // Holds exactly one pattern, handed to the builder as requestListeners.
                    ArrayList<IndexPattern> listeners = new ArrayList<>();
                    listeners.add(ZigzagIndexPattern.DEFAULT);
                    Context ctx = AppContextHolder20.getAppContext();

                    ImageLoaderBuilder builder = new ImageLoaderBuilder(ctx);
                    builder.cacheOnFailure = true;
                    builder.decodeMemoryCacheEnabled = true;
                    builder.bitmapConfig = Bitmap.Config.RGB_565;
                    builder.bitmapPoolLimit = 1;
                    // Matches getThreadCount, which also reports 5.
                    builder.threadCount = 5;
                    builder.imageTransformer = new DefaultImageTransformer();
                    builder.cacheDirectory = cacheDir;
                    builder.mainDiskCacheSizeBytes = Long.valueOf(diskSize);
                    builder.mainCacheSupplier = supplier;
                    builder.logDownloads = false;
                    builder.memoryCacheDisabled = true;
                    builder.decoder = new _0zDl();
                    builder.requestListeners = listeners;
                    builder.downsampleEnabled = true;
                    builder.progressiveEnabled = false;
                    // The listener is given this config instance.
                    builder.requestListener = new DefaultImageLoadListener(this);
                    builder.networkFetchEnabled = true;
                    builder.webpEnabled = true;
                    builder.fallbackUrls = FallbackUrls.DEFAULT;

                    SettingsManager2 manager = SettingsManager2.getPrimaryProvider();
                    // This can only switch oomOptimized on; when the flag reads false, the builder
                    // keeps its default of false.
                    boolean enabled = manager.getBoolean(0x7c00, "tt_image_oom_opt_v2", true, false);
                    if (enabled) {
                        builder.oomOptimized = true;
                    }

                    // API 28 and above only; older devices keep sdk28Optimized false.
                    if (Build.VERSION.SDK_INT >= 28) {
                        builder.sdk28Optimized = true;
                    }

                    builder.diskCacheInterceptor = new TuxSchemeImageLoader();
                    imageLoader = new ImageLoaderConfig(builder);
                }
            }
        }

        return imageLoader;
    }

    @Override
    public int getThreadCount() {
        return 5;
    }

    @Override
    public void release() {}

    @Override
    public Context getContext() {
        return AppContextHolder20.getAppContext();
    }
}
