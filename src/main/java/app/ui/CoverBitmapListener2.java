/*
 * Passes each bitmap list it receives to its FrameAdapter through updateBitmaps, with no filtering
 * or copying.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public final class CoverBitmapListener2 implements DataListener {
    public final FrameAdapter target;

    @Override
    public void onBitmapsLoaded(List<Bitmap> bitmaps) {
        target.updateBitmaps(bitmaps);
    }

    public CoverBitmapListener2(FrameAdapter target) {
        super();
        this.target = target;
    }
}
