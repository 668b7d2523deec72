/*
 * Stores a loaded badge back bitmap in the shared BadgeHolder and sets its back loading flags.
 * Each outcome refreshes the holder and reports to it, except on a null or recycled success.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BadgeBorderCallback implements ImageLoadListener42 {
    public final BadgeHolder holder;

    public BadgeBorderCallback(BadgeHolder h) {
        this.holder = h;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // A null or recycled bitmap skips the state update and refresh, but success is still
        // reported.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.holder.backBitmap = bitmap;
            this.holder.backLoading = false;
            this.holder.backLoaded = true;
            this.holder.refresh();
        }
        this.holder.notifySucceeded(this.holder.model);
    }

    @Override
    public final void onFail() {
        // Failure still marks the back image as loaded, with no bitmap stored.
        this.holder.backLoading = false;
        this.holder.backLoaded = true;
        this.holder.refresh();
        this.holder.notifyFailed(this.holder.model);
    }
}
