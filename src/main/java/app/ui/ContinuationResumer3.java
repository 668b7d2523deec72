/*
 * accept resumes the held continuation with the GameHostAiResult, wrapped as a success by
 * Result.constructor_impl, in the same way as ContinuationDispatcher; it has no failure path.
 */
package app.ui;

import java.util.Map;

/**
 * 回调转协程的通用模式。
 */
public final class ContinuationResumer3 implements ResultCallback71 {
    
    public final Continuation<GameHostAiResult> continuation;
    
    public ContinuationResumer3(CancellableContinuation continuation) {
        this.continuation = continuation;
    }
    
    @Override
    public final void accept(GameHostAiResult result) {
        Map<String, Object> config = AppConfig2.config;
        continuation.resumeWith(Result.constructor_impl(result));
    }
}
