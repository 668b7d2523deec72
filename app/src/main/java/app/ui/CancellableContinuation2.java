package app.ui;

import kotlin.coroutines.Continuation;

/**
 * The coroutines library's cancellable continuation, kotlinx.coroutines.CancellableContinuationImpl,
 * made as the files make it: resume mode first, then the intercepted continuation.
 */
public class CancellableContinuation2<T> extends kotlinx.coroutines.CancellableContinuationImpl<T> {
    public CancellableContinuation2(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }
}
