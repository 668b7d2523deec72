/*
 * Allows only one timer coroutine to run at a time. start launches a new job with the given action
 * only when no job is stored or the stored job is inactive. Otherwise it prints a notice and
 * returns.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

public final class DelayedTimer {
    public LaunchedJob job;
    public final long delayMillis;

    public DelayedTimer(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public final void start(Function0<Unit> op) {
        JobSupport job = this.job;
        if (job != null && job.isActive()) {
            System.out.println("Timer is already running.");
            return;
        }
        this.job = CoroutineLauncher6.launch$default(CoroutineScopeFactory2.create(), null, null, new TimerCoroutine2(this, op, null), 3);
    }
}
