package app.ui;

import android.graphics.Bitmap;

/**
 * Hears how a bitmap load ends. Each callback does nothing unless the listener overrides it.
 */
public interface BitmapCallback12 {
    default void onBitmap(Bitmap bitmap) {
        onBitmapLoaded(bitmap);
    }

    default void onBitmapLoaded(Bitmap bitmap) {
    }

    default void onProgress(float progress) {
    }

    default void onCanceled() {
    }

    default void onFailed(Throwable throwable) {
    }
}
