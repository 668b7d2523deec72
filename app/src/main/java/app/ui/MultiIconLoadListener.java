/*
 * Listener that receives either the loaded bitmaps of a multi-icon load or a signal that loading
 * failed.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public interface MultiIconLoadListener {
    void onImagesLoaded(final List<Bitmap> list);

    void onLoadFailed();
}
