/*
 * Bundles a coroutine scope, a suspending action and a fixed 3000 ms delay; job starts out null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelayedAction2 {
    public Job job;
    public final CoroutineContextHolder scope;
    public final Function1<Continuation<? super Unit>, Object> action;
    public final long delayMs;

    public DelayedAction2(CoroutineContextHolder coroutineContextHolder, DelayedActionBlock block) {
        this.delayMs = 3000L;
        this.scope = coroutineContextHolder;
        this.action = block;
    }
}
