/*
 * Countdown callbacks for the first-recharge offer. Each tick lowers a shared seconds counter and
 * rewrites the countdown text. When the countdown finishes, the offer is marked expired, an
 * EnabledFlag3 event is posted and the recharge view is rebound.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

public final class CountdownListener7 implements CountdownListener {
    public final ElapsedTime remainingSeconds;
    public final FirstRechargeCountdown countdown;
    public final int viewType;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
        countdown.expired = true;
        EventBus.getInstance().post(new EnabledFlag3());
        countdown.bindRechargeView(viewType, true);
    }

    @Override
    public final void onCountdownTick(long millisUntilFinished) {
        TextView tv = countdown.countdownView;
        // The counter drops by one on every tick and ignores millisUntilFinished. It is lowered
        // even when no countdown view is set, so the count keeps moving.
        remainingSeconds.element -= 1L;
        if (tv != null) {
            // The resource string is a format template. It is filled with the remaining seconds
            // after they pass through formatCountdown.
            String str = DisplayUtils.getStringResource(R.string.vbg);
            Object[] args = new Object[]{FirstRechargeCountdown.formatCountdown(remainingSeconds.element)};
            tv.setText(ViewUtils.format(str, Arrays.copyOf(args, args.length)));
        }
    }

    public CountdownListener7(ElapsedTime remainingSeconds, FirstRechargeCountdown countdown, int viewType) {
        this.remainingSeconds = remainingSeconds;
        this.countdown = countdown;
        this.viewType = viewType;
    }
}
