/*
 * Dialog component that reports its visibility, shows itself and supplies a preview bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

public interface PreviewDialog extends ComponentMarker {
    boolean isShowing();
    void show();
    Bitmap getPreviewBitmap();
}
