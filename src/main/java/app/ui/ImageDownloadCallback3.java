/*
 * Receives the download outcome for one cache key and fans it out. On success it clears the key
 * from the in-flight set, then posts a display task to the main-thread handler for its own view
 * and for every request queued under the same key. On failure or cancel it clears the key, logs an
 * error and drops the queued requests without displaying them. The view is held weakly, so a
 * pending download does not keep it alive.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ImageDownloadCallback3 implements NinePatchCallback {
    public final WeakReference<DraftEffectMarker> viewRef;
    public final String scene;
    public final CircleOptions2 processor;
    public final Bitmap.Config config;
    public final String cacheKey;
    public final String cacheKeyName;
    /**
     * Forwarded as the display task's autoPlayAnimations flag.
     */
    public final boolean sync;
    public final long startTime;

    public ImageDownloadCallback3(String str, String str2, String str3, WeakReference<DraftEffectMarker> weakReference,
                                  CircleOptions2 circleOptions2, Bitmap.Config config, boolean z, long j) {
        this.cacheKey = str;
        this.cacheKeyName = str2;
        this.scene = str3;
        this.viewRef = weakReference;
        this.processor = circleOptions2;
        this.config = config;
        this.sync = z;
        this.startTime = j;
    }

    @Override
    public final void onDownloaded(File file) {
        HashSet<String> hashSet = BulletinImageLoader.pendingKeys;
        String cacheKey = this.cacheKey;
        // The in-flight mark is cleared before any display work is posted.
        synchronized (hashSet) {
            hashSet.remove(cacheKey);
        }
        // A null file still releases the queued tasks below, but none of them is displayed.
        if (file != null) {
            WeakReference viewRef = this.viewRef;
            String cacheKeyName = this.cacheKeyName;
            CircleOptions2 processor = this.processor;
            Bitmap.Config config = this.config;
            boolean sync = this.sync;
            String scene = this.scene;
            long startTime = this.startTime;
            // scene is passed in the image-id slot of DisplayToViewRunnable.
            ViewUtils5.postRunnable(BulletinImageLoader.handler, new DisplayToViewRunnable(startTime, config, processor, file, cacheKeyName, scene, viewRef, sync));
        }
        // remove() takes the waiting list out in one step, so each queued list is handled by only
        // one callback.
        List<PendingImageTask> list = BulletinImageLoader.pendingTasks.remove(this.cacheKey);
        if (list != null) {
            for (PendingImageTask task : list) {
                if (file != null) {
                    ExecutorService executorService = BulletinImageLoader.executor;
                    WeakReference<DraftEffectMarker> weakReference = task.viewRef;
                    String cacheKeyName = task.cacheKeyName;
                    CircleOptions2 circleOptions2 = task.options;
                    Bitmap.Config config = task.bitmapConfig;
                    boolean autoPlayAnimations = task.autoPlayAnimations;
                    String scene = task.imageId;
                    long startTime = task.loadStartTime;
                    ViewUtils5.postRunnable(BulletinImageLoader.handler, new DisplayToViewRunnable(startTime, config, circleOptions2, file, cacheKeyName, scene, weakReference, autoPlayAnimations));
                }
            }
        }
    }

    @Override
    public final void onCanceled() {
        HashSet<String> hashSet = BulletinImageLoader.pendingKeys;
        String str = this.cacheKey;
        synchronized (hashSet) {
            hashSet.remove(str);
        }
        BulletinImageUtils.instance.logImageStatus(this.cacheKeyName, this.scene, LoadState71.ERROR, "download canceled", 0L);
        // Queued requests are discarded, so their views get no image from this download.
        BulletinImageLoader.pendingTasks.remove(this.cacheKey);
    }

    @Override
    public final void onFailed(Throwable th) {
        HashSet<String> hashSet = BulletinImageLoader.pendingKeys;
        String str = this.cacheKey;
        synchronized (hashSet) {
            hashSet.remove(str);
        }
        // A null throwable or message becomes "download failed"; a message "timeout" logs
        // "download failed: timeout".
        String message = th != null ? th.getMessage() : null;
        if (message == null) {
            message = "download failed";
        }
        BulletinImageUtils.instance.logImageStatus(this.cacheKeyName, this.scene, LoadState71.ERROR, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("download failed: ").append(message)), this.startTime);
        // No duration is measured here, so -1 is passed in the duration slot.
        BulletinImageUtils.reportDownloadFailure(-1L, this.cacheKeyName, message);
        BulletinImageLoader.pendingTasks.remove(this.cacheKey);
    }
}
