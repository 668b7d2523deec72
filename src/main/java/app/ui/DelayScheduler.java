/*
 * Declares a delay call taking milliseconds and a Continuation, suspend style.
 */
package app.ui;

import kotlin.Unit;

public interface DelayScheduler {
   DelaySchedulerHolder DEFAULT = DelaySchedulerHolder.INSTANCE;
   Object delay( long delayMs, Continuation<? super Unit> continuation );
    
}
