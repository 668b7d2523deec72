/*
 * Lock contract keyed by an owner object, where lock is a suspending call that takes a
 * continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface SuspendDataSink {
    boolean isLocked();

    Object lock(Object owner, Continuation<? super Unit> completion);

    void unlock(Object owner);
}
