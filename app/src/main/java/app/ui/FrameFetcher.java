/*
 * Returns a frame bitmap for an index and a string, and can refresh.
 */
package app.ui;

import android.graphics.Bitmap;

public interface FrameFetcher {
    Bitmap loadFrame(int i, String str);

    void refresh();
}
