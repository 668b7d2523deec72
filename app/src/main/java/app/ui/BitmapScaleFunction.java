/*
 * Scales a bitmap to a 17 dp square, truncated to whole pixels, through one shared stateless
 * instance.
 */
package app.ui;

import android.graphics.Bitmap;
import java.util.function.Function;

public final class BitmapScaleFunction<T, R> implements Function {
    public static final BitmapScaleFunction INSTANCE = new BitmapScaleFunction<>();

    @Override
    public final Object apply(Object bitmap) {
        // The false flag turns off filtering, so pixels are sampled without smoothing.
        return Bitmap.createScaledBitmap((Bitmap) bitmap, (int) DisplayUtils.dp(17.0f), (int) DisplayUtils.dp(17.0f), false);
    }
}
