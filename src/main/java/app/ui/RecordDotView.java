/*
 * Draws the red-tinted rounded rectangle used as the dot inside RecordButtonLayout; its corner
 * radius is the radius field. It owns two 250 ms animators between 3.5 dp and 13 dp with listeners
 * attached here. Neither animator is started in this class.
 */
package app.ui;

import Y.AUListenerS261S0100000_28;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class RecordDotView extends View {
    public final ValueAnimator shrinkAnimator;

    public float radius;
    public final Paint paint = new Paint();
    public final ValueAnimator growAnimator;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending a running animator snaps it to its end value and stops further updates after the
        // view leaves the window.
        if (growAnimator.isRunning()) {
            growAnimator.end();
        }
        if (shrinkAnimator.isRunning()) {
            shrinkAnimator.end();
        }
    }

    public RecordDotView(Context context) {
        super(context);
        float start = ScreenUtils10.dpToPx(3.5f, context);
        float end = ScreenUtils10.dpToPx(13.0f, context);
        // Starting at 13 dp on a 20 dp view means the radius exceeds half the side, so the dot
        // first draws as a full circle.
        this.radius = end;
        this.growAnimator = ValueAnimator.ofFloat(new float[]{start, end});
        this.shrinkAnimator = ValueAnimator.ofFloat(new float[]{end, start});
        paint.setAntiAlias(true);
        paint.setColor(ColorProtector.parseColor("#fe2c55"));

        this.growAnimator.addUpdateListener(new AUListenerS261S0100000_28(this, 16));
        this.growAnimator.setDuration(250L);
        this.shrinkAnimator.addUpdateListener(new AUListenerS261S0100000_28(this, 17));
        this.shrinkAnimator.setDuration(250L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle always spans the view's current width and height, and a new one is created
        // on each draw.
        RectF rect = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
