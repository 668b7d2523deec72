/*
 * Handles a loaded drawable for a photo holder. It picks the holder's display mode from the
 * drawable type and refreshes the interact-area adjuster. For bitmap drawables it also caches the
 * bitmap, reports the photo index and resizes the image layout to the bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;

import kotlin.jvm.functions.Function0;

/**
 * Drawable loaded callback - sets display mode and caches bitmap
 */
public final class DrawableLoadListener implements DrawableHolder {
    public final SmartImagePhotoViewHolderV2 holder;

    public DrawableLoadListener(SmartImagePhotoViewHolderV2 holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Drawable drawable) {
        holder.displayMode = drawable instanceof ScalableDrawable
                ? DisplayMode5.BLUR_PLACEHOLDER
                : DisplayMode5.COVER_PLACEHOLDER;
        DisplayMode5 displayMode = holder.displayMode;
        InteractAreaAdjuster adjuster = holder.layoutHelper.interactAreaAdjuster;
        // The refresh is skipped only when the adjuster animates and the mode is BLUR_PLACEHOLDER.
        if (!adjuster.animationEnabled || displayMode != DisplayMode5.BLUR_PLACEHOLDER) {
            adjuster.refresh();
        }

        // Non-bitmap drawables stop here, so no bitmap is cached and no layout update follows.
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
        if (bmpDrawable == null) {
            return;
        }
        Bitmap bitmap = bmpDrawable.getBitmap();
        if (bitmap == null) {
            return;
        }
        holder.cachedBitmap = bitmap;

        // The provider and the callback it returns may each be null; either one skips the
        // notification.
        Function0<IndexCallback3> indexFn = holder.indexCallbackProvider;
        if (indexFn != null) {
            IndexCallback3 indexCallback = indexFn.invoke();
            if (indexCallback != null) {
                indexCallback.onIndex(holder.photoIndex);
            }
        }

        // Reads the field again rather than the earlier local, so a mode set during onIndex is
        // honoured. Blur placeholders keep their current layout.
        if (holder.displayMode == DisplayMode5.BLUR_PLACEHOLDER) {
            return;
        }

        holder.updateImageLayout(null, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
