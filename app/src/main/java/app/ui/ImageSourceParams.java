/*
 * Pairs a source type with the bitmap that supplies an image source's pixels.
 */
package app.ui;

import android.graphics.Bitmap;

public final class ImageSourceParams {
    public ImageSourceType2 type;
    public Bitmap bitmap;
}
