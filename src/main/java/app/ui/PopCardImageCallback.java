/*
 * Image listener that turns every outcome of a load (success, failure or cancellation) into the
 * same Unit completion of its collector, ignoring progress.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;

public final class PopCardImageCallback implements BitmapCallback12 {
    public final ValueErrorCollector<Unit> callback;
    public final String url;

    @Override
    public final void onProgress(float f) {
    }

    public PopCardImageCallback(String str, ValueErrorCollector callback) {
        this.callback = callback;
        this.url = str;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        this.callback.acceptValue(Unit.LIZ);
    }

    @Override
    public final void onFailed(Throwable th) {
        // On failure it first logs the url with the error message, which is null when no throwable
        // arrives.
        EventLogger36.log(this.url, th != null ? th.getMessage() : null);
        this.callback.acceptValue(Unit.LIZ);
    }

    @Override
    public final void onCanceled() {
        this.callback.acceptValue(Unit.LIZ);
    }
}
