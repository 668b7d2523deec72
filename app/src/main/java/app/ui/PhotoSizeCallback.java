/*
 * Receives a ready drawable, or four size integers, each tagged with a string.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public interface PhotoSizeCallback {
    void onDrawableReady(Drawable drawable, String str);

    void onSizeReady(int i, int i2, int i3, int i4, String str);
}
