/*
 * Image view that draws as its base does, but hands any runtime exception from onDraw to
 * BitmapCrashChecker before rethrowing it. After detaching from the window it passes itself to
 * ViewCleaner.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

/** 捕获绘制异常的简易图片控件 */
public final class PlainCornerView extends DraweeImageView {

    public PlainCornerView() {
        super(null);
        throw new NullPointerException();
    }

    public PlainCornerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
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
        // The base detach runs first, so ViewCleaner sees a view that has already left the window.
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }
}
