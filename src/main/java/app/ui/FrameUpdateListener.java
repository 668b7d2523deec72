/*
 * Forwards new bitmap lists to a FilmstripAdapter, so the frames arrive with its null padding at
 * both ends.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public final class FrameUpdateListener implements DataListener
{
    public final FilmstripAdapter adapter;

    public FrameUpdateListener(FilmstripAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBitmapsChanged(List<Bitmap> bitmaps) {
        adapter.updateBitmaps(bitmaps);
    }
}
