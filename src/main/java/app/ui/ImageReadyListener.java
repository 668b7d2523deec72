/*
 * Receives a loaded bitmap together with the message item it belongs to.
 */
package app.ui;

import android.graphics.Bitmap;

public interface ImageReadyListener {
    void onImageReady(Bitmap bitmap, PublicAreaMessageItem<? extends BaseMessage2> publicAreaMessageItem);
}
