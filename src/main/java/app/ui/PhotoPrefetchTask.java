/*
 * Runnable that decodes a local image file into the bitmap cache ahead of display. run wraps
 * prefetchLocalBitmap in trace begin and end markers. It swallows throwables that ExceptionFilter
 * marks ignorable and rethrows any others.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.UriProtector;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

public final class PhotoPrefetchTask implements Runnable {

    public final String imageUrl;

    public PhotoPrefetchTask(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void prefetchLocalBitmap() {
        // The local path is turned into a file URL before it is parsed into a Uri.
        ImageRequestBuilder5 builder =
                ImageRequestBuilder5.fromUri(
                        UriProtector.parse(FileUrlUtils.toFileUrl(imageUrl))
                );

        ImageDecodeOptionsBuilder decodeOptions = new ImageDecodeOptionsBuilder();
        // RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
        decodeOptions.setBitmapConfig(Bitmap.Config.RGB_565);
        DecodeOptions finalDecodeOptions = new DecodeOptions(decodeOptions);
        builder.decodeOptions = finalDecodeOptions;
        // HIGH priority asks the pipeline to favour this prefetch over normal-priority requests.
        builder.priority = Priority7.HIGH;

        ImageRequest3 request = builder.build();

        CacheManager5 cacheManager = CacheManager5.getInstance();
        LightenCacheManager bitmapCache = cacheManager.getBitmapCache();

        bitmapCache.prefetchToBitmapCache(request, null);
    }

    @Override
    public void run() {
        TraceLogger.begin("ImagePrefetchHelper@8054.doPrefetchLocalImageFileToBitmapCache$1");
        try {
            prefetchLocalBitmap();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("ImagePrefetchHelper@8054.doPrefetchLocalImageFileToBitmapCache$1");
    }
}
