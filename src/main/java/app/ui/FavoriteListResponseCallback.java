/*
 * Adapts a favorite-list callback into an Observable of EffectListResponse. On success the
 * response's effect list is wrapped in an otherwise empty EffectListResponse, emitted once, and
 * the stream completes. Every failure path ends in onError, and nothing is sent to a disposed
 * emitter.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchFavoriteList;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;
import com.ss.android.ugc.effectmanager.effect.model.net.FetchFavoriteListResponse;

import java.util.ArrayList;

public final class FavoriteListResponseCallback implements IFetchFavoriteList {
    public final Emitter<EffectListResponse> emitter;

    public FavoriteListResponseCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override  // com.ss.android.ugc.effectmanager.effect.listener.IFetchFavoriteList
    public void onFailed(ExceptionResult exceptionResult) {
        // Returning early on disposal means neither the real exception nor the fallback error is
        // delivered late.
        if(this.emitter.isDisposed()) {
            return;
        }
        // The result's exception is emitted when present; otherwise an IllegalStateException is emitted.
        if(exceptionResult != null) {
            Exception exception = exceptionResult.getException();
            if(exception != null) {
                this.emitter.onError(exception);
                return;
            }
        }
        this.emitter.onError(new IllegalStateException("fetchFavoriteList failed"));
    }

    @Override  // com.ss.android.ugc.effectmanager.effect.listener.IFetchFavoriteList
    public void onSuccess(Object result) {
        // The cast runs before the disposal check, so a result of another type throws even after
        // disposal.
        FetchFavoriteListResponse response = (FetchFavoriteListResponse)result;
        if(this.emitter.isDisposed()) {
            return;
        }
        // A null response becomes an IllegalStateException instead of an empty list.
        if(response == null) {
            this.emitter.onError(new IllegalStateException("queryUserSticker failed"));
            return;
        }
        // Only the response's effect list is carried over; the three lists are new and empty, the
        // int is 0 and the next argument is null.
        this.emitter.onNext(new EffectListResponse(new ArrayList<String>(), new ArrayList(), new ArrayList(), 0, null, response.getEffect_list()));
        this.emitter.onComplete();
    }
}
