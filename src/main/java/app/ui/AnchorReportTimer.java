/*
 * Starts a repeating report timer at most once per instance. The tick count comes from the anchor
 * report-time setting, and each emission goes through an IO-to-main scheduler transform to the two
 * callback consumers, which both get this timer.
 */
package app.ui;

import Y.CallbackConsumer6;
import Y.CallbackConsumer8;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLinkMicMatchConfigSettings;

import java.util.concurrent.TimeUnit;

public final class AnchorReportTimer {

    public Disposable7 pendingDisposable;
    public int tickCount;

    public Disposable8 reportDisposable;

    public final void startReporting() {
        // A live reportDisposable turns repeat calls into no-ops, so a second start never creates
        // a second timer.
        if (this.reportDisposable != null) {
            return;
        }
        long value = MultiGuestLinkMicMatchConfigSettings.INSTANCE.getAnchorReportTimeSec();
        // Arguments read as start 1, count from the setting, no initial delay and a one-second
        // period; a setting of 5 gives ticks 1 to 5.
        this.reportDisposable = (Disposable8) IntervalObservable.intervalRange(1L, value, 0L, 1L, TimeUnit.SECONDS)
                .compose(new IoMainSchedulerTransformer<>())
                .subscribe(
                        new CallbackConsumer8(value, this, 24),
                        new CallbackConsumer6(this, 250)
                );
    }
}
