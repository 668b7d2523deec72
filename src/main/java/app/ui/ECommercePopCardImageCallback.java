/*
 * Image listener that completes the given collector with Unit on success, failure or cancellation
 * alike, so whoever awaits it learns only that the load finished, not how; progress updates are
 * ignored.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;

public final class ECommercePopCardImageCallback implements BitmapCallback12 {
    public final ValueErrorCollector<Unit> callback;
    public final String url;

    @Override
    public final void onProgress(float f) {
    }

    public ECommercePopCardImageCallback(String str, ValueErrorCollector callback) {
        this.callback = callback;
        this.url = str;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        this.callback.acceptValue(Unit.LIZ);
    }

    @Override
    public final void onFailed(Throwable th) {
        // A failure is also logged with the url and the throwable's message, or null when no
        // throwable is passed.
        EventLogger36.log(this.url, th != null ? th.getMessage() : null);
        this.callback.acceptValue(Unit.LIZ);
    }

    @Override
    public final void onCanceled() {
        this.callback.acceptValue(Unit.LIZ);
    }
}
