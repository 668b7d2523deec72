/*
 * Produces a calibrated time as elapsed realtime plus serverTimeInterval, the offset saved at the
 * last accepted calibration, and otherwise falls back to the network's server time.
 * ServerTimeCalibrationListener, registered in the constructor, fills the offset fields and calls
 * persist on its first callback. The fields reload from the store at construction, so an offset
 * can outlive a restart until the boot-time check rejects it.
 */
package app.ui;

import Y.ConsumerDispatcher3;

import android.os.SystemClock;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.network.INetwork;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ActivityTimeManager {
    public final Keva store = Keva.getRepo("ActivityTimeManager");
    public final INetwork network = ServiceManager.get().getService(INetwork.class);
    /**
     * A zero here means nothing was stored; getCalibratedTime then treats the offset as absent.
     */
    public volatile long serverTime = this.store.getLong(
        "server_time_key",
        0L
    );
    public volatile long serverTimeInterval = this.store.getLong(
        "server_time_interval_key",
        0L
    );
    public boolean bootTimeValid;
    public final AtomicBoolean calibrationPending = new AtomicBoolean(true);
    /**
     * Raised when getCalibratedTime could only produce a nonpositive time; the listener acts on it
     * and clears it.
     */
    public volatile boolean needsCalibration;

    public ActivityTimeManager() {
        ActivityStack.getStack().getHost().observeLifecycle(
            new ConsumerDispatcher3(this, 14)
        );
        this.network.addServerTimeListener(
            new ServerTimeCalibrationListener(this)
        );
    }

    public final void persist() {
        this.store.storeLong(
            "server_time_key",
            this.serverTime
        );
        this.store.storeLong(
            "server_time_interval_key",
            this.serverTimeInterval
        );
        this.store.storeLong(
            "boot_time_key",
            System.currentTimeMillis() - SystemClock.elapsedRealtime()
        );
    }

    public final long getCalibratedTime() {
        long now;
        long interval = this.serverTimeInterval;
        if (interval > 0) {
            long serverTime = this.serverTime;
            long elapsed = SystemClock.elapsedRealtime();
            // Example: interval 5,000,000 at elapsed 80,000 gives 5,080,000.
            now = elapsed + interval;
            if (!this.bootTimeValid) {
                // Wall time minus elapsed realtime estimates the boot instant, so a reboot or
                // clock change moves it. Example: a stored 10,000 against a current 13,000 differs
                // by 3,000, which is over 2,000 ms, so the network time is returned.
                long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                long storedBootTime = this.store.getLong(
                    "boot_time_key",
                    0L
                );
                // A changed boot time means the device clock moved; ask the network instead.
                if (Math.abs(bootTime - storedBootTime) > 2000L) {
                    // Returns early with bootTimeValid still false, so the next call repeats the
                    // check.
                    now = this.network.getServerTime();
                    if (now <= 0L) {
                        this.needsCalibration = true;
                    }
                    return now;
                }
                this.bootTimeValid = true;
            }
            // A result earlier than the last calibrated server time, or nonpositive, is not
            // trusted.
            if (now < serverTime || now <= 0L) {
                now = this.network.getServerTime();
            }
        } else {
            now = this.network.getServerTime();
        }
        if (now <= 0L) {
            this.needsCalibration = true;
        }
        return now;
    }
}
