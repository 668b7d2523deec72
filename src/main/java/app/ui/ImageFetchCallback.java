/*
 * Receives the outcome of a bitmap load and publishes it to a LiveData of drawables. A loaded
 * bitmap is logged as a success step with its elapsed time, then wrapped in a BitmapDrawable built
 * from the context's resources and set on the LiveData. A null bitmap or a failure is handed to
 * LiveIconHelper.handleImageResult with the url, attempt count and start time.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

public final class ImageFetchCallback extends BitmapLoadCallback {
    public final Context context;

    public final long startTime;

    public final MutableLiveData<Drawable> liveData;

    public final String eventTag;

    public final String url;

    public final int attempt;

    public ImageFetchCallback(Context context, MutableLiveData<Drawable> mutableLiveData, String str, int i, String eventTag, String s1, long j) {
        this.context = context;
        this.liveData = mutableLiveData;
        this.url = str;
        this.attempt = i;
        this.eventTag = eventTag;
        this.startTime = j;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            Context ctx = context;
            MutableLiveData<Drawable> mutableLiveData = liveData;
            String url = this.url;
            String event = this.eventTag;
            long start = startTime;
            // Elapsed time is wall-clock milliseconds since startTime; for example, a start of
            // 1000 and a current time of 1350 logs 350.
            long elapsed = System.currentTimeMillis() - start;
            ShoppingBagEventLogger.logShoppingBagStep(ShoppingBagEventLogger.INSTANCE, "fetch_image_success", event, url, elapsed, null, null, 48);
            // LiveData.setValue must be called on the main thread, so this callback has to be
            // delivered there.
            mutableLiveData.setValue(new BitmapDrawable(ctx.getResources(), bitmap));
        } else {
            // A null bitmap goes to the same handler as onFailed, but with a null Throwable.
            Throwable e = null;
            Context context2 = this.context;
            MutableLiveData<Drawable> mutableLiveData2 = this.liveData;
            String url2 = this.url;
            int attempt = this.attempt;
            long startTime2 = this.startTime;
            LiveIconHelper.handleImageResult(context2, mutableLiveData2, url2, attempt, startTime2, e);
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        Context context2 = this.context;
        MutableLiveData<Drawable> mutableLiveData = this.liveData;
        String url = this.url;
        LiveIconHelper.handleImageResult(context2, mutableLiveData, url, this.attempt, this.startTime, th);
    }
}
