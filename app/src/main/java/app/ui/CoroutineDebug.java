/*
 * Debug hooks for coroutine lifecycle events that do nothing: creation returns the given
 * completion unchanged, and the resume and suspend hooks have empty bodies.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public final class CoroutineDebug {
    public static final <T> Continuation<T> probeCoroutineCreated(Continuation<? super T> completion) {
        return (Continuation<T>) completion;
    }

    public static final void probeCoroutineResumed(Continuation<?> frame) {
    }

    public static final void probeCoroutineSuspended(Continuation<?> frame) {
    }
}
