/*
 * Adapts a CropView2 to CropRectProvider by forwarding each getRect call, so callers always read
 * the view's current rect.
 */
package app.ui;

import android.graphics.Rect;

public final class CropViewRectProvider implements CropRectProvider {

    public final CropView2 cropView;

    public CropViewRectProvider(CropView2 cropView) {
        this.cropView = cropView;
    }

    @Override
    public final Rect getRect() {
        return this.cropView.getRect();
    }
}
