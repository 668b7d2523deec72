/*
 * Image view that holds one optional pet widget callback for other code to read, runs a cleanup
 * helper after detaching, and passes drawing failures to a bitmap crash checker before rethrowing
 * them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class StreakPetImageView extends SmartImageView {

    /**
     * Null until set; readers such as the fallback image update check it for null before calling
     * it.
     */
    public StreakPetWidgetCallback callback;

    public final StreakPetWidgetCallback getStreakPetWidgetCallback() {
        return this.callback;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        try {
            super.onDraw(canvas);
        }
        catch (final RuntimeException ex) {
            BitmapCrashChecker.doCheck(ex, this);
            // Rethrown after the check, so the original drawing failure still reaches the caller.
            throw ex;
        }
    }

    public final void setStreakPetWidgetCallback(final StreakPetWidgetCallback callback) {
        this.callback = callback;
    }

    public StreakPetImageView(final Context context) {
        super(context, (AttributeSet)null);
    }
}
