package app.ui;

import android.graphics.Bitmap;

/**
 * Holds a bitmap and two integers, fixed at construction.
 */
public final class BitmapProcessorHolder {
    public final ValueTriple<Bitmap, Integer, Integer> bitmapProcessor;

    public BitmapProcessorHolder(ValueTriple<Bitmap, Integer, Integer> triple) {
        this.bitmapProcessor = triple;
    }
}
