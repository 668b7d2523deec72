/*
 * Countdown listener that writes the remaining time into the holder's timeView using formatType,
 * and stops the holder's timer once the remaining value drops below 1000; start and finish events
 * are ignored.
 */
package app.ui;

import android.widget.TextView;

public final class CountdownTickListener implements CountdownListener {
    public final CountdownHolder holder;
    public final int formatType;

    public CountdownTickListener(CountdownHolder countdownHolder, int i) {
        this.holder = countdownHolder;
        this.formatType = i;
    }

    @Override
    public final void onTick(long j) {
        // Integer division turns j into whole thousands, e.g. 65400 becomes 65; below 1000 that
        // would be 0, so the timer is stopped and the text left unchanged.
        if (j < 1000) {
            CountdownTimer countdownTimer = this.holder.countdownTimer;
            if (countdownTimer != null) {
                countdownTimer.stop();
            }
            return;
        }
        CountdownHolder countdownHolder = this.holder;
        TextView textView = countdownHolder.timeView;
        if (textView != null) {
            textView.setText(countdownHolder.formatRemaining(this.formatType, (int) (j / 1000)));
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onStart() {
    }
}
