/*
 * Copies a delivered bitmap into a shared holder, then counts down a latch that another thread can
 * wait on.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

/**
 * Simple callback that holds a bitmap in the {@link BitmapPair} and releases the latch.
 */
public final class BitmapLatchCallback implements BitmapReadyCallback {

    public final BitmapPair holder;
    public final CountDownLatch latch;

    public BitmapLatchCallback(BitmapPair holder, CountDownLatch latch) {
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap.Config config = bitmap.getConfig();
            if (config != null && !bitmap.isRecycled()) {
                holder.setBitmap(bitmap.copy(config, true));
            }
        }
        // Reached on every call, so a null, recycled or config-less bitmap still counts down
        // instead of leaving a waiter blocked.
        this.latch.countDown();
    }
}
