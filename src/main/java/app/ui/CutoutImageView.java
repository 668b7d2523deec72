/*
 * Image view that leaves a circular hole near its top edge. The constructor builds cutoutPath once
 * from fixed dp sizes and the layout direction at construction time. Each onDraw clips that circle
 * out with DIFFERENCE before the base draw, inside a save and restore pair. Runtime draw errors go
 * to BitmapCrashChecker and are rethrown, and ViewCleaner runs after detach.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

/**
 * 自定义图像视图，绘制时在顶部挖去一个圆形区域
 */
public final class CutoutImageView extends FallbackImageView {

    /** 圆形裁剪路径 */
    public final Path cutoutPath = new Path();

    public CutoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 尺寸与位置常量
        final float radius = DpConverter2.dp(9);          // 圆半径
        final float horizontalInset = DpConverter2.dp(16);  // 水平距边
        final float verticalOffset = DpConverter2.dp(12);  // 垂直距边
        final float centerAdjust = DpConverter2.dp(28);  // RTL 时的水平基准

        // Direction and position are fixed here, so a later layout direction change or resize does
        // not move the circle.
        boolean isRtl = RtlUtils4.isRtl(context);

        // 生成圆形裁剪路径（逆时针）
        float centerX;
        if (isRtl) {
            // The right-to-left centre x is 28 - 16 - 9 = 3 dp, so the circle spans -6 to 12 dp
            // horizontally. Both branches use centre y 12 + 9 = 21 dp.
            centerX = centerAdjust - horizontalInset - radius;
            cutoutPath.addCircle(centerX, verticalOffset + radius, radius, Path.Direction.CCW);
        } else {
            // The left-to-right centre x is 16 + 9 = 25 dp from the left edge.
            centerX = horizontalInset + radius;
            cutoutPath.addCircle(centerX, verticalOffset + radius, radius, Path.Direction.CCW);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            canvas.save();
            // 绘制前排除圆形区域
            canvas.clipPath(cutoutPath, Region.Op.DIFFERENCE);
            super.onDraw(canvas);
            // Restoring removes the cutout clip before anything else is drawn on this canvas.
            canvas.restore();
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}
