package app.ui;

import android.graphics.Bitmap;

/**
 * Callback interface for receiving a bitmap or a failure.
 */
public interface BitmapCallback20 {
    /**
     * Success path; onFail reports the outcome with no bitmap.
     */
    void onBitmap(Bitmap bitmap);
    void onFail();
}
