/*
 * Contract for a photo image holder. It exposes the touch listener, the image and display bounds,
 * the container and image view, the bitmaps and the URL. It accepts an image size and a
 * placeholder, reports readiness, and can be released.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public interface PhotoImageHolder {
    View.OnTouchListener getTouchListener();

    RectF getImageBounds9();

    RectF getDisplayBounds();

    void setImageSize9(int i, int i2);

    FrameLayout getContainer10();

    void setPlaceholder9(Drawable drawable);

    boolean isReady9();

    Bitmap getThumbnail9();

    Bitmap getOriginalBitmap();

    void release10();

    String getImageUrl();

    View getImageView();
}
