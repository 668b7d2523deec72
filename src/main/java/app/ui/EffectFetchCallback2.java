/*
 * Connects the effect manager's single-effect fetch listener to a suspended Kotlin coroutine. The
 * listener stores a continuation and a tag, and onSuccess or onFail resumes that continuation with
 * a value chosen by the tag. On failure, tags 0, 3 and 4 resume with null, tag 1 with FALSE, and
 * tags 2 and 5 with a Failure that wraps the exception. Tag 2 resumes only while its
 * CancellableContinuation is still active, and tag 5 boxes its value in a Result first. Tags
 * outside 0 to 5 ignore both calls.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;

public class EffectFetchCallback2 implements IFetchEffectListener {
    public final int $tag;
    /**
     * Tags 0, 2, 3 and 4 cast this to CancellableContinuation, while tags 1 and 5 accept any
     * Continuation, so the object passed in must match its tag.
     */
    public Object continuation;

    public EffectFetchCallback2(Object continuation, int tag) {
        this.$tag = tag;
        this.continuation = continuation;
    }

    @Override
    public final void onFail(Effect effect, ExceptionResult exceptionResult) {
        switch (this.$tag) {
            case 0: {
                Continuation c = (CancellableContinuation) this.continuation;
                // The return value of constructor_impl is discarded; resumeWith receives the raw
                // value itself.
                Result.constructor_impl(null);
                c.resumeWith(null);
                return;
            }
            case 1: {
                Continuation c = (Continuation) this.continuation;
                Boolean value = Boolean.FALSE;
                Result.constructor_impl(value);
                c.resumeWith(value);
                return;
            }
            case 2: {
                // A continuation that was cancelled or already resumed is left untouched, and the
                // failure is dropped.
                if (((CancellableContinuation) this.continuation).isActive()) {
                    Continuation c = (CancellableContinuation) this.continuation;
                    Exception exception = exceptionResult.getException();
                    // With no exception in the result, a message is built from the effect id, for
                    // example "Fetch effect failed for null" when effect is null.
                    Exception error = exception == null
                            ? new RuntimeException(StringBuilderPool.release(StringBuilderPool.acquire().append("Fetch effect failed for ")
                            .append(effect != null ? effect.getEffectId() : null))) : exception;
                    // Wrapping the error in Failure makes the coroutine receive a failed result
                    // instead of an ordinary value.
                    Failure failure = new Failure(error);
                    Result.constructor_impl(failure);
                    c.resumeWith(failure);
                }
                return;
            }
            case 3: {
                Continuation c = (CancellableContinuation) this.continuation;
                Result.constructor_impl(null);
                c.resumeWith(null);
                return;
            }
            case 4: {
                Continuation c = (CancellableContinuation) this.continuation;
                // unit stays null unless there is an exception to log, so the log text ends in
                // "null" or "kotlin.Unit".
                Unit unit = null;
                Result.constructor_impl(null);
                c.resumeWith(null);
                // The text is built after resumeWith, so the coroutine is already resumed when the
                // exception is logged; for id "a" and no exception the text is "downloadEffect
                // effect:a null".
                StringBuilder builder = StringBuilderPool.acquire().append("downloadEffect effect:")
                        .append(effect != null ? effect.getEffectId() : null).append(' ');
                Exception exception = exceptionResult.getException();
                if (exception != null) {
                    ExceptionLogger.log(exception);
                    unit = Unit.INSTANCE;
                }
                StringBuilderPool.release(builder.append(unit));
                return;
            }
            case 5: {
                Continuation c = (Continuation) this.continuation;
                Exception exception = exceptionResult.getException();
                // Unlike tag 2, the fallback message does not mention the effect.
                Exception error = exception == null ? new RuntimeException("unknown error") : exception;
                Failure failure = new Failure(error);
                Result.constructor_impl(failure);
                // The continuation is resumed with a boxed Result holding the Failure, so the
                // receiver gets a Result value rather than a failed resumption.
                Result boxed = Result.box_impl(failure);
                Result.constructor_impl(boxed);
                c.resumeWith(boxed);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onStart(Effect effect) {
        // No tag reacts to the start of a fetch.
    }

    @Override
    public final void onSuccess(Object obj) {
        // Tags 0, 3 and 4 pass obj through unchanged; tag 2 does the same only while still active.
        switch (this.$tag) {
            case 0: {
                Continuation c = (CancellableContinuation) this.continuation;
                Result.constructor_impl(obj);
                c.resumeWith(obj);
                return;
            }
            case 1: {
                Continuation c = (Continuation) this.continuation;
                // Tag 1 ignores the fetched effect and reports only success, matching the FALSE it
                // sends from onFail.
                Boolean value = Boolean.TRUE;
                Result.constructor_impl(value);
                c.resumeWith(value);
                return;
            }
            case 2: {
                if (((CancellableContinuation) this.continuation).isActive()) {
                    Continuation c = (CancellableContinuation) this.continuation;
                    Result.constructor_impl(obj);
                    c.resumeWith(obj);
                }
                return;
            }
            case 3: {
                Continuation c = (CancellableContinuation) this.continuation;
                Result.constructor_impl(obj);
                c.resumeWith(obj);
                return;
            }
            case 4: {
                Continuation c = (CancellableContinuation) this.continuation;
                Result.constructor_impl(obj);
                c.resumeWith(obj);
                return;
            }
            case 5: {
                Continuation c = (Continuation) this.continuation;
                Result.constructor_impl(obj);
                // Boxed the same way as onFail's tag 5, so both paths deliver a Result to the
                // waiter.
                Result boxed = Result.box_impl(obj);
                Result.constructor_impl(boxed);
                c.resumeWith(boxed);
                return;
            }
            default:
                return;
        }
    }
}
