/*
 * Image view that, after drawing its image, covers the canvas with a paint using whatever shader
 * gradient holds. onSizeChanged records width, height, diagonal and rect for each new size. onDraw
 * skips the overlay while the view has zero size or gradient is null. Runtime draw errors go to
 * BitmapCrashChecker and are rethrown. On detach, any animator is cancelled before ViewCleaner
 * runs.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import kotlin.ranges.RangesKt;

public final class ShimmerImageView extends AppCompatImageView {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * White at alpha 0, 0.3, 0.5, 0.3 and 0, one entry for each value in positions.
     */
    public final int[] colors =
            new int[]{alphaColor(0f, Color.WHITE), alphaColor(0.3f, Color.WHITE), alphaColor(0.5f, Color.WHITE), alphaColor(0.3f, Color.WHITE), alphaColor(0f, Color.WHITE)};
    public final float[] positions = new float[]{0f, 0.35f, 0.5f, 0.65f, 1f};
    public LinearGradient gradient;
    
    public final RectF rect = new RectF();
    public float width;
    public float height;
    public float diagonal;
    public ValueAnimator animator;
    public float progress;

    public ShimmerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    // 颜色参数不参与计算，结果总是白色，仅 alpha 可变
    public final int alphaColor(float alpha, int color) {
        // Alpha is scaled to 0-255, clamped, and shifted into the top byte over white RGB. For
        // example, 0.3 gives (int) 76.5 = 76, producing 0x4CFFFFFF.
        return RangesKt.coerceIn((int) (alpha * 255), 0, 255) << 24 | 0x00FFFFFF;
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        // Diagonal length of the view, for example 500 for a 300x400 size.
        diagonal = (float) Math.sqrt(width * width + height * height);

        rect.set(0,0, width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);

            if (getWidth() == 0 || getHeight() == 0) {
                return;
            }

            if (gradient == null) {
                return;
            }

            paint.setShader(gradient);
            // The finally block restores the saved count, so canvas state stays balanced even if
            // drawRect throws.
            int count = canvas.save();
            try {
                // The rectangle uses the canvas dimensions rather than getWidth() and getHeight().
                canvas.drawRect(0f, 0f, canvas.getWidth(), canvas.getHeight(), paint);
            } finally {
                canvas.restoreToCount(count);
            }
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            // Cancelling here keeps the animator from running on after the view leaves the window.
            valueAnimator.cancel();
        }
        ViewCleaner.clean(this);
    }
}
