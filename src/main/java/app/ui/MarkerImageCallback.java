/*
 * Completes a pending loadMarker call once the image fetch settles. On success with a bitmap, it
 * builds the rounded drawable, stores it softly in the shared cache under the key loadMarker
 * reads, and resumes with it. A null bitmap or a failure resumes with null, and cancellation is
 * passed to JobStateHelper.tryResumeNull. Each handler first checks isActive, so a continuation
 * that was already cancelled is not resumed.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

public final class MarkerImageCallback implements BitmapCallback12 {
    public final CancellableContinuation3<RoundedDrawable> deferred;
    public final float radius;
    public final Context context;
    public final int height;
    public final int width;
    public final String url;

    /**
     * Keeps the marker geometry and URL so that the key built on success matches the key
     * loadMarker looks up.
     */
    public MarkerImageCallback(CancellableContinuationImpl cancellableContinuation, String url, Context context, int width, int height, float radius) {
        this.deferred = cancellableContinuation;
        this.url = url;
        this.context = context;
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        RoundedDrawable roundedDrawable;
        if (this.deferred.isActive()) {
            if (bitmap != null) {
                Context context = this.context;
                int width = this.width;
                int height = this.height;
                float radius = this.radius;
                String url = this.url;
                roundedDrawable = MarkerBitmapHelper.createRoundedDrawable(context, bitmap, width, height, radius);
                MarkerBitmapCache2 cache = MarkerBitmapHelper.CACHE;
                // Same values as loadMarker's key; if any differed, stored drawables would never
                // be found.
                CacheKey5 key = new CacheKey5(width, height, radius, url);
                cache.cache.put(key, new SoftReference(roundedDrawable));
            } else {
                roundedDrawable = null;
            }
            CancellableContinuation3<RoundedDrawable> cancellableContinuation = this.deferred;
            Result2.constructor_impl(roundedDrawable);
            cancellableContinuation.resumeWith(roundedDrawable);
        }
    }

    @Override
    public final void onProgress(float progress) {
    }

    @Override
    public final void onFailed(Throwable th) {
        // Failures are not rethrown: the caller gets null, the same as a missing bitmap.
        if (this.deferred.isActive()) {
            CancellableContinuation3<RoundedDrawable> cancellableContinuation = this.deferred;
            Result2.constructor_impl(null);
            cancellableContinuation.resumeWith(null);
        }
    }

    @Override
    public final void onCanceled() {
        if (this.deferred.isActive()) {
            JobStateHelper.tryResumeNull(this.deferred);
        }
    }
}
