/*
 * Circular countdown ring drawn as an arc whose sweep angle grows with play time. countDownRestart
 * resets and then calls countDownStart, which derives the starting sweep from curPlayTime over
 * totalTime, tells the listener and posts a CountDownFrameCallback to the Choreographer.
 * pauseCountDown removes that callback, and resumeCountDown starts again from the stored
 * pauseTimeValue. countDownState gates these steps, so a pause only works while running and a
 * resume only while paused. reset zeroes progress, state and stored times and removes any pending
 * callback.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R$styleable;

/**
 * 倒计时容器进度（完整容器）
 */
public final class PendantCountDownView extends View {
    /**
     * Stroke width from ttlive_progress_width, or 0 when unset; half of it insets the arc so the
     * stroke stays inside the view.
     */
    public final float progressWidth;

    /**
     * Start and end colors of the sweep gradient are read from attributes, with 0 as the fallback.
     */
    public final int progressStartColor;

    public final int progressEndColor;

    /**
     * Sweep for a finished countdown; elapsed fractions are multiplied by it to get degrees.
     */
    public final float fullCircleAngle;

    /**
     * -90 makes the arc start at the top, since Canvas angles run clockwise from the 3 o'clock
     * position.
     */
    public float startAngle;

    /**
     * Current sweep in degrees, e.g. 30000 ms played of 120000 gives 0.25 × 360 = 90.
     */
    public float progress;

    public final Paint paint;

    /**
     * Created lazily on the first draw because its center depends on the measured height.
     */
    public SweepGradient sweepGradient;

    public final RectF arcRect;

    /**
     * Last posted Choreographer callback; reset and pauseCountDown remove it and set this to null.
     */
    public CountDownFrameCallback frameCallback;

    public int countDownState; //0:初始状态 1: 倒计时 2:暂停
    public long countDownTotalTime; //总时长
    public long pauseTimeValue; //暂停时间点

    /**
     * 倒计时状态回调
     */
    public CountDownListener3 statusListener;

    public final void setCountDownStatusListener(CountDownListener3 listener) {
        this.statusListener = listener;
    }

