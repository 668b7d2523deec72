/*
 * Runnable that loads one image for a Ugen component. run wraps the load in trace markers and a
 * filter that swallows throwables ExceptionFilter marks as ignorable and rethrows the rest.
 * loadImage builds a high-priority request from the URL, the provider's URL prefix and the
 * context, then prefetches it with a listener that delivers the result to the target view and
 * callback.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

public final class ImageLoadTask implements Runnable {
    public final ImageLoadCallback callback;
    public final Context context;
    public final Integer height;
    public final UgenImageProvider provider;
    public final String url;
    public final ImageView view;
    public final Integer width;

    public final void loadImage() {
        ImageRequest imageRequest = ImageRequestFactory.create(this.url);
        Integer width = this.width;
        Integer height = this.height;
        // The size is overridden only when both values are present and positive; width 200 with a
        // height of 0 or null keeps the loader's default size.
        if (width != null && height != null) {
            int heightValue = height;
            int widthValue = width;
            if (widthValue > 0 && heightValue > 0) {
                imageRequest.overrideWidth = widthValue;
                imageRequest.overrideHeight = heightValue;
            }
        }
        imageRequest.priority = ImagePriority.HIGH;
        imageRequest.setUrlPrefix(this.provider.urlPrefix);
        imageRequest.context = this.context;
        imageRequest.prefetchWithListener(new ImageLoadListener(this.view, this.callback, 0));
    }

    @Override
    public final void run() {
        TraceLogger.begin("UgenImageProvider@e158.loadImageUrl$3");
        try {
            loadImage();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("UgenImageProvider@e158.loadImageUrl$3");
    }

    /**
     * The arguments are, in order: the URL, width, height, provider, context, target view and
     * callback.
     */
    public ImageLoadTask(String str, Integer num, Integer num2, UgenImageProvider provider, Context context2, ImageView imageView, ImageLoadCallback imageLoadCallback) {
        this.url = str;
        this.width = num;
        this.height = num2;
        this.provider = provider;
        this.context = context2;
        this.view = imageView;
        this.callback = imageLoadCallback;
    }
}
