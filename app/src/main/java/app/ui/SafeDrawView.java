/*
 * Image view whose onDraw catches any exception from the base draw and passes it to
 * ViewUtils5.logException instead of letting it escape. Only a runtime exception thrown by that
 * logging call goes to BitmapCrashChecker and is rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

/**
 * 安全绘制控件，捕获 onDraw 异常
 */
public final class SafeDrawView extends DraweeImageView {

    public SafeDrawView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            try {
                ViewUtils5.logException(e);
            } catch (RuntimeException ex) {
                BitmapCrashChecker.doCheck(ex, this);
                throw ex;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }
}
