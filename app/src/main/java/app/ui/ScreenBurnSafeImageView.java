/*
 * Image view that passes drawing failures to BitmapCrashChecker.doCheck before rethrowing them,
 * hands itself to ViewCleaner.clean on detach, and reports screen anti-burn as off. The shorter
 * constructors pass flag values into the three-argument one, which reads bit 2 to decide whether
 * to drop attrs.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class ScreenBurnSafeImageView extends SmartImageView {

    // Not meant to be used; always fails.
    public ScreenBurnSafeImageView() {
        super(null);
        throw null;
    }

    public ScreenBurnSafeImageView(Context context) {
        // Flag 6 has bit 2 set, so attrs is dropped, though it is already null here.
        this(context, null, 6);
    }

    public ScreenBurnSafeImageView(Context context, AttributeSet attrs) {
        // Flag 4 has bit 2 clear, so attrs reaches the superclass.
        this(context, attrs, 4);
    }

    public ScreenBurnSafeImageView(Context context, AttributeSet attrs, int defStyle) {
        // Whatever the flag, the superclass receives a defStyle of 0.
        super(context, (defStyle & 2) != 0 ? null : attrs, (defStyle & 4) != 0 ? 0 : 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    public final boolean getScreenAntiBurnEnabled() {
        // The value is constant, whatever the view's state.
        return false;
    }
}
