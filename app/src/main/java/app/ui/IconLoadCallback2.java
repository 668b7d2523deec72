/*
 * Bitmap-ready callback that ignores the bitmap it receives and only writes a debug log saying the
 * icon loaded.
 */
package app.ui;

import android.graphics.Bitmap;

public final class IconLoadCallback2 implements BitmapReadyCallback {
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        Logger26.debug("CompetitionAnchorLauncherUtil", "load icon success");
    }
}
