/*
 * Image view that draws only a strip along its bottom edge. Each onDraw clips the canvas to the
 * bottom 44 dp, rounded to whole pixels, before the normal draw. A runtime exception from drawing
 * is passed to BitmapCrashChecker and rethrown, and ViewCleaner runs after detach.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import kotlin.math.MathKt;

/**
 * 只绘制底部区域的图片控件
 */
public final class BottomClipImageView extends SmartImageView {

    public BottomClipImageView() {
        super(null);
        throw new NullPointerException();
    }

    public BottomClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * 只保留底部固定高度的区域进行绘制
     */
    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // The clip spans the full width, from height minus round(dp(44)) down to height. If
            // dp(44) yields 88 px on a 300 px tall view, rows 212 to 300 are drawn. On a view
            // shorter than the strip the top goes negative and the whole view shows.
            canvas.clipRect(
                    0f,
                    (getHeight() - MathKt.roundToInt(DpConverter2.dp(Integer.valueOf(44)))),
                    getWidth(),
                    getHeight());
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
}
