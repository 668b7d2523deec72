/*
 * Bridges a Choreographer frame callback to a suspended coroutine. On the next frame it runs a
 * function on the frame time and resumes the continuation with the function's return value, or
 * with a failure wrapping whatever the function threw.
 */
package app.ui;

import android.view.Choreographer;

import kotlin.jvm.functions.Function1;

public final class FrameResumeCallback implements Choreographer.FrameCallback {
    public final CancellableContinuation3<Object> continuation;
    public final Function1<Long, Object> function;

    public FrameResumeCallback(CancellableContinuationImpl3 cont, ChoreographerHolder op, Function1 function1) {
        this.continuation = cont;
        this.function = function1;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // The continuation is resumed exactly once per frame callback, on both the success path
        // and the failure path.
        CoroutineContinuation contP = continuation;
        Object result;
        try {
            result = function.invoke(frameTimeNanos);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            // Catching Throwable turns any exception from the function into a failed result rather
            // than letting it escape doFrame.
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        contP.resumeWith(result);
    }
}
