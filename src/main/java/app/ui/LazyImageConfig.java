/*
 * Builds one image loading configuration on the first getImagePipeline call, taking the app
 * context, the download-logging switch and a low-device flag from deferred values read at that
 * moment. Compared with DefaultImageConfig, it leaves the cache directory, disk sizes, decoder and
 * listeners unset and turns the decode memory cache off.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * 延迟初始化的图片配置。Context、logDownloads 与线程数标志通过延迟值获取，
 * 首次调用 getImagePipeline() 时构建 ImageLoaderConfig；标志为真时线程数为 2，否则为 5。
 * Lazily initialized image config. The context, the logDownloads value and the thread
 * count flag come from deferred values; the ImageLoaderConfig is built on the first
 * getImagePipeline() call. Thread count is 2 when the flag is set, otherwise 5.
 */
public final class LazyImageConfig implements ImageConfig5 {

    public final DeferredValue2 appContextLazy;
    public final DeferredValue2 logDownloadsLazy;
    public final DeferredValue2 lowDeviceLazy;
    /**
     * Volatile for the double-checked locking below; null until the first build.
     */
    public volatile ImageLoaderConfig imagePipeline;

    public LazyImageConfig() {
        appContextLazy = LazyFactory2.create(ArrayLookup.get(0x8e));
        logDownloadsLazy = LazyFactory2.create(ArrayLookup.get(0x90));
        lowDeviceLazy = LazyFactory2.create(ArrayLookup.get(0x8f));
    }

    @Override
    public boolean isEnabled() {
        // Returns false, unlike DefaultImageConfig.
        return false;
    }

    @Override
    public ImageLoaderConfig getImagePipeline() {
        if (imagePipeline == null) {
            synchronized (this) {
                if (imagePipeline == null) {
                    Context ctx = (Context) appContextLazy.getValue();
                    ImageLoaderBuilder builder = new ImageLoaderBuilder(ctx);
                    builder.cacheOnFailure = true;
                    builder.decodeMemoryCacheEnabled = false;
                    builder.bitmapConfig = Bitmap.Config.RGB_565;
                    // Five here, against one in DefaultImageConfig.
                    builder.bitmapPoolLimit = 5;
                    // The thread count is copied into the builder at build time, while
                    // getThreadCount reads the flag again on every call.
                    builder.threadCount = getThreadCount();
                    builder.logDownloads = (Boolean) logDownloadsLazy.getValue();
                    builder.memoryCacheDisabled = true;
                    builder.downsampleEnabled = true;
                    builder.resizeEnabled = true;
                    builder.progressiveEnabled = false;
                    builder.networkFetchEnabled = true;
                    builder.webpEnabled = true;
                    // API 28 and above only; earlier versions keep the builder default of false.
                    if (Build.VERSION.SDK_INT >= 28) {
                        builder.sdk28Optimized = true;
                    }
                    imagePipeline = new ImageLoaderConfig(builder);
                }
            }
        }
        return imagePipeline;
    }

    @Override
    public int getThreadCount() {
        // A true flag gives 2 threads, and false gives 5.
        return ((Boolean) lowDeviceLazy.getValue()) ? 2 : 5;
    }

    @Override
    public void release() {}

    @Override
    public Context getContext() {
        return (Context) appContextLazy.getValue();
    }
}
