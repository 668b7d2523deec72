/*
 * Takes a badge background bitmap from an image load and records it on the shared BadgeHolder,
 * setting the loaded and not-loading flags and refreshing it. Either outcome then notifies the
 * holder of success or failure for its model.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BadgeBgListener implements ImageLoadListener42 {
    public final BadgeHolder holder;

    public BadgeBgListener(BadgeHolder h) {
        this.holder = h;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // If the bitmap is null or recycled, no holder state changes here and the method still
        // reports success.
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
    public final void onFail() {
        // A failed load clears the loading flag and sets the loaded flag, so the holder refreshes
        // without a background bitmap.
        this.holder.bgLoading = false;
        this.holder.bgLoaded = true;
        this.holder.refresh();
        this.holder.notifyFailed(this.holder.model);
    }
}
