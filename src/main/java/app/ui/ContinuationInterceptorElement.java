/*
 * A context element, looked up by InterceptorKey, that wraps continuations;
 * SuspendContinuationImpl hands each wrapper it obtained back to releaseInterceptedContinuation.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public interface ContinuationInterceptorElement extends CoroutineContext.Element {
    public static final InterceptorKey key = InterceptorKey.INSTANCE;

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);
}
