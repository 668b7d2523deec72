/*
 * Draws a rounded rectangle whose corner radius moves between 2 dp and half of forSize, and
 * implements RecordingStateView by switching animators: setRecording runs the expand animator and
 * setStopped runs the shrink one. The tint and size setters do nothing.
 */
package app.ui;

import Y.AUListenerS261S0100000_28;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public final class RecordRingView extends View implements RecordingStateView {
    public float radius;
    public final Paint paint = new Paint();
    /**
     * Reused by every onDraw, so drawing allocates no new rectangle.
     */
    public final RectF rect;
    public final ValueAnimator expandAnimator; // Animator for expansion (new animator with updates)

    public final ValueAnimator shrinkAnimator; // Animator for shrinking (new animator with updates)

    @Override public void setRecordingTintRes(int colorRes) {
    }

    @Override public void setStopTintColorRes(int colorRes) {
    }

    @Override public final void setSize(int widthDp, int heightDp) {
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A running animator is ended on detach, so it stops at its final value instead of running
        // on a detached view.
        if (expandAnimator.isRunning()) {
            expandAnimator.end();
        }
        if (shrinkAnimator.isRunning()) {
            shrinkAnimator.end();
        }
    }

    public RecordRingView(Context context, float forSize) {
        super(context);
        float start = ScreenUtils10.dpToPx(2.0f, context);
        // For forSize 100 px, the radius animates between 2 dp and 50 px and starts at 50 px.
        float end = forSize / 2;
        this.radius = end;
        this.rect = new RectF();
        this.expandAnimator = ValueAnimator.ofFloat(new float[]{start, end});
        this.shrinkAnimator = ValueAnimator.ofFloat(new float[]{end, start});
        paint.setAntiAlias(true);
        paint.setColor(-1);

        this.expandAnimator.addUpdateListener(new AUListenerS261S0100000_28(this, 41));
        this.expandAnimator.setDuration(250L);
        this.shrinkAnimator.addUpdateListener(new AUListenerS261S0100000_28(this, 42));
        this.shrinkAnimator.setDuration(250L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.rect.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        canvas.drawRoundRect(this.rect, this.radius, this.radius, this.paint);
    }

    @Override
    public final void setStopped() {
        // The expand animator is ended first, so this call never leaves both animators running at
        // once.
        expandAnimator.end();
        shrinkAnimator.start();
    }

    @Override
    public final void setRecording() {
        // The shrink animator is ended first, for the same reason; then expand runs from 2 dp back
        // to half of forSize over 250 ms.
        shrinkAnimator.end();
        expandAnimator.start();
    }
}
