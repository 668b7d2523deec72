/*
 * Callback that receives a decoded frame bitmap together with its frame time.
 */
package app.ui;

import android.graphics.Bitmap;

public interface FrameResultListener {
    boolean onFrame(int frameTime, Bitmap bitmap);
}
