/*
 * Adapts a five-argument callback to scale and crop a bitmap region. The four Number arguments are
 * narrowed with intValue, for example 10.7 becomes 10, before BitmapCropUtils.scaleCropBitmap
 * runs.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapRegionCopyFunction extends Lambda implements FiveArgCallback<Bitmap, Number, Number, Number, Number, Bitmap> {
    public BitmapRegionCopyFunction() {
        // Arity 5 matches the bitmap plus four region numbers.
        super(5);
    }

    @Override
    public final Bitmap invoke(Bitmap bitmap, Number number, Number number2, Number number3, Number number4) {
        return BitmapCropUtils.scaleCropBitmap(bitmap, number.intValue(), number2.intValue(), number3.intValue(), number4.intValue());
    }
}
