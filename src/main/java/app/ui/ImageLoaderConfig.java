/*
 * Wraps a PipelineHolder of settable entries that together describe an image loading setup. The
 * builder constructor copies most ImageLoaderBuilder fields into the holder, fixes several other
 * entries to 0, null or false, and stores oomOptimized in initialized. The getters read the holder
 * back, and most of them turn an unset Boolean or number into false or 0. getInstance lazily
 * creates one shared config through the no-argument constructor, so that config carries no builder
 * values.
 */
package app.ui;

import X._0zDm;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 图片加载配置。持有 PipelineHolder 保存所有配置项，由 ImageLoaderBuilder 的字段初始化，并提供读取配置项的方法。
 * getInstance() 返回共享的空配置实例。
 * Image loading configuration. Holds a PipelineHolder with all configuration values,
 * initialized from an ImageLoaderBuilder, and provides getters for them.
 * getInstance() returns a shared, empty configuration.
 */
public final class ImageLoaderConfig {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile ImageLoaderConfig instance;
    /**
     * Set from builder.oomOptimized; stays false for the no-argument constructor.
     */
    public boolean initialized;
    public final PipelineHolder holder;

    public static ImageLoaderConfig getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderConfig.class) {
                if (instance == null) {
                    instance = new ImageLoaderConfig();
                }
            }
        }

        return instance;
    }

    public ImageLoaderConfig() {
        this.holder = new PipelineHolder();
    }

    public ImageLoaderConfig(ImageLoaderBuilder builder) {
        // Runs the no-argument constructor first so that holder exists before any of the set calls
        // below.
        this();

        Context ctx = builder.appContext;
        this.holder.context.set(ctx);

        CacheSupplier supplier = builder.mainCacheSupplier;
        this.holder.mainCacheSupplier.set(supplier);

        File cacheDir = builder.cacheDirectory;
        this.holder.cacheDirectory.set(cacheDir);

        // Autoboxed, so the value passed here is never null for a builder-built config;
        // DefaultImageConfig passes 20971520 unless tiering changes it.
        Long diskSize = builder.mainDiskCacheSizeBytes;
        this.holder.mainDiskCacheSize.set(diskSize);

        Long smallDisk = builder.smallDiskCacheSizeBytes;
        this.holder.smallDiskCacheSize.set(smallDisk);

        // One boxed zero is shared by both reserved size entries.
        Long zero = 0L;
        this.holder.reservedCacheSize.set(zero);
        this.holder.reservedSmallCacheSize.set(zero);

        Integer threads = builder.threadCount;
        this.holder.threadCount.set(threads);

        _0zDm decoder = builder.decoder;
        this.holder.decoder.set(decoder);

        Bitmap.Config bitmapCfg = builder.bitmapConfig;
        this.holder.bitmapConfig.set(bitmapCfg);

        // Copied as given, including the builder default of -1.
        Integer poolLimit = builder.bitmapPoolLimit;
        this.holder.bitmapPoolLimit.set(poolLimit);

        Boolean downsample = builder.downsampleEnabled;
        this.holder.downsampleEnabled.set(downsample);

        Boolean memCacheDisabled = builder.memoryCacheDisabled;
        this.holder.memoryCacheDisabled.set(memCacheDisabled);

        ImageLoadListener13 listener = builder.requestListener;
        this.holder.loadListener.set(listener);

        Boolean decodeMemCache = builder.decodeMemoryCacheEnabled;
        this.holder.decodeMemoryCacheEnabled.set(decodeMemCache);

        Boolean progressive = builder.progressiveEnabled;
        this.holder.progressiveEnabled.set(progressive);

        List<IndexPattern> requestListeners = builder.requestListeners;
        this.holder.requestListeners.set(requestListeners);

        Boolean resize = builder.resizeEnabled;
        this.holder.resizeEnabled.set(resize);

        Boolean cacheOnFail = builder.cacheOnFailure;
        this.holder.cacheOnFailure.set(cacheOnFail);

        Boolean networkFetch = builder.networkFetchEnabled;
        this.holder.networkFetchEnabled.set(networkFetch);

        Boolean webp = builder.webpEnabled;
        this.holder.webpEnabled.set(webp);

        String[] fallbacks = builder.fallbackUrls;
        this.holder.fallbackUrls.set(fallbacks);

        // Cleared explicitly; no builder field feeds reservedOption.
        this.holder.reservedOption.set(null);

        LifecycleListener15 transformer = builder.imageTransformer;
        this.holder.imageTransformer.set(transformer);

        Boolean sdk28 = builder.sdk28Optimized;
        this.holder.sdk28Optimized.set(sdk28);

        Map<String, Long> params = builder.extraParams;
        this.holder.extraParams.set(params);

        Boolean logDl = builder.logDownloads;
        this.holder.logDownloads.set(logDl);

        // These entries are forced to false whatever the builder holds, so isMemoryCacheEnabled
        // and isDiskCacheEnabled return false for every config built here.
        Boolean fFalse = Boolean.FALSE;
        this.holder.memoryCacheEnabled.set(fFalse);

        this.holder.imageRequestListener.set(null);

        this.holder.animatedCacheEnabled.set(fFalse);
        this.holder.thumbnailEnabled.set(fFalse);
        this.holder.prefetchEnabled.set(fFalse);
        this.holder.heifDecodeEnabled.set(fFalse);
        this.holder.diskCacheEnabled.set(fFalse);

        DiskCacheInterceptor interceptor = builder.diskCacheInterceptor;
        this.holder.diskCacheInterceptor.set(interceptor);

        // The OOM flag is the only builder value stored outside the holder.
        boolean oomOpt = builder.oomOptimized;
        this.initialized = oomOpt;
    }

    public boolean isMemoryCacheEnabled() {
        // Checks for null before unboxing, so an unset entry reads as false instead of throwing.
        return this.holder.memoryCacheEnabled.get() != null && this.holder.memoryCacheEnabled.get();
    }

    public boolean isDiskCacheEnabled() {
        return this.holder.diskCacheEnabled.get() != null && this.holder.diskCacheEnabled.get();
    }

    public boolean isEncodedCacheEnabled() {
        // Neither constructor here sets encodedCacheEnabled; an unset entry reads as false.
        return this.holder.encodedCacheEnabled.get() != null && this.holder.encodedCacheEnabled.get();
    }

    public Bitmap.Config getBitmapConfig() {
        return this.holder.bitmapConfig.get();
    }

    public LifecycleListener15 getImageTransformer() {
        return this.holder.imageTransformer.get();
    }

    public Context getContext() {
        return this.holder.context.get();
    }

    public _0zDm getDecoder() {
        return this.holder.decoder.get();
    }

    public File getCacheDirectory() {
        return this.holder.cacheDirectory.get();
    }

    public CacheSupplier getMainCacheSupplier() {
        return this.holder.mainCacheSupplier.get();
    }

    /**
     * Returns 0 when no size is stored; otherwise it unboxes the stored value.
     */
    public long getDiskCacheSizeBytes() {
        if (this.holder.mainDiskCacheSize.get() == null) {
            return 0L;
        }

        Long size = this.holder.mainDiskCacheSize.get();
        return size;
    }

    /**
     * Returns the stored bitmapPoolLimit entry, for example 1 from DefaultImageConfig or 5 from
     * LazyImageConfig, and returns 0 when that entry is unset.
     */
    public int getSmallDiskCacheSize() {
        if (this.holder.bitmapPoolLimit.get() == null) {
            return 0;
        }

        Integer size = this.holder.bitmapPoolLimit.get();
        return size;
    }

    /**
     * The constructor stores null in imageRequestListener, while the builder's requestListener
     * goes into loadListener instead.
     */
    public ImageRequestListener getRequestListener() {
        return this.holder.imageRequestListener.get();
    }

    public boolean isDecodeCacheEnabled() {
        return this.holder.decodeCacheEnabled.get();
    }

    public boolean isProgressiveEnabled() {
        // Uses the same null-safe read as the cache flags; both configs shown store false for
        // progressive and true for network fetch.
        return this.holder.progressiveEnabled.get() != null && this.holder.progressiveEnabled.get();
    }

    public boolean isNetworkFetchEnabled() {
        return this.holder.networkFetchEnabled.get() != null && this.holder.networkFetchEnabled.get();
    }
}