    public PendantCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.startAngle = -90.0f;
        this.paint = new Paint(1);
        this.arcRect = new RectF();
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R$styleable.TTLivePendantProgressView, 0, 0);

        try {
            this.progressWidth = ta.getDimension(R$styleable.TTLivePendantProgressView_ttlive_progress_width, 0.0f);
            this.progressStartColor = ta.getColor(R$styleable.TTLivePendantProgressView_ttlive_progress_foreground_start_color, 0);
            this.progressEndColor = ta.getColor(R$styleable.TTLivePendantProgressView_ttlive_progress_foreground_end_color, 0);
            ta.getInteger(R$styleable.TTLivePendantProgressView_ttlive_progress_angle, 0);
        } finally {
            // The TypedArray is recycled in finally, so it is released even if a lookup throws.
            ta.recycle();
        }

        // A stroke-only paint with round caps gives the arc rounded ends.
        this.paint.setStrokeWidth(this.progressWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.startAngle = -90.0f;
        this.fullCircleAngle = 360.0f;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Per axis, EXACTLY keeps the spec size, UNSPECIFIED uses the suggested minimum plus
        // padding, and AT_MOST takes the smaller of the two; e.g. a 75 px minimum, 4 px padding
        // per side and an AT_MOST limit of 200 give 83.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                widthSize = Math.min(this.getSuggestedMinimumWidth() + this.getPaddingLeft() + this.getPaddingRight(), widthSize);
                break;
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
                widthSize = this.getSuggestedMinimumWidth() + this.getPaddingLeft() + this.getPaddingRight();
                break;
            default:
                widthSize = 0;
        }

        int heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                heightSize = Math.min(this.getSuggestedMinimumHeight() + this.getPaddingTop() + this.getPaddingBottom(), heightSize);
                break;
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
                heightSize = this.getSuggestedMinimumHeight() + this.getPaddingTop() + this.getPaddingBottom();
                break;
            default:
                heightSize = 0;
        }
        this.setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        // Width and height minimums both come from dpToPx(25) truncated to int, so the default
        // ring is square.
        return (int) ViewVisibility4.dpToPx(25.0f, getContext());
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return (int) ViewVisibility4.dpToPx(25.0f, getContext());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float right;
        float bottom;
        float offset;
        // Built once, centered on the bottom-left corner (0, measured height), and reused on later
        // draws.
        if (this.sweepGradient == null) {
            this.sweepGradient = new SweepGradient(0.0f, (float) this.getMeasuredHeight(), this.progressStartColor, this.progressEndColor);
            this.paint.setShader((android.graphics.Shader) this.sweepGradient);
        }

        // Insets the oval by half the stroke on each side so the centered stroke isn't clipped;
        // e.g. 100×100 with an 8 px stroke gives 4,4 to 96,96.
        offset = this.progressWidth / 2;
        right = offset;
        bottom = offset;
        this.arcRect.left = offset;
        this.arcRect.top = right;

        this.arcRect.right = (float) this.getMeasuredWidth() - offset;
        this.arcRect.bottom = (float) this.getMeasuredHeight() - bottom;
        // The arc is drawn without the center from startAngle; a sweep above 360 draws nothing.
        if (this.progress <= this.fullCircleAngle) {
            canvas.drawArc(this.arcRect, this.startAngle, this.progress, false, this.paint);
        }

    }

    /**
     * 重启倒计时
     */
    public final void countDownRestart(long totalTime, long curPlayTime, boolean forceRestart) {
        Logger26.debug("PendantCountDownView", "countDownRestart ");
        // A running countdown is left untouched unless forceRestart is true.
        if (!forceRestart && countDownState == 1) {
            return;
        }

        // Returning here also guarantees totalTime exceeds curPlayTime when countDownStart runs.
        if (curPlayTime >= totalTime) {
            return;
        }
        // reset must come first: it removes the old frame callback and sets the state to 0, so the
        // state is set to 1 only afterwards.
        reset("countDown restart");

        countDownState = 1;
        if (statusListener != null) {
            statusListener.onStart();
        }
        countDownStart(totalTime, curPlayTime, "restart");
    }

    public final void reset(String source) {
        Logger26.debug("PendantCountDownView", "resetCountDown: source = " + source);
        // The listener is told progress 0 with elapsed 0.
        this.progress = fullCircleAngle * 0.0f;
        if (statusListener != null) {
            statusListener.onProgress(0.0f, 0);
        }
        this.invalidate();
        countDownState = 0;
        countDownTotalTime = 0;
        pauseTimeValue = 0;
        if (frameCallback != null) {
            // Removing the callback stops later frames from acting on this view.
            ViewUtils5.getChoreographer().removeFrameCallback(this.frameCallback);
            frameCallback = null;
        }
    }

    /**
     * 开始倒计时
     */
    public final void countDownStart(long totalTime, long curPlayTime, String source) {
        Logger26.debug("PendantCountDownView", "totalTime = " + totalTime + ", curPlayTime = " + curPlayTime + ", source = " + source);
        // countDownState isn't changed here; both callers set it to 1 before calling.
        this.countDownTotalTime = totalTime;
        pauseTimeValue = curPlayTime;
        // Elapsed fraction; e.g. curPlayTime 30000 of 120000 gives 0.25, a 90 degree sweep, and a
        // period of about 30000 after the float round trip.
        float progress = 1.0f * curPlayTime / totalTime;

        long period = (long) (totalTime * progress);

        this.progress = this.fullCircleAngle * progress;
        if (this.statusListener != null) {
            this.statusListener.onProgress(progress, period);
        }

        invalidate();

        // The callback receives this view, a mutable holder set to the current time, and
        // totalTime.
        final ElapsedTime frameStartTimeMillis = new ElapsedTime();
        frameStartTimeMillis.element = TimeUtils5.nowMillis();
        // Stored before posting so that pause and reset can remove it later.
        this.frameCallback = new CountDownFrameCallback(this, frameStartTimeMillis, totalTime);
        ViewUtils5.getChoreographer().postFrameCallback(this.frameCallback);
    }

    /**
     * 倒计时暂停
     */
    public final void pauseCountDown() {
        // States other than running make this return at once.
        if (countDownState != 1) {
            return;
        }
        Logger26.debug("PendantCountDownView", "countdown pause: pauseTimeValue = " + pauseTimeValue + ", countDownTotalTime = " + countDownTotalTime);
        // pauseTimeValue and countDownTotalTime are kept for resumeCountDown.
        countDownState = 2;

        if (statusListener != null) {
            statusListener.onResume();
        }
        if (frameCallback != null) {
            ViewUtils5.getChoreographer().removeFrameCallback(this.frameCallback);
            frameCallback = null;
        }
    }

    /**
     * 倒计时恢复
     */
    public final void resumeCountDown() {
        // Only a paused countdown can resume.
        if (countDownState != 2) {
            return;
        }
        Logger26.debug("PendantCountDownView", "countdown resume: pauseTimeValue = " + pauseTimeValue + ", countDownTotalTime = " + countDownTotalTime);

        // A zero stored position or total leaves the view paused, e.g. after pausing at play time
        // 0.
        if (pauseTimeValue <= 0 || countDownTotalTime <= 0) {
            return;
        }
        countDownState = 1;
        if (statusListener != null) {
            statusListener.onPause();
        }
        // Posts a fresh frame callback and reports progress again with the resumed fraction.
        countDownStart(countDownTotalTime, pauseTimeValue, "resume");
    }

}
