/*
 * Android CountDownTimer that re-renders its owner's countdown once a second and cleans up when
 * time runs out. Each tick writes the remaining time into owner.builder at owner's stored span
 * range and sets it on the view. Finishing clears owner.countDownTimer and fires config.onFinish.
 */
package app.ui;

import android.os.CountDownTimer;

public final class CountdownTickTimer2 extends CountDownTimer {
    public final CountdownTextSpanner owner;

    public final ScalableTextView2 textView;
    public final CountdownSpanConfig config;

    public CountdownTickTimer2(long time, CountdownTextSpanner countdownTextSpanner, ScalableTextView2 scalableTextView2, CountdownSpanConfig countdownSpanConfig) {
        // Counts down from time in steps of 1,000 ms, so onTick receives the milliseconds still
        // left.
        super(time, 1_000L);
        this.owner = countdownTextSpanner;
        this.textView = scalableTextView2;
        this.config = countdownSpanConfig;
    }

    @Override
    public final void onTick(long remain) {
        // A negative remainder cancels the owner's timer instead of rendering.
        if (remain >= 0) {
            if (owner.builder != null) {
                owner.applyCountdownSpan(owner.builder, this.textView, owner.spanStart, owner.spanEnd, remain, this.config);
            }
            this.textView.setText(this.owner.builder);
        } else {
            if (owner.countDownTimer != null) {
                owner.countDownTimer.cancel();
            }
        }
    }

    @Override
    public final void onFinish() {
        if (owner.countDownTimer != null) {
            owner.countDownTimer.cancel();
        }
        // Clearing the reference lets the next bind skip cancelling a timer that already finished.
        owner.countDownTimer = null;
        if (config.onFinish != null) {
            config.onFinish.invoke();
        }
    }
}
