/*
 * Connects the effect-list fetch listener to a waiting coroutine by resuming the stored
 * continuation according to a tag. On failure, tags 0, 2 and 3 resume with an empty list, while
 * tag 1 resumes with a Failure whose message carries the error text and code. Tags 0 and 2 resume
 * only while their CancellableContinuation is active, and they behave the same in both methods. On
 * success, tag 1 copies any Iterable into a List, and tag 3 replaces a null result with an empty
 * list.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;

import java.util.List;

public class EffectListFetchCallback2 implements IFetchEffectListListener {
    public final int $tag;
    /**
     * Tags 0, 2 and 3 cast this to CancellableContinuation; tag 1 accepts any Continuation.
     */
    public Object continuation;

    public EffectListFetchCallback2(Object continuation, int tag) {
        this.$tag = tag;
        this.continuation = continuation;
    }

    @Override
    public final void onFail(ExceptionResult result) {
        switch (this.$tag) {
            case 0: {
                // A cancelled or already-resumed waiter gets nothing, so an error after
                // cancellation is silently dropped.
                if (!((CancellableContinuation) this.continuation).isActive()) {
                    return;
                }
                Continuation c = (CancellableContinuation) this.continuation;
                EmptyList empty = EmptyList.INSTANCE;
                Result.constructor_impl(empty);
                c.resumeWith(empty);
                return;
            }
            case 1: {
                StringBuilder builder = StringBuilderPool.acquire().append("Failed to fetch effects: ");
                String msg;
                // A null result and a null message both fall back to "Unknown error".
                if (result == null || (msg = result.getMsg()) == null) {
                    msg = "Unknown error";
                }
                String message = StringBuilderPool.release(builder.append(msg).append(", code: ")
                        .append(result != null ? Integer.valueOf(result.getErrorCode()) : null));
                RuntimeException error = new RuntimeException(message);
                Continuation c = (Continuation) this.continuation;
                Failure failure = new Failure(error);
                Result.constructor_impl(failure);
                c.resumeWith(failure);
                return;
            }
            case 2: {
                if (!((CancellableContinuation) this.continuation).isActive()) {
                    return;
                }
                Continuation c = (CancellableContinuation) this.continuation;
                EmptyList empty = EmptyList.INSTANCE;
                Result.constructor_impl(empty);
                c.resumeWith(empty);
                return;
            }
            case 3: {
                // Unlike tags 0 and 2, this tag resumes without checking whether the continuation
                // is still active.
                Continuation c = (CancellableContinuation) this.continuation;
                EmptyList empty = EmptyList.INSTANCE;
                Result.constructor_impl(empty);
                c.resumeWith(empty);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.$tag) {
            case 0: {
                if (((CancellableContinuation) this.continuation).isActive()) {
                    Continuation c = (CancellableContinuation) this.continuation;
                    Result.constructor_impl(obj);
                    c.resumeWith(obj);
                }
                return;
            }
            case 1: {
                // The success payload must be an Iterable or null; any other type makes this cast
                // throw ClassCastException.
                Iterable iterable = (Iterable) obj;
                List list;
                if (iterable != null) {
                    // A non-null Iterable is copied into a List, and a null one becomes the shared
                    // empty list, so the waiter never receives null.
                    list = IterableUtils.toList(iterable);
                } else {
                    list = EmptyList.INSTANCE;
                }
                Continuation c = (Continuation) this.continuation;
                Result.constructor_impl(list);
                c.resumeWith(list);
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
                // A null success payload becomes the empty list, matching what onFail sends for
                // this tag.
                if (obj == null) {
                    obj = EmptyList.INSTANCE;
                }
                Result.constructor_impl(obj);
                c.resumeWith(obj);
                return;
            }
            default:
                return;
        }
    }
}
