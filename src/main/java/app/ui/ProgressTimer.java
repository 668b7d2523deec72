/*
 * Drives a progress value from 0 toward 95 over a set duration. start launches
 * FakeProgressStartContinuation in the scope unless a job is active, reset drops the job and
 * zeroes the state, and toPercent turns elapsed milliseconds into the percentage; flow is a
 * read-only view of progress.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

public final class ProgressTimer {

    public final long durationMs;
    public long startTime;
    public final CoroutineContextHolder scope;

    public final MutableState progress;
    public final Flow2 flow;
    public boolean running;
    public long elapsed;
    public LaunchedJob job;

    public final void reset() {
        JobSupport support = job;
        if (support != null) {
            support.LIZ(null);
        }
        job = null;
        progress.setValue(0);
        elapsed = 0;
        startTime = 0;
        running = false;
    }

    public final void start() {
        JobSupport supported = job;
        // An active job makes start a no-op, so repeated calls while running do not launch a
        // second job.
        if (supported != null && supported.isActive()) {
            return;
        }
        startTime = System.currentTimeMillis();
        progress.setValue(0);
        job = CoroutineLauncher6.launch(scope, null, null, new FakeProgressStartContinuation(this, null), 3);
    }

    // Maps elapsed time to a percentage in three phases (0-35, 35-85, 85-95), capped at 95.
    public final int toPercent(long elapsed) {
        // For durationMs 10000, the phases are 500, 7000 and 2500 ms: elapsed 250 gives 17, 4000
        // gives 35 + 25 = 60, 9000 gives 85 + 6 = 91, and 10000 or more gives 95.
        long phase1 = (long) (durationMs * 0.05f);
        long phase2 = (long) (durationMs * 0.70f);
        long phase3 = (long) (durationMs * 0.25f);

        if (elapsed < phase1) {
            return (int) (35 * (((float) elapsed) / phase1));
        }
        elapsed -= phase1;
        if (elapsed < phase2) {
            return 35 + (int) (50 * (((float) elapsed) / phase2));
        }
        elapsed -= phase2;
        if (elapsed < phase3) {
            return 85 + (int) (10 * (((float) elapsed) / phase3));
        }
        return 95;
    }

    public ProgressTimer(long durationMs, CoroutineContextHolder scope) {
        this.durationMs = durationMs;
        this.scope = scope;
        this.progress = StateFlowSymbols.newState(0);
        this.flow = FlowUtils.asReadOnly(progress);
    }
}
