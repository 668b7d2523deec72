/*
 * An image view that can erase a circle from its own drawn content. It renders into an offscreen
 * layer and paints a transparent circle with a source-out transfer mode. The visible result has a
 * round bite taken out of its left side.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class CircleCutoutView2 extends AvatarImageView6 {
    public static final int INITIAL_OFFSET = ((int) 0.0f);
    public final Paint cutoutPaint;
    public float cutoutRadius;
    public boolean showCutout;
    public float cutoutOffset;

    public CircleCutoutView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint();
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0);
        // With color 0 and SRC_OUT, every pixel under the circle ends fully transparent, so
        // whatever the superclass drew there is erased.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        this.cutoutPaint = paint;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            int i = 255;
            int width = getWidth();
            int height = getHeight();
            // The layer confines the erase to this view's pixels, and restoring it composites the
            // result over what lies beneath.
            int saveCount = canvas.saveLayerAlpha(0.0f, 0.0f, width, height, i);
            super.onDraw(canvas);
            if (this.showCutout) {
                // The centre is vertically mid-height and cutoutOffset pixels left of the view.
                // Example: radius 20 and offset 10 clear an arc 10 px deep.
                canvas.drawCircle(-this.cutoutOffset, getHeight() / 2.0f, this.cutoutRadius, this.cutoutPaint);
            }
            canvas.restoreToCount(saveCount);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}
