/*
 * Image view that, when enabled, paints a square of cornerColor in each corner over the image and
 * clears a circle out of each square. What is left are curved corner patches that mask the image's
 * corners. drawMask runs the normal image draw first, then draws the mask into an offscreen layer,
 * so the CLEAR circles erase only mask pixels and not the image beneath. Runtime draw errors go to
 * BitmapCrashChecker and are rethrown, and ViewCleaner runs after detach.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

/**
 * 在四角覆盖圆角遮罩的图片控件
 */
public final class CornerMaskView extends DraweeImageView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * When false, drawMask returns right after the image draw, so no corners are painted.
     */
    public boolean enabled;
    /**
     * Used both as the side length of each corner square and as the radius of each cleared circle,
     * in pixels.
     */
    public float cornerRadius;

    public int cornerColor = 0xFFFFFFFF; // -1
    /**
     * Reused across draws. Its xfermode is switched to CLEAR and back to null within each drawMask
     * call.
     */
    public final Paint paint = new Paint();


    public CornerMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            drawMask(canvas);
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

    public final void drawMask(Canvas canvas) {
        super.onDraw(canvas);
        if (!enabled) {
            return;
        }

        final float radius = cornerRadius;
        Integer saveCount;

        if (canvas != null) {
            // The layer is the size of the view. Drawing the mask here keeps the CLEAR circles
            // from wiping the image pixels already drawn below.
            saveCount = canvas.saveLayer(0.0F, 0.0F, (float) getWidth(), (float) getHeight(), null, 0x1F);
        } else {
            saveCount = null;
        }

        paint.setAntiAlias(true);
        paint.setColor(cornerColor);

        // Each square is radius by radius at one corner. For example, radius 20 on a 200x100 view
        // puts the bottom-right square at (180,80)-(200,100).
        RectF leftTopRect = new RectF(0.0F, 0.0F, radius, radius);
        RectF leftBottomRect = new RectF(0.0F, getHeight() - radius, radius, getHeight());
        RectF rightTopRect = new RectF(getWidth() - radius, 0.0F, getWidth(), radius);
        RectF rightBottomRect = new RectF(getWidth() - radius, getHeight() - radius, getWidth(), getHeight());

        // Draw four solid base blocks
        canvas.drawRect(leftTopRect, paint);
        canvas.drawRect(leftBottomRect, paint);
        canvas.drawRect(rightTopRect, paint);
        canvas.drawRect(rightBottomRect, paint);

        // Clear a circle at each of the four corners
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Each circle is centred radius in from both edges of its corner. Only the quarter that
        // overlaps its square removes paint, leaving the curved outer corner colored.
        canvas.drawCircle(radius, radius, radius, paint);
        canvas.drawCircle(radius, getHeight() - radius, radius, paint);
        canvas.drawCircle(getWidth() - radius, radius, radius, paint);
        canvas.drawCircle(getWidth() - radius, getHeight() - radius, radius, paint);

        // Resetting the xfermode keeps the next call's drawRect painting color instead of
        // clearing.
        paint.setXfermode(null);

        if (saveCount != null) {
            // Compositing the layer back puts the remaining corner patches over the image.
            canvas.restoreToCount(saveCount);
        }
    }
}
