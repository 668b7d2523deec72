/*
 * A Transformation2 that leaves bitmaps as they are, shared through INSTANCE.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.Map;

public final class NoOpBitmapProcessor implements Transformation2 {

    public static final NoOpBitmapProcessor INSTANCE = new NoOpBitmapProcessor();

    @Override
    public String getKey() {
        return "no_op";
    }

    @Override
    public BitmapResult transform(Bitmap bitmap, ResourceFactory resourceFactory) {
        // Wraps the very bitmap passed in; resourceFactory goes unused, and the only new object is
        // the wrapper.
        return new BitmapProcessResult(bitmap);
    }

    @Override
    public BitmapResult transform(Bitmap bitmap, ResourceFactory resourceFactory, Map map) {
        return new BitmapProcessResult(bitmap);
    }
}
