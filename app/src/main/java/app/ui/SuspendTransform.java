/*
 * Suspending conversion from P to R, driven by a Kotlin continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface SuspendTransform<P, R> {
    Object execute(P input, Continuation<? super R> continuation);
}
