/*
 * Kotlin one-argument lambda that passes a bitmap to the owning stream's releaseBitmap, then
 * recycles it if it is still live and records the recycle point.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a bitmap to the stream, then recycles it. */
public final class BitmapRecycleAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public BitmapRecycleAction(LiveStreamBase owner) {
        super(1);
        this.owner = owner;
    }

    public final LiveStreamBase owner;

    @Override
    public Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // The owner cast, release and recycle share one try, so a failed cast or release skips
        // recycling without any signal.
        try {
            ((LiveCoreImpl) this.owner).releaseBitmap(bitmap);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            }
        } catch (Throwable ignored) {
            // Failures while releasing the bitmap are ignored.
        }
        return Unit.INSTANCE;
    }
}
