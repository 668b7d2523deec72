/*
 * Bitmap callback whose only effect is one log line, even when the bitmap is null.
 */
package app.ui;

import android.graphics.Bitmap;

public final class RedEnvelopeImageCallback implements BitmapReadyCallback {
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        Logger26.info("RedEnvelopeMessageModel", "load icon success");
    }
}
