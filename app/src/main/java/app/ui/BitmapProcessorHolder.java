/*
 * Wrapper around one Triple of a Bitmap and two Integers; the reference is set once in the
 * constructor and never reassigned.
 */
package app.ui;

import kotlin.Triple;

import android.graphics.Bitmap;

public final class BitmapProcessorHolder {
    public final Triple<Bitmap, Integer, Integer> bitmapProcessor;

    public BitmapProcessorHolder(Triple<Bitmap, Integer, Integer> triple) {
        this.bitmapProcessor = triple;
    }
}
