/*
 * Holds the timing state of a flash-sale countdown and reports its status to listeners, with a
 * handler on the main looper. Start, end and current times all come from one clock and are set by
 * FlashSaleTick. updateStatus turns them into a status and a remaining time, then passes the new
 * status, the previous status and the remaining time to each listener.
 */
package app.ui;

import Y.TickRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class FlashSaleCountdown {
    public final List<TriFunction<Integer, Integer, Long, Unit>> listeners = new ArrayList<>();
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    public long startTime;
    public long endTime;
    public long currentTime;
    /**
     * Stays -1 until updateStatus first finds the sale running or ended.
     */
    public long remainingMillis = -1;
    public int status;
    public int previousStatus;
    public long intervalMillis = 1000;
    public final TickRunnable tickRunnable = new TickRunnable(this, 4);

    public final void updateStatus() {
        // Example: start 1,000, end 5,000 and current 3,000 give status 2 with 2,000 ms left;
        // current 5,000 gives status 3 and 0. Before the start neither branch runs, so the earlier
        // values stay.
        if (this.startTime <= this.currentTime && this.currentTime < this.endTime) {
            this.status = 2;
            this.remainingMillis = this.endTime - this.currentTime;
        }
        if (this.currentTime >= this.endTime) {
            this.remainingMillis = 0;
            this.status = 3;
        }
        for (TriFunction<Integer, Integer, Long, Unit> listener : this.listeners) {
            Integer statusValue = Integer.valueOf(this.status);
            Integer previousValue = Integer.valueOf(this.previousStatus);
            Long remainingValue = Long.valueOf(this.remainingMillis);
            listener.invoke(statusValue, previousValue, remainingValue);
        }
        // Stored only after notifying, so listeners can compare the new status with the one from
        // the previous call.
        this.previousStatus = this.status;
    }
}
