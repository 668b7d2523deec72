/*
 * Copies each non-empty bitmap list into a FixedFrameAdapter's public list and refreshes the
 * adapter; null or empty lists are ignored, so the earlier frames stay shown.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public final class FixedFrameUpdateListener implements DataListener
{
    public final FixedFrameAdapter adapter;

    public FixedFrameUpdateListener(FixedFrameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBitmapsChanged(List<Bitmap> bitmaps) {
        FixedFrameAdapter target = adapter;
        if (bitmaps != null && !bitmaps.isEmpty()) {
            target.bitmaps.clear();
            target.bitmaps.addAll(bitmaps);
            target.notifyDataSetChanged();
        }
    }
}
