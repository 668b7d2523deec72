/*
 * Turns the favorite-list listener into the resumption of a suspended caller. Success resumes with
 * the response exactly as received. Failure resumes with null and drops the exception result. The
 * caller can tell failure from success only by a null value, so a null success response looks the
 * same as a failure.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchFavoriteList;
import com.ss.android.ugc.effectmanager.effect.model.net.FetchFavoriteListResponse;

public final class FetchFavoriteListCallback implements IFetchFavoriteList {
    public final Continuation<FetchFavoriteListResponse> continuation;

    public FetchFavoriteListCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailed(ExceptionResult exceptionResult) {
        Continuation<FetchFavoriteListResponse> continuation2 = this.continuation;
        Result2.constructor_impl(null);
        continuation2.resumeWith(null);
    }

    @Override
    public final void onSuccess(Object fetchFavoriteListResponse) {
        Continuation<FetchFavoriteListResponse> continuation2 = this.continuation;
        Result2.constructor_impl(fetchFavoriteListResponse);
        continuation2.resumeWith(fetchFavoriteListResponse);
    }
}
