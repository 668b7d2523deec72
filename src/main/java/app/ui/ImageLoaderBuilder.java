/*
 * Mutable holder of image loader settings. A config class sets the public fields it needs and
 * passes the builder to the ImageLoaderConfig constructor, which copies them. Fields left alone
 * keep the defaults declared here.
 */
package app.ui;

import X._0zDm;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片加载配置构建器。字段由 ImageConfig5 的实现填写，再交给 ImageLoaderConfig 构造。
 * Image loading configuration builder. Its fields are filled in by ImageConfig5
 * implementations and then passed to the ImageLoaderConfig constructor.
 */
public final class ImageLoaderBuilder {

    public final Context appContext;
    public String[] fallbackUrls;
    public ImageLoadListener13 requestListener;
    public int threadCount = 5;
    public boolean logDownloads;
    public Bitmap.Config bitmapConfig;
    public LifecycleListener15 imageTransformer;
    public _0zDm decoder;
    public File cacheDirectory;
    public long mainDiskCacheSizeBytes;
    public CacheSupplier mainCacheSupplier;
    public List<IndexPattern> requestListeners;
    public final Map<String, Long> extraParams;
    public DiskCacheInterceptor diskCacheInterceptor;
    public long smallDiskCacheSizeBytes;
    /**
     * Stays -1 until a config assigns a limit; the two configs shown assign 1 and 5.
     */
    public int bitmapPoolLimit = -1;
    public boolean cacheOnFailure;
    public boolean decodeMemoryCacheEnabled;
    /**
     * Both of these fields default to true, so configs that never set them still get these values.
     */
    public boolean memoryCacheDisabled = true;
    public boolean resizeEnabled = true;
    public boolean progressiveEnabled;
    public boolean networkFetchEnabled;
    public boolean webpEnabled;
    public boolean downsampleEnabled;
    public boolean sdk28Optimized;
    public boolean oomOptimized;

    public ImageLoaderBuilder(Context context) {
        this.appContext = context;
        // Each builder gets its own empty map, and nothing here adds entries to it.
        this.extraParams = new HashMap<>();
        this.oomOptimized = false;
        this.diskCacheInterceptor = null;
    }
}
