/*
 * Holds what a delayed flush needs: a coroutine scope, a suspend action, a fixed 3000 ms delay and
 * the current Job, which is null until assigned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlushTimer {
    public final Function1<Continuation<? super Unit>, Object> action;
    public final long delayMillis = 3000L; // 3 seconds
    public final CoroutineScope2 scope;
    public Job job;

    public FlushTimer(CoroutineScope2 scope, FlushTimerAction action) {
        this.scope = scope;
        this.action = action;
    }
}
