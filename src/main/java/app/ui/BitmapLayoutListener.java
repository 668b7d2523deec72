/*
 * One-shot layout listener that lays out the holder with the stored bitmap and size at the view's
 * next layout. It passes the fixed flags false and true.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;

/**
 * One-time layout listener that lays out the holder with the given bitmap
 */
public final class BitmapLayoutListener implements View.OnLayoutChangeListener {
    public final SmartImagePhotoViewHolderV2 holder;
    public final int imageWidth;
    public final int imageHeight;
    public final Bitmap bitmap;

    public BitmapLayoutListener(SmartImagePhotoViewHolderV2 holder, int imageWidth, int imageHeight, Bitmap bitmap) {
        this.holder = holder;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.bitmap = bitmap;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Detaches before acting, so each registration runs once however many layout passes
        // follow.
        view.removeOnLayoutChangeListener(this);
        holder.layoutWithBitmap(imageWidth, imageHeight, bitmap, false, true);
    }
}
