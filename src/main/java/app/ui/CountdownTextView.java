/*
 * A single-line text view that shows the time left until an end timestamp as H:MM:SS followed by a
 * tenths digit. startCountdown stores the end time, builds the animator once and writes the first
 * text. resumeCountdown recomputes the time left, prepares strings for the current and next
 * second, and restarts the animator from the current tenth. cancelCountdown cancels the animator,
 * strips its listeners and drops it, and clears the end time.
 */
package app.ui;

import app.lambda.CountdownUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Locale;

public final class CountdownTextView extends TuxTextView {
    /**
     * Zero means no countdown is active, and resumeCountdown returns at once while it is zero.
     */
    public long endTimeMillis = 0;
    public ValueAnimator countdownAnimator;
    /**
     * Holds the string for one second later, and is empty when one second or less remains.
     */
    public String nextRemainingText = "";
    public String remainingText = "";

    public CountdownTextView(Context context) {
        super(context, null, 0);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
        ViewAttachTracker.track(this);
        setLayoutParams(params);
        setGravity(Gravity.CENTER_VERTICAL);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        // Tabular figures give every digit the same width, so the text does not shift as the
        // numbers change.
        setFontFeatureSettings("tnum");
        setTuxFont(72);
        setTextColorRes(R.attr.zy);
    }

    public static String formatDuration(long milliseconds) {
        // Example: 3,725,400 ms is 3725 s and formats as 1:02:05; the hour field has no padding
        // and no upper bound.
        long totalSeconds = milliseconds / 1000;
        return ViewUtils5.format(java.util.Locale.getDefault(), "%d:%02d:%02d", java.util.Arrays.copyOf(new Object[]{Long.valueOf(totalSeconds / 3600), Long.valueOf((totalSeconds % 3600) / 60), Long.valueOf(totalSeconds % 60)}, 3));
    }

    public final void startCountdown(long targetTimeMillis) {
        ValueAnimator valueAnimator = this.countdownAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        long millisRemaining = targetTimeMillis - System.currentTimeMillis();
        // A target already past clears the end time and shows the zero display, so a later
        // resumeCountdown returns at once.
        if (millisRemaining <= 0) {
            this.endTimeMillis = 0L;
            setText("00:00:00.0");
            return;
        }
        this.endTimeMillis = targetTimeMillis;
        // The animator is built once and reused, and after cancelCountdown has nulled it the next
        // start builds a new one.
        if (this.countdownAnimator == null) {
            ValueAnimator valueAnimator2 = new ValueAnimator();
            valueAnimator2.setDuration(950L);
            valueAnimator2.setInterpolator(new LinearInterpolator());
            valueAnimator2.addUpdateListener(new CountdownUpdateListener(this, 51));
            this.countdownAnimator = valueAnimator2;
        }
        // Example: 5,250 ms remaining shows 0:00:05.2, with the tenths digit taken from the
        // leftover 250 ms.
        setText(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(formatDuration(millisRemaining)).append('.').append((millisRemaining % 1000) / 100)));
    }

    public final void cancelCountdown() {
        // It is cancelled before its listeners are removed, so no further update callbacks reach
        // this view.
        ValueAnimator valueAnimator = this.countdownAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = this.countdownAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.removeAllUpdateListeners();
        }
        this.countdownAnimator = null;
        this.endTimeMillis = 0L;
    }

    public final void resumeCountdown() {
        if (this.endTimeMillis <= 0) {
            return;
        }
        ValueAnimator valueAnimator = this.countdownAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        long millisRemaining = this.endTimeMillis - System.currentTimeMillis();
        // Only a positive remainder restarts the animation; at or past the end time the display is
        // reset as in startCountdown.
        if (millisRemaining >= 0 && millisRemaining > 0) {
            this.remainingText = formatDuration(millisRemaining);
            long nextTotal = millisRemaining - 1000;
            this.nextRemainingText = nextTotal > 0 ? formatDuration(nextTotal) : "";
            // Example: 5,250 ms remaining gives tenth 2, so the animator's int values run from 2
            // down to -7 over its 950 ms.
            int currentSubSecond = (int) ((millisRemaining % 1000) / 100);
            ValueAnimator valueAnimator2 = this.countdownAnimator;
            // With a null animator, as after cancelCountdown, the strings are still updated but
            // nothing animates.
            if (valueAnimator2 != null) {
                valueAnimator2.setIntValues(currentSubSecond, currentSubSecond - 9);
            }
            ValueAnimator valueAnimator3 = this.countdownAnimator;
            if (valueAnimator3 != null) {
                // Resetting the play time makes each resume run the new range from its start.
                valueAnimator3.setCurrentPlayTime(0L);
            }
            ValueAnimator valueAnimator4 = this.countdownAnimator;
            if (valueAnimator4 != null) {
                valueAnimator4.start();
            }
            return;
        }
        this.endTimeMillis = 0L;
        setText("00:00:00.0");
    }
}
