/*
 * Image view whose drawing runs as its base class draws, except that a runtime exception from
 * onDraw is handed with the view to BitmapCrashChecker and then rethrown. After the view leaves
 * the window, it is passed to ViewCleaner.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class BasicSmartImageView extends SmartImageView {
    public BasicSmartImageView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            // Rethrowing after the check means a drawing failure still propagates as it would
            // without the wrapper.
            throw e;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }
}
