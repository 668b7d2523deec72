/*
 * Stores a loaded badge icon bitmap in the shared BadgeHolder, sets its icon loading flags,
 * refreshes the holder and reports success or failure for the holder's model.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BadgeOverlayCallback implements ImageLoadListener42 {
    public final BadgeHolder holder;

    public BadgeOverlayCallback(BadgeHolder h) {
        this.holder = h;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // A null or recycled bitmap changes no icon state, but the success notification still
        // fires.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.holder.iconBitmap = bitmap;
            this.holder.iconLoaded = true;
            this.holder.iconLoading = false;
            this.holder.refresh();
        }
        this.holder.notifySucceeded(this.holder.model);
    }

    @Override
    public final void onFail() {
        // Failure counts the icon as loaded so the holder refreshes without it.
        this.holder.iconLoading = false;
        this.holder.iconLoaded = true;
        this.holder.refresh();
        this.holder.notifyFailed(this.holder.model);
    }
}
