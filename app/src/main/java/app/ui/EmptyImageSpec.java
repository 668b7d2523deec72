/*
 * ImageSpec with every field empty: null drawables and name, resId -1, null bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

public final class EmptyImageSpec extends ImageSpec {
    public final Bitmap bitmap;

    public EmptyImageSpec() {
        super(null, -1, null, 8);
        this.bitmap = null;
    }
}
