/*
 * Countdown that ticks every 1000 ms and writes the remaining time into the header holder's hour,
 * minute and iconView fields as two-digit text. When it finishes, all three are set to "00".
 */
package app.ui;

import android.os.CountDownTimer;

public final class FormattedCountdownTimer extends CountDownTimer {
    public final CoHostInviteHeaderViewHolder holder;
    public final EoyTimerAdapter adapter;

    public FormattedCountdownTimer(final CoHostInviteHeaderViewHolder holder, final EoyTimerAdapter adapter, final long millisInFuture) {
        super(millisInFuture, 1000);
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onFinish() {
        this.holder.hourView.getValue().setText("00");
        this.holder.minuteView.getValue().setText("00");
        this.holder.iconView.getValue().setText("00");
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // For example, 3725000 ms gives 3725 s, which is 1 hour with 125 s left, then 2 minutes,
        // and 125 - 120 = 5 seconds, shown as 01, 02, 05. Hours are not capped, so 100 hours or
        // more show three digits.
        long seconds = millisUntilFinished / 1000;
        long secondsPerHour = 3600;
        long hours = seconds / secondsPerHour;
        seconds -= secondsPerHour * hours;
        long secondsPerMinute = 60;
        long minutes = seconds / secondsPerMinute;
        this.holder.hourView.getValue().setText(EoyTimerAdapter.padTwoDigits(hours));
        this.holder.minuteView.getValue().setText(EoyTimerAdapter.padTwoDigits(minutes));
        this.holder.iconView.getValue().setText(EoyTimerAdapter.padTwoDigits(seconds - secondsPerMinute * minutes));
    }
}
