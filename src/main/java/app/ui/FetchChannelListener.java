/*
 * Bridges the effect manager's channel-fetch callback to a suspended coroutine. The constructor
 * stores a cancellable continuation and a kind, and onFail and onSuccess each dispatch on that
 * kind to one static handler that resumes the stored continuation. Kind 0 wraps the outcome in an
 * ApiResult, holding the ExceptionResult on failure or the fetched object on success, so the
 * caller can tell the two apart. Kinds 1 to 3 resume with the raw object on success and with null
 * on failure, dropping the exception.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;

public class FetchChannelListener implements IFetchEffectChannelListener {
    // Selects which of the handlers below this instance runs.
    public final int kind;
    /**
     * Held as Object and cast to Continuation in every handler; the constructor only accepts a
     * CancellableContinuation, so the cast holds as long as the field keeps the value set there.
     */
    public Object continuation;

    public FetchChannelListener(CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    /**
     * The failure goes in the first ApiResult slot with a null second slot, so the awaiting code
     * receives a value to inspect rather than a thrown exception.
     */
    public static final void onFail0(FetchChannelListener fetchChannelListener, ExceptionResult exceptionResult) {
        Continuation continuation = (Continuation) fetchChannelListener.continuation;
        ApiResult apiResult = new ApiResult<>(exceptionResult, null);
        Result.constructor_impl(apiResult);
        continuation.resumeWith(apiResult);
    }

    /**
     * Kinds 1 to 3 resume with null on failure, so the awaiting code cannot tell a failed fetch
     * from a successful one that delivered null.
     */
    public static final void onFail1(FetchChannelListener fetchChannelListener, ExceptionResult exceptionResult) {
        Continuation continuation = (Continuation) fetchChannelListener.continuation;
        Result.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onFail2(FetchChannelListener fetchChannelListener, ExceptionResult exceptionResult) {
        Continuation continuation = (Continuation) fetchChannelListener.continuation;
        Result.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onFail3(FetchChannelListener fetchChannelListener, ExceptionResult exceptionResult) {
        Continuation continuation = (Continuation) fetchChannelListener.continuation;
        Result.constructor_impl(null);
        continuation.resumeWith(null);
    }

    /**
     * Mirrors onFail0: the fetched object goes in the second ApiResult slot with a null first
     * slot.
     */
    public static final void onSuccess0(FetchChannelListener fetchChannelListener, Object obj) {
        Continuation continuation = (Continuation) fetchChannelListener.continuation;
        ApiResult apiResult = new ApiResult<>(null, obj);
        Result.constructor_impl(apiResult);
        continuation.resumeWith(apiResult);
    }

    /**
     * The fetched object is passed through unchanged as the resume value, with no wrapper.
     */
    public static final void onSuccess1(FetchChannelListener fetchChannelListener, Object obj) {
        Continuation continuation = (Continuation) fetchChannelListener.continuation;
        Result.constructor_impl(obj);
        continuation.resumeWith(obj);
    }

    public static final void onSuccess2(FetchChannelListener fetchChannelListener, Object obj) {
        Continuation continuation = (Continuation) fetchChannelListener.continuation;
        Result.constructor_impl(obj);
        continuation.resumeWith(obj);
    }

    public static final void onSuccess3(FetchChannelListener fetchChannelListener, Object obj) {
        Continuation continuation = (Continuation) fetchChannelListener.continuation;
        Result.constructor_impl(obj);
        continuation.resumeWith(obj);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        // There is no default branch, so a kind outside 0 to 3 runs no handler and the
        // continuation is not resumed by this callback.
        switch(kind) {
            case 0:
                FetchChannelListener.onFail0(this, exceptionResult);
                break;
            case 1:
                FetchChannelListener.onFail1(this, exceptionResult);
                break;
            case 2:
                FetchChannelListener.onFail2(this, exceptionResult);
                break;
            case 3:
                FetchChannelListener.onFail3(this, exceptionResult);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch(kind) {
            case 0:
                FetchChannelListener.onSuccess0(this, obj);
                break;
            case 1:
                FetchChannelListener.onSuccess1(this, obj);
                break;
            case 2:
                FetchChannelListener.onSuccess2(this, obj);
                break;
            case 3:
                FetchChannelListener.onSuccess3(this, obj);
                break;
        }
    }
}
