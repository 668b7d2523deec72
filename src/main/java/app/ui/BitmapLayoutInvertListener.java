/*
 * One-shot layout listener. At the next layout of the view it was added to, it lays out the holder
 * with the stored bitmap and size, passing the stored flag negated and then false.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;

public final class BitmapLayoutInvertListener implements View.OnLayoutChangeListener {
    public final SmartImagePhotoViewHolderV2 holder;
    public final int imageWidth;
    public final int imageHeight;
    public final Bitmap bitmap;
    public final boolean inverted;

    public BitmapLayoutInvertListener(SmartImagePhotoViewHolderV2 holder, int imageWidth, int imageHeight,
                                      Bitmap bitmap, boolean inverted) {
        this.holder = holder;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.bitmap = bitmap;
        this.inverted = inverted;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first keeps later layout passes from repeating the layout. The removal
        // happens before layoutWithBitmap, so it still holds if that call throws.
        view.removeOnLayoutChangeListener(this);
        // An inverted value of true is passed on as false, and the reverse.
        holder.layoutWithBitmap(imageWidth, imageHeight, bitmap, !inverted, false);
    }
}
