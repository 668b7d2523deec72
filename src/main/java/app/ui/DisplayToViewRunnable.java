/*
 * Main-thread task that shows an already downloaded image file in its target view. It builds an
 * image request from the file and attaches a load reporter keyed by the cache key name, image id
 * and start time. It then applies the optional processor, bitmap config and animation flag before
 * submitting. The view is held weakly, so if the view has been collected the task does nothing.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.File;
import java.lang.ref.WeakReference;

public final class DisplayToViewRunnable implements Runnable {
    public final boolean autoPlayAnimations;
    public final String cacheKeyName;
    public final Bitmap.Config config;
    public final File file;
    public final String imageId;
    public final CircleOptions2 options;
    public final long startTime;
    public final WeakReference<DraftEffectMarker> target;

    public DisplayToViewRunnable(long j, Bitmap.Config config, CircleOptions2 circleOptions2, File file, String str,
                                 String str2, WeakReference weakReference, boolean z) {
        this.startTime = j;
        this.config = config;
        this.options = circleOptions2;
        this.file = file;
        this.cacheKeyName = str;
        this.imageId = str2;
        this.target = weakReference;
        this.autoPlayAnimations = z;
    }

    public final void displayToView() {
        DraftEffectMarker draftEffectMarker = this.target.get();
        if (draftEffectMarker == null) {
            return;
        }
        File file = this.file;
        LightenImageRequestBuilder request = ImageRequestFactory4.fromFile(file);
        request.target = draftEffectMarker;
        String eventTag = request.requestTag = this.cacheKeyName;
        BulletinImageUtils bulletinImageUtils = BulletinImageUtils.instance;
        String imageId = this.imageId;
        long startTime = this.startTime;
        // The reporter measures from the original load start time, not from the moment this
        // runnable runs.
        request.imageDecoder = BulletinImageUtils.createReporter(bulletinImageUtils, eventTag, imageId, startTime, 2);
        CircleOptions2 options = this.options;
        // A null options or config leaves that request setting at its default.
        if (options != null) {
            request.processor = options;
        }
        Bitmap.Config config = this.config;
        if (config != null) {
            request.bitmapConfig = config;
        }
        if (this.autoPlayAnimations) {
            request.autoPlayAnimations = true;
        }
        ViewUtils5.submit(request);
    }

    @Override
    public final void run() {
        TraceLogger.begin("BulletinImageAsyncLoader@9823.displayToView$1");
        try {
            this.displayToView();
        } catch (Throwable e) {
            // Exceptions that ExceptionFilter marks as ignorable are swallowed; all others are
            // rethrown to the handler's thread.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("BulletinImageAsyncLoader@9823.displayToView$1");
    }
}
