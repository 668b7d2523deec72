/*
 * Draws a filled, anti-aliased rounded rectangle whose corner radius is the radius field, and owns
 * two 250 ms animators between 3.5 dp and 13 dp whose update listeners are attached here. Neither
 * animator is started in this class.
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

public final class PulseDotView extends View {
    public final ValueAnimator shrinkAnimator;

    public float radius;
    public final Paint paint = new Paint();
    public final ValueAnimator growAnimator;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending a running animator jumps it to its final value and stops its updates once the
        // view leaves the window.
        if (growAnimator.isRunning()) {
            growAnimator.end();
        }
        if (shrinkAnimator.isRunning()) {
            shrinkAnimator.end();
        }
    }

    public PulseDotView(Context context) {
        super(context);
        float start = ScreenUtils10.dpToPx(3.5f, getContext());
        float end = ScreenUtils10.dpToPx(13.0f, getContext());
        // Starts at the large value; once the radius reaches half the shorter side, the shape
        // draws as a circle or pill.
        this.radius = end;
        this.growAnimator = ValueAnimator.ofFloat(new float[]{start, end});
        this.shrinkAnimator = ValueAnimator.ofFloat(new float[]{end, start});
        paint.setAntiAlias(true);
        paint.setColor(ColorProtector.parseColor("#fe2c55"));

        this.growAnimator.addUpdateListener(new AUListenerS261S0100000_28(this, 18));
        this.growAnimator.setDuration(250L);
        this.shrinkAnimator.addUpdateListener(new AUListenerS261S0100000_28(this, 19));
        this.shrinkAnimator.setDuration(250L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new RectF covering the whole view is created on every draw.
        RectF rect = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
