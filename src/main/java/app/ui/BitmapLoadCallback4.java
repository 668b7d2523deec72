/*
 * Adapts bitmap-loading callbacks to whatever started the load, and kind picks one of three
 * patterns. Kinds 0, 2 and 3 behave the same: a blocked thread waits on a CountDownLatch and then
 * reads the bitmap from an ObjectRef. Kind 1 passes the bitmap to ImageRequestFactory and resumes
 * a cancellable continuation with true or false. Kind 4 resumes a continuation with the bitmap or
 * a failure, at most once, guarded by a shared BooleanRef. onProgress does nothing for any kind,
 * and a kind outside 0 to 4 makes every callback a no-op.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class BitmapLoadCallback4 implements BitmapCallback2 {
    // Selects which of the merged callback variants this instance runs
    public final int kind;
    /**
     * Holds a CountDownLatch for kinds 0, 2 and 3 and a continuation for kinds 1 and 4; the cast
     * in each method must match the kind.
     */
    public Object continuation;
    /**
     * Holds an ObjectRef result slot for kinds 0, 2 and 3, a List whose first entry is a URI
     * string for kind 1, and a BooleanRef resumed flag for kind 4.
     */
    public Object watchCallback;

    /**
     * The first argument goes to watchCallback and the second to continuation, so callers must
     * pass them in that order for the chosen kind.
     */
    public BitmapLoadCallback4(Object obj, Object obj2, int i) {
        this.kind = i;
        this.watchCallback = obj;
        this.continuation = obj2;
    }

    @Override // app.ui.BitmapCallback2
    public final void onBitmapReady(Bitmap bitmap) {
        switch (this.kind) {
            // The bitmap is written before countDown, so the thread released from await sees it;
            // countDown happens-before await returns, which orders the write before the read.
            case 0:
                ((ObjectRef) this.watchCallback).element = bitmap;
                ((CountDownLatch) this.continuation).countDown();
                break;
            case 1:
                // Kind 1 parses the first list entry as the Uri under which putBitmap stores the
                // bitmap, then reports success as true.
                ImageRequestFactory.getInstance().putBitmap(bitmap, UriProtector.parse((String) ListProtector.get((List) this.watchCallback, 0)));
                Continuation continuation1 = (CancellableContinuationImpl) this.continuation;
                Boolean value = Boolean.TRUE;
                Result.constructor_impl(value);
                continuation1.resumeWith(value);
                break;
            case 2:
                ((ObjectRef) this.watchCallback).element = bitmap;
                ((CountDownLatch) this.continuation).countDown();
                break;
            case 3:
                ((ObjectRef) this.watchCallback).element = bitmap;
                ((CountDownLatch) this.continuation).countDown();
                break;
            case 4:
                // The flag lets only the first resuming callback resume the continuation; any
                // later call finds it true and does nothing.
                if (!((BooleanRef) this.watchCallback).element) {
                    if (bitmap != null) {
                        Continuation continuation2 = (Continuation) this.continuation;
                        Result.constructor_impl(bitmap);
                        continuation2.resumeWith(bitmap);
                    } else {
                        // A null bitmap is turned into a failure, so the waiter never receives a
                        // null success.
                        Continuation continuation2 = (Continuation) this.continuation;
                        ResultFailure failure = new ResultFailure(new Exception("Bitmap is null"));
                        Result.constructor_impl(failure);
                        continuation2.resumeWith(failure);
                    }
                    ((BooleanRef) this.watchCallback).element = true;
                }
                break;
            default:
                break;
        }
    }

    @Override // app.ui.BitmapCallback2
    public final void onCanceled() {
        switch (this.kind) {
            // Cancel releases the latch without touching the ObjectRef, so the waiter reads
            // whatever element already held.
            case 0:
                ((CountDownLatch) this.continuation).countDown();
                break;
            case 1:
                // Cancellation and failure both report false for kind 1, so the caller cannot tell
                // them apart.
                Continuation continuation1 = (CancellableContinuationImpl) this.continuation;
                Boolean value = Boolean.FALSE;
                Result.constructor_impl(value);
                continuation1.resumeWith(value);
                break;
            case 2:
                ((CountDownLatch) this.continuation).countDown();
                break;
            case 3:
                ((CountDownLatch) this.continuation).countDown();
                break;
            // Kind 4 resumes with a failure on cancel, unless it has already been resumed.
            case 4:
                if (!((BooleanRef) this.watchCallback).element) {
                    Continuation continuation4 = (Continuation) this.continuation;
                    ResultFailure failure = new ResultFailure(new Exception("Bitmap load canceled"));
                    Result.constructor_impl(failure);
                    continuation4.resumeWith(failure);
                    ((BooleanRef) this.watchCallback).element = true;
                }
                break;
            default:
                break;
        }
    }

    @Override // app.ui.BitmapCallback2
    public final void onFailed(Throwable th) {
        switch (this.kind) {
            case 0:
                ((CountDownLatch) this.continuation).countDown();
                break;
            case 1:
                Continuation continuation1 = (CancellableContinuationImpl) this.continuation;
                Boolean value = Boolean.FALSE;
                Result.constructor_impl(value);
                continuation1.resumeWith(value);
                break;
            case 2:
                ((CountDownLatch) this.continuation).countDown();
                break;
            case 3:
                ((CountDownLatch) this.continuation).countDown();
                break;
            case 4:
                if (!((BooleanRef) this.watchCallback).element) {
                    Continuation continuation = (Continuation) this.continuation;
                    // A missing throwable is replaced, so the failure result always carries an
                    // exception.
                    if (th == null) {
                        th = new Exception("Failed to download bitmap; exception is null");
                    }
                    ResultFailure failure = new ResultFailure(th);
                    Result.constructor_impl(failure);
                    continuation.resumeWith(failure);
                    ((BooleanRef) this.watchCallback).element = true;
                }
                break;
            default:
                break;
        }
    }

    @Override // app.ui.BitmapCallback2
    public final void onProgress(float f) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            default:
                break;
        }
    }
}
