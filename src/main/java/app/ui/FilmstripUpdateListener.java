package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public final class FilmstripUpdateListener implements DataListener
{
    public final FilmstripAdapter adapter;

    public FilmstripUpdateListener(FilmstripAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBitmapsChanged(List<Bitmap> bitmaps) {
        // updateBitmaps ignores null or empty lists and adds a blank slot at each end.
        adapter.updateBitmaps(bitmaps);
    }
}
