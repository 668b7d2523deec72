/*
 * Bitmap callback for preloads that evicts the URL from PreloadCache and reports success (1),
 * cancel (2) or failure (0) with the elapsed time. It has no result function and no logging, and
 * it ignores progress updates.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.bytedance.mt.protector.impl.UriProtector;

public final class PreloadImageCallback implements BitmapCallback2 {
    public final boolean removeOnFinish;

    public final String url;
    public final long startTime;

    public final int index;

    /**
     * Argument order is index, start time, URL, flag; startTime must use the elapsedRealtime clock
     * that the reports subtract from.
     */
    public PreloadImageCallback(int i, long j, String str, boolean z) {
        this.removeOnFinish = z;

        this.url = str;
        this.startTime = j;

        this.index = i;
    }

    @Override
    public final void onProgress(float f) {
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // Success and cancel evict only when removeOnFinish is false.
        if (!this.removeOnFinish) {
            PreloadCache.remove(UriProtector.parse(this.url));
        }
        PhotoModePreloader.reportPreload(1, this.index, SystemClock.elapsedRealtime() - this.startTime, this.url, (Throwable) null);
    }

    @Override
    public final void onCanceled() {
        if (!this.removeOnFinish) {
            PreloadCache.remove(UriProtector.parse(this.url));
        }
        PhotoModePreloader.reportPreload(2, this.index, SystemClock.elapsedRealtime() - this.startTime, this.url, (Throwable) null);
    }

    @Override
    public final void onFailed(Throwable th) {
        // A failure evicts whatever the flag says, still subject to PreloadCache being enabled.
        PreloadCache.remove(UriProtector.parse(this.url));
        PhotoModePreloader.reportPreload(0, this.index, SystemClock.elapsedRealtime() - this.startTime, this.url, th);
    }
}
