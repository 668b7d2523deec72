/*
 * Five-argument callback that narrows each Number to int, so 3.9 becomes 3, then scales and crops
 * the bitmap through BitmapCropUtils.scaleCropBitmap.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapRegionFunction extends Lambda implements FiveArgCallback<Bitmap, Number, Number, Number, Number, Bitmap> {
    public BitmapRegionFunction() {
        // The declared arity is 5, one bitmap and four numbers.
        super(5);
    }

    @Override
    public final Bitmap invoke(Bitmap bitmap, Number number, Number number2, Number number3, Number number4) {
        return BitmapCropUtils.scaleCropBitmap(bitmap, number.intValue(), number2.intValue(), number3.intValue(), number4.intValue());
    }
}
