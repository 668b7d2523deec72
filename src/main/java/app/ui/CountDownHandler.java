/*
 * CountDownTimer with a fixed one-second tick whose callbacks are routed by an int kind to a
 * target that is cast for each kind. Kind 0 acts only on ticks, updating the countdown shown for
 * the selected price items of a payment dialog. Kind 1 acts only on finish, marking a bandwidth
 * probe as a bad connection and stopping it.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.livesdk.impl.revenue.starcomment.paymentdialog.StarCommentPaymentDialog;

public class CountDownHandler extends CountDownTimer {
    public final int kind;
    public Object target;

    public CountDownHandler(Object target, long millisInFuture, int kind) {
        super(millisInFuture, 1000);
        this.kind = kind;
        this.target = target;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        long secondsLeft;
        switch (this.kind) {
            case 0: {
                // Integer division rounds down: 59,400 ms left becomes 59 seconds.
                secondsLeft = millisUntilFinished / 1000;

                // Only selected items get the new value; the others keep their old remaining time.
                for (PaymentResult result : ((StarCommentPaymentDialog) this.target).items) {
                    if (result.selected) {
                        result.remainingSeconds = secondsLeft;
                    }
                }

                StarCommentPaymentDialog dialog = (StarCommentPaymentDialog) this.target;
                PriceListAdapter adapter = dialog.adapter;
                // If the adapter does not exist yet, the items are updated without being
                // resubmitted for display.
                if (adapter != null) {
                    adapter.submitItems(dialog.items);
                    return;
                }
                return;
            }
            case 1: {
                return;
            }
        }
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.kind) {
            case 0: {
                return;
            }
            case 1: {
                ((BwProbeService) this.target).reportPending = true;
                ((BwProbeService) this.target).connectionState = ConnectionState3.BAD_CONNECTION;
                ((BwProbeService) this.target).reportData.report("5");
                ((BwProbeService) this.target).stopProbe();
                return;
            }
        }
    }
}
