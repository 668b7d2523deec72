/*
 * A single image load for a bulletin view; the caller fills in its fields, then calls load().
 * load() takes the first URL of the model, derives a normalized cache key and a start time, and
 * tags the view with that URL. Unless sync is set, it hands the work to the shared executor
 * through an ImagePreloadTask that holds a weak view reference. With sync set, it builds and
 * submits a request from the URL model directly on the calling thread.
 */
package app.ui;

import Y.ImagePreloadTask;

import android.graphics.Bitmap;
import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ImageLoadTask2 {
    public String scene = "bulletin_default";
    public ImagePriority priority = ImagePriority.MEDIUM;
    public CircleOptions2 options;
    public Bitmap.Config config;
    public DraftEffectMarker view;
    public boolean useCache;
    public boolean sync;
    public long startTime;
    public String cacheKeyName = "";
    public UrlModel urlModel;

    public final void load() {
        UrlModel urlModel = this.urlModel;
        // A missing model, view, URL list or first URL ends the load silently, with no callback or
        // log.
        if (urlModel == null) {
            return;
        }
        DraftEffectMarker view = this.view;
        if (view == null) {
            return;
        }
        List<String> urlList = urlModel.getUrlList();
        if (urlList == null) {
            return;
        }
        String firstOrNull = ListUtils17.firstOrNull(urlList);
        if (firstOrNull == null) {
            return;
        }
        BulletinImageUtils bulletinImageUtils = BulletinImageUtils.instance;
        String string = firstOrNull;
        // cacheKeyName keeps its empty default unless the checks above pass.
        this.cacheKeyName = BulletinImageUtils.normalizeCacheKey(string);
        this.startTime = System.currentTimeMillis();
        if (view instanceof View) {
            View targetView = (View) view;
            String imagePath = firstOrNull;
            ExecutorService executor = BulletinImageLoader.executor;
            // The raw first URL is stored under a fixed tag id, but only when the target is an
            // Android View.
            targetView.setTag(1897549899, imagePath);
        }
        if (!this.sync) {
            // Only a weak reference reaches the executor, so the view can still be collected while
            // work is queued.
            WeakReference weakReference = new WeakReference(view);
            BulletinImageLoader.executor.execute(new ImagePreloadTask(weakReference, urlModel, this, firstOrNull, 0));
            return;
        }
        ExecutorService executor2 = BulletinImageLoader.executor;
        ImagePriority priority = this.priority;
        CircleOptions2 options = this.options;
        Bitmap.Config bitmapConfig = this.config;
        // useCache is what turns on autoPlayAnimations in the direct request.
        boolean autoPlayAnimations = this.useCache;
        String eventTag = this.scene;
        String cacheKey = this.cacheKeyName;
        long loadStartTime = this.startTime;
        LightenImageRequestBuilder request = ImageRequestFactory4.fromModel(UrlModelConverter.convert(urlModel));
        request.target = view;
        request.priority = priority;
        // The reporter gets scene as its event tag and the cache key name as the image id.
        request.imageDecoder = BulletinImageUtils.createReporter(bulletinImageUtils, eventTag, cacheKey, loadStartTime, 2);
        if (options != null) {
            request.processor = options;
        }
        if (bitmapConfig != null) {
            request.bitmapConfig = bitmapConfig;
        }
        if (autoPlayAnimations) {
            request.autoPlayAnimations = true;
        }
        ViewUtils5.submit(request);
    }
}
