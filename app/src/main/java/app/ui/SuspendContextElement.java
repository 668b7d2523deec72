/*
 * Context element type found under the shared SuspendContextElementKey.KEY, exposing one operation
 * that takes a continuation and a one-argument function.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface SuspendContextElement extends CoroutineContext.Element {
    public static final SuspendContextElementKey KEY = SuspendContextElementKey.KEY;

    Object runWithContinuation(Continuation continuation2, Function1 function1);
}
