/*
 * Supplies a composed bitmap and a failure bitmap, either directly or as observables.
 */
package app.ui;

import android.graphics.Bitmap;

public interface AvatarBitmapSource {
    Bitmap getBitmap();

    Bitmap getFailBitmap();

    Observable4<Bitmap> getBitmapObservable();

    Observable4<Bitmap> getFailBitmapObservable();
}
