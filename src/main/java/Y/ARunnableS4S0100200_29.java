/*
 * Drives two countdowns that tick about once a second by reposting this same runnable on a handler
 * until time runs out. Remaining time is derived from countDownMillis and the start moment in
 * data, both on the elapsedRealtime clock, so it stays correct however late a tick runs. Key 0
 * updates a coupon popup card; when time is up or the task is cancelled, it clears the host's
 * countDownTask and tells the card. Key 1 sends ticks or the end to a timer's listener. In both
 * branches, a null task field on the owner acts as a cancel signal checked on each tick.
 */
package Y;

import X.CountdownTimer7;
import X.CouponPopCardHost;
import X.ExceptionFilter;
import X.PopupCardView2;
import X.TraceSection;
import X.ViewUtils5;

import android.os.Handler;
import android.os.SystemClock;

public class ARunnableS4S0100200_29 implements Runnable {
    /**
     * Branch key. owner must be a CouponPopCardHost for 0 and a CountdownTimer7 for 1, or the cast
     * throws.
     */
    public final int value;
    public long countDownMillis;
    /**
     * Start moment of the countdown. It is compared against SystemClock.elapsedRealtime, so it
     * must come from that same clock.
     */
    public long data;
    public Object owner;

    public ARunnableS4S0100200_29(long j, long j2, Object obj, int i) {
        this.value = i;
        this.countDownMillis = j;
        this.data = j2;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.value) {
            case 0:
                TraceSection.begin("CouponPopCardView@fcfc.startCountDown$1");
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Example: a 10000 ms countdown started at 5000, checked at 12500, gives
                    // remaining = 10000 - (12500 - 5000) = 2500.
                    long remaining = this.countDownMillis - (elapsedRealtime - this.data);
                    CouponPopCardHost couponPopCardHost;
                    // Either a negative remaining or a cleared countDownTask sends control to the
                    // finishing branch below.
                    if (remaining >= 0L && (couponPopCardHost = (CouponPopCardHost) this.owner).countDownTask != null) {
                        PopupCardView2 popupCardView = couponPopCardHost.popupCardView;
                        if (popupCardView != null) {
                            // With 2500 ms left, the next tick is posted 1000 ms ahead. With 400
                            // ms left, it is posted 400 ms ahead, so the last tick lands on the
                            // deadline.
                            popupCardView.updateCountDown(remaining);
                        }
                        // Reschedule at most one second ahead.
                        ViewUtils5.postDelayed(remaining >= 1000L ? 1000L : remaining, ((CouponPopCardHost) this.owner).getCountDownHandler(), this);
                    } else {
                        CouponPopCardHost couponPopCardHost2 = (CouponPopCardHost) this.owner;
                        ARunnableS4S0100200_29 countDownTask = couponPopCardHost2.countDownTask;
                        if (countDownTask != null) {
                            // Removing the pending post before clearing the field keeps an already
                            // queued tick from running after the finish.
                            couponPopCardHost2.getCountDownHandler().removeCallbacks(countDownTask);
                        }
                        // A null field is what the check at the top of this branch reads as a
                        // stopped countdown.
                        couponPopCardHost2.countDownTask = null;
                        PopupCardView2 popupCardView2 = couponPopCardHost2.popupCardView;
                        if (popupCardView2 != null) {
                            popupCardView2.onCountDownFinished();
                        }
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("CouponPopCardView@fcfc.startCountDown$1");
                break;
            case 1:
                TraceSection.begin("CouponCountDownController@db58.startCountDown$1");
                try {
                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    long remaining2 = this.countDownMillis - (elapsedRealtime2 - this.data);
                    // Zero still counts as a tick and reposts with a 0 ms delay. A later run ends
                    // the countdown once the clock has moved past the deadline.
                    if (remaining2 >= 0L) {
                        CountdownTimer7 countdownTimer7 = (CountdownTimer7) this.owner;
                        // A null timerTask means the timer was stopped. The listener then gets
                        // onCountDownEnd instead of another tick, and nothing is reposted.
                        if (countdownTimer7.timerTask != null) {
                            countdownTimer7.listener.onCountDownTick(remaining2);
                            // Reschedule at most one second ahead.
                            ViewUtils5.postDelayed(remaining2 >= 1000L ? 1000L : remaining2, (Handler) ((CountdownTimer7) this.owner).handlerLazy.getValue(), this);
                        } else {
                            ((CountdownTimer7) this.owner).listener.onCountDownEnd();
                        }
                    } else {
                        ((CountdownTimer7) this.owner).listener.onCountDownEnd();
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("CouponCountDownController@db58.startCountDown$1");
                break;
            default:
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.value + "_" + super.toString();
    }
}
