/*
 * Button that shows a timed countdown. startCountdown arms the state, runs a linear ValueAnimator
 * for countdownSeconds seconds with updates routed to an AnimatorUpdateAdapter, and launches a
 * coroutine in a fresh scope on the IO dispatcher. While countingDown, onDraw fills a rounded
 * rectangle proportional to the progress field. External click listeners are only stored; the
 * registered listener is a ClickListenerAdapter. Detaching cancels both the animator and the
 * scope.
 */
package app.ui;

import app.listener.AnimatorUpdateAdapter;
import app.listener.ClickListenerAdapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ss.android.ugc.tiktok.lite.R;

public final class CountdownButton3 extends TuxButton {
    public ScopeHolder countdownScope;
    public CountdownListener5 countdownListener;
    public View.OnClickListener clickListener;
    public boolean countingDown;
    /**
     * This default is replaced only by positive values, through setCountdownSeconds or
     * startCountdown.
     */
    public int countdownSeconds = 10;
    public int remainingSeconds;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners of the fill.
     */
    public final Paint progressPaint = new Paint(1);
    public int progressColor;
    public final RectF progressRect = new RectF();
    public float cornerRadiusX;
    public float cornerRadiusY;
    public float progress;
    public ValueAnimator progressAnimator;

    public final int getRemainingSeconds() {
        return this.remainingSeconds;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ScopeHolder scopeHolder = this.countdownScope;
        if (scopeHolder != null) {
            CoroutineScopeFactory2.cancelScope(scopeHolder, null);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Fills the elapsed share of the button behind its content.
        if (this.countingDown && this.progress > 0.0f) {
            // For example, a 300 px wide button at progress 0.4 gets a fill 120 px wide and full
            // height.
            float width = ((float) getWidth()) * this.progress;
            this.progressRect.set(0.0f, 0.0f, width, (float) getHeight());
            canvas.drawRoundRect(this.progressRect, this.cornerRadiusX, this.cornerRadiusY, this.progressPaint);
        }
        super.onDraw(canvas);
    }

    public final void setOnCountdownListener(CountdownListener5 listener) {
        this.countdownListener = listener;
    }

    public final void setCountdownSeconds(int seconds) {
        // Zero or negative values are ignored and the previous duration is kept.
        if (seconds <= 0) {
            return;
        }
        this.countdownSeconds = seconds;
    }

    public final void setColors(int color) {
        this.progressColor = color;
        this.progressPaint.setColor(color);
        // The variant is reset only when idle, so a running countdown's appearance is left alone.
        if (!this.countingDown) {
            setButtonVariant(0);
        }
        invalidate();
    }

    public final void startCountdown(int seconds) {
        // A second call while a countdown runs is ignored, as is a non-positive length.
        if (this.countingDown || seconds <= 0) {
            return;
        }
        this.countdownSeconds = seconds;
        this.remainingSeconds = seconds;
        this.countingDown = true;
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Widening to long before multiplying avoids int overflow. For example, 5 seconds gives a
        // 5000 ms duration.
        long j = ((long) this.countdownSeconds) * 1000;
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.1f, 1.0f});
        animator.setDuration(j);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimatorUpdateAdapter(this, 32));
        animator.start();
        this.progressAnimator = animator;
        // The old scope is cancelled before being replaced, so at most one countdown coroutine
        // from this button stays active.
        ScopeHolder scopeHolder = this.countdownScope;
        if (scopeHolder != null) {
            CoroutineScopeFactory2.cancelScope(scopeHolder, null);
        }
        CoroutineDispatchers dispatchers = DispatchersHolder.INSTANCE;
        this.countdownScope = CoroutineScopeFactory2.createScope(IoDispatcher.INSTANCE);
        CoroutineLauncher.launch(this.countdownScope, null, null, new StartCountdownContinuation(this, null), 3);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // This stores the listener instead of registering it; the view's actual listener is the
        // adapter set in the constructor.
        this.clickListener = onClickListener;
    }

    public CountdownButton3(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.wt);
        setAllCaps(false);
        setButtonSize(2);
        setButtonVariant(0);
        this.progressPaint.setColor(this.progressColor);
        this.progressPaint.setStyle(Paint.Style.FILL);
        // An unresolved attribute falls back to 0, a fully transparent colour.
        Integer themeColor = ThemeAttrResolver2.resolveInt(R.attr.zb, getContext());
        if (themeColor == null) {
            themeColor = 0;
        }
        this.progressColor = themeColor.intValue();
        this.progressPaint.setColor(this.progressColor);
        // super is needed because this class's own setOnClickListener only stores the listener.
        super.setOnClickListener(new ClickListenerAdapter(this, 32));
    }
}
