/*
 * Lazily created singleton listener that recycles a Bitmap passed to it and then records that
 * recycle point with BitmapCrashChecker.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class BitmapRecycler implements EventListener24 {
    public static BitmapRecycler instance;

    public static BitmapRecycler getInstance() {
        if (instance == null) {
            instance = new BitmapRecycler();
        }
        return instance;
    }

    @Override
    public final void recycle(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        bitmap.recycle();
        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
    }
}
