/*
 * Holds the state that profiling start shares with ProfileEndTask: thread id, start snapshot,
 * worker thread, running flag and sample-count maps. ProfileEndTask locks on wchanCounts while
 * reading both maps. The ended flag allows the profile to be finished only once.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProfilerController {
    public final AtomicBoolean ended = new AtomicBoolean(false);
    public final int threadId;
    public final ThreadSchedSnapshot startSnapshot;
    public final boolean schedEnabled;
    public final long intervalMs;
    public final AtomicBoolean running;
    public final Thread worker;
    public final EnumMap<WaitState, Integer> wchanCounts;
    public final LinkedHashMap<String, Integer> stackCounts;

    /**
     * Scheduler sampling is always enabled, with a fixed 50 ms interval. The end task uses this
     * interval both to bound its join and to estimate time spent in each wait state.
     */
    public ProfilerController(int threadId, ThreadSchedSnapshot startSnapshot,
                        AtomicBoolean running, BPEAThread worker,
                        EnumMap wchanCounts,
                        LinkedHashMap stackCounts) {
        this.threadId = threadId;
        this.startSnapshot = startSnapshot;
        this.schedEnabled = true;
        this.intervalMs = 50L;
        this.running = running;
        this.worker = worker;
        this.wchanCounts = wchanCounts;
        this.stackCounts = stackCounts;
    }
}
