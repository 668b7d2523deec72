/*
 * Receives the result of loading a badge background bitmap and stores it in the shared
 * BadgeHolder. On success it marks the background as loaded and no longer loading, then refreshes
 * the holder. Success and error both end by notifying the holder about its model.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BadgeBgCallback implements BitmapLoadCallback22 {
    public final BadgeHolder holder;

    public BadgeBgCallback(BadgeHolder h) {
        this.holder = h;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // A null or recycled bitmap leaves the holder's background fields untouched, and only the
        // success notification below runs.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.holder.bgBitmap = bitmap;
            Bitmap bgBitmap = this.holder.bgBitmap;
            LiveLog.log("CombineBaseHolder", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                    .append("onCreateBadge. BgBitmap ninePatchChunk = ")
                    .append(bgBitmap != null ? bgBitmap.getNinePatchChunk() : null)));
            this.holder.bgLoaded = true;
            this.holder.bgLoading = false;
            this.holder.refresh();
        }
        this.holder.notifySucceeded(this.holder.model);
    }

    @Override
    public final void onError(Exception exception) {
        // On error the background is still marked loaded, but this callback sets no bitmap.
        this.holder.bgLoading = false;
        this.holder.bgLoaded = true;
        this.holder.refresh();
        this.holder.notifyFailed(this.holder.model);
    }
}
