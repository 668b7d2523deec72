/*
 * Hands a bitmap result to a thread waiting on a CountDownLatch: success and error both count the
 * latch down, and only success stores the bitmap in the shared box.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

public final class BitmapLatchCallback2 implements FinishEncourageCallback {
    public final ValueBox<Bitmap> bitmapRef;
    public final ValueBox<CountDownLatch> latchRef;

    public BitmapLatchCallback2(ValueBox<Bitmap> valueBox, ValueBox<CountDownLatch> valueBox2) {
        this.bitmapRef = valueBox;
        this.latchRef = valueBox2;
    }

    @Override
    public final void onFinish(Bitmap bitmap) {
        this.bitmapRef.element = bitmap;
        // The bitmap is stored before the countdown so that a released waiter can read it.
        this.latchRef.element.countDown();
    }

    @Override
    public final void onError() {
        this.latchRef.element.countDown();
    }
}
