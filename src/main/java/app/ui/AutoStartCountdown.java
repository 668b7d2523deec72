/*
 * Drives the auto-start dialog's countdown: the timer ticks once a second, writing the remaining
 * whole seconds into the action button's label, and on finish writes 0 and calls autoStart(true).
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAutoStartDialog;

public final class AutoStartCountdown extends CountDownTimer {

    public final PlaybookAutoStartDialog dialog;

    @Override
    public final void onFinish() {
        ActionButton4 button2 = this.dialog.actionButton;
        if (button2 != null) {
            button2.setText(ResourceUtils4.getStringFormatted(this.dialog.getCountdownTextRes(), 0));
        }
        // Runs even when the button is null, so auto-start never depends on the label being
        // present.
        this.dialog.autoStart(true);
    }

    @Override
    public final void onTick(long j) {
        // Integer division truncates, so 2999 ms left shows 2 and 800 ms left shows 0.
        long j2 = j / 1000;
        ActionButton4 button2 = this.dialog.actionButton;
        if (button2 != null) {
            button2.setText(ResourceUtils4.getStringFormatted(this.dialog.getCountdownTextRes(), Long.valueOf(j2)));
        }
    }

    public AutoStartCountdown(PlaybookAutoStartDialog playbookAutoStartDialog, long j) {
        // j is the total duration in milliseconds; 1000 ms is the tick interval.
        super(j, 1000);
        this.dialog = playbookAutoStartDialog;
    }
}
