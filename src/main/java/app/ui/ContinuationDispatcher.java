/*
 * accept wraps the GameHostAiResult as a successful Result and resumes the held continuation; no
 * path resumes it with an exception.
 */
package app.ui;

/**
 * 收到结果后 resume 协程。
 */
public final class ContinuationDispatcher implements ResultCallback71 {
    
    public final Continuation<GameHostAiResult> continuation;
    
    public ContinuationDispatcher(CancellableContinuation continuation) {
        this.continuation = continuation;
    }
    
    @Override
    public final void accept(GameHostAiResult result) {
        continuation.resumeWith(Result.constructor_impl(result));
    }
}
