/*
 * A loading spinner that draws two balls sliding past each other in opposite directions, one
 * growing and one shrinking, with their colors swapping every 400 ms cycle. start makes it
 * time-driven, computing progress from elapsed time on each frame, while setProgress freezes it at
 * a value the caller gives. In both modes onDraw reschedules itself. reset runs on detach and
 * whenever the view is not set visible, and it clears running and prepared so the redraw loop
 * ends.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.ies.dmt.ui.spi.DoubleColorBallAnimationViewExperimentService;
import com.ss.android.ugc.aweme.experiment.DoubleColorBallAnimationViewExperimentServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

public class DoubleColorBallView extends View {
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
    public DoubleColorBallAnimationViewExperimentService experimentService;
    public Paint ballPaint;
    public float startX;
    public float travelX;
    public float ballRadius;
    public float centerY;
    public float progress;
    public boolean timeDriven;
    public boolean prepared;
    public int cycleBias = 0;
    public boolean running;
    public long startTime = -1L;
    public int diameter = -1;
    public int colorA;
    public int colorB;

    /**
     * Derives the geometry from the square's side. A size of 100 gives radius 16, startX 32 and
     * travelX 36, so a ball center moves between 32 and 68. Sizes of zero or less are ignored.
     */
    public void setProgressBarInfo(int size) {
        if (size > 0) {
            this.diameter = size;
            this.centerY = size / 2f;
            this.ballRadius = (size >> 1) * 0.32f;
            this.startX = (0.16f * size) + this.ballRadius;
            this.travelX = (((float) size) - (this.startX * 2.0f));
        }
    }

    public void setProgress(float f) {
        if (!this.prepared) {
            prepare();
        }
        this.progress = f;
        this.running = false;
        this.timeDriven = false;
        postInvalidate();
    }

    public final void prepare() {
        // Clearing startTime makes the next time-driven frame record its own start, so each call
        // to start restarts the cycle from the beginning.
        this.startTime = -1;
        if (this.diameter <= 0) {
            setProgressBarInfo(DpConverter2.toPx(36));
        }
        int min = Math.min(getMeasuredHeight(), getMeasuredWidth());
        if (this.diameter > min && min > 0) {
            setProgressBarInfo(min);
        }
        if (this.ballPaint == null) {
            this.ballPaint = new Paint();
            this.ballPaint.setAntiAlias(true);
            this.ballPaint.setDither(true);
            this.ballPaint.setStyle(Paint.Style.FILL);
        }
        this.prepared = true;
    }

    public final void start() {
        prepare();
        this.running = true;
        this.timeDriven = true;
        postInvalidate();
    }

    public final void reset() {
        this.running = false;
        this.prepared = false;
        this.progress = 0.0f;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws while running in time mode, or at any time in progress mode. After reset, prepared
        // is false, so no frame is drawn or rescheduled.
        if (this.running || !this.timeDriven) {
            if (this.prepared) {
                int i = 0;
                if (this.timeDriven) {
                    long nanoTime = System.nanoTime() / 1000000;
                    if (this.startTime < 0) {
                        this.startTime = nanoTime;
                    }
                    // Each 400 ms is one cycle. At 1000 ms elapsed, progress is 2.5 and i2 is 2;
                    // with cycleBias 0 the even parity keeps i at 0, and progress becomes 0.5.
                    this.progress = ((float) (nanoTime - this.startTime)) / 400.0f;
                    int i2 = (int) this.progress;
                    if (((i2 + this.cycleBias) & 1) == 1) {
                        i = 1;
                    }
                    this.progress -= (float) i2;
                }
                float f = this.progress;
                // This is a quadratic ease-in-out: both branches give 0.5 at f = 0.5, and the
                // second gives 1 at f = 1.
                float f2 = f < 0.5f ? 2.0f * f * f : ((2.0f * f) * (2.0f - f)) - 1.0f;
                int i3 = this.diameter;
                // Drawing into an offscreen layer makes the second ball's DARKEN blend act only
                // against the first ball rather than against content beneath the view.
                // restoreToCount then composites the result back.
                int saveLayer = canvas.saveLayer(0.0f, 0.0f, (float) i3, (float) i3, this.ballPaint, 31);
                float f3 = (f2 * this.travelX) + this.startX;
                // f4 rises from 0 to 1 and back as eased progress goes from 0 to 1. At the
                // midpoint the first ball is 1.25 times its radius and the mirrored second ball is
                // 0.625 times.
                float f4 = f2 < 0.5f ? 2.0f * f2 : 2.0f - (2.0f * f2);
                float f5 = this.ballRadius + (this.ballRadius * 0.25f * f4);
                // i picks which ball gets colorA, so the two colors trade places on alternate
                // cycles.
                this.ballPaint.setColor(i != 0 ? this.colorB : this.colorA);
                canvas.drawCircle(f3, this.centerY, f5, this.ballPaint);
                float f6 = ((float) this.diameter) - f3;
                float f7 = this.ballRadius - (f4 * 0.375f * this.ballRadius);
                this.ballPaint.setColor(i != 0 ? this.colorA : this.colorB);
                this.ballPaint.setXfermode(this.xfermode);
                canvas.drawCircle(f6, this.centerY, f7, this.ballPaint);
                this.ballPaint.setXfermode(null);
                canvas.restoreToCount(saveLayer);
                boolean equals = this.experimentService != null && this.experimentService.LIZ();
                // Frames are 32 ms apart when the experiment service's LIZ() returns true, and 17
                // ms apart otherwise.
                postInvalidateDelayed(!equals ? 17 : 32);
            }
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int min = Math.min(MeasureSpec.getSize(i), MeasureSpec.getSize(i2));
        // This only shrinks the geometry to fit the smaller spec side; it never grows it back.
        if (this.diameter > min && min > 0) {
            setProgressBarInfo(min);
        }
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        // 0 is View.VISIBLE, which restarts the animation; any other visibility stops it.
        if (i == 0) {
            start();
        } else {
            reset();
        }
    }

    public DoubleColorBallView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.colorA = ThemeUtils.getThemeColor(R.attr.zd, context);
        this.colorB = ThemeUtils.getThemeColor(R.attr.df, context);
        Object service = ServiceRegistry2.getService(DoubleColorBallAnimationViewExperimentService.class, false);
        if (service != null) {
            this.experimentService = (DoubleColorBallAnimationViewExperimentService) service;
        } else {
            // Fall back to a lazily created default implementation
            if (ServiceRegistry2.doubleColorBallExperimentService == null) {
                synchronized (DoubleColorBallAnimationViewExperimentService.class) {
                    // The field is checked again under the class lock, so a thread that waited for
                    // the lock keeps any instance another thread stored in the meantime.
                    if (ServiceRegistry2.doubleColorBallExperimentService == null) {
                        ServiceRegistry2.doubleColorBallExperimentService = new DoubleColorBallAnimationViewExperimentServiceImpl();
                    }
                }
            }
            this.experimentService = ServiceRegistry2.doubleColorBallExperimentService;
        }
    }

    public void setCycleBias(int i) {
        this.cycleBias = i;
    }
}
