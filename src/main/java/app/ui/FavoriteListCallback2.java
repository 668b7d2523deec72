/*
 * Bridges an IFetchFavoriteList callback into an Observable emitter. A non-null result is emitted
 * once and then the stream completes. A failure or a null result becomes an error. Nothing is
 * delivered once the emitter is disposed.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchFavoriteList;
import com.ss.android.ugc.effectmanager.effect.model.net.FetchFavoriteListResponse;

public final class FavoriteListCallback2 implements IFetchFavoriteList {
    public final Emitter<FetchFavoriteListResponse> emitter;

    public FavoriteListCallback2(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override  // com.ss.android.ugc.effectmanager.effect.listener.IFetchFavoriteList
    public void onFailed(ExceptionResult exceptionResult) {
        // Checking disposal first keeps an error from reaching a subscriber that has already gone
        // away.
        if(this.emitter.isDisposed()) {
            return;
        }
        this.emitter.onError(exceptionResult.getException());
    }

    @Override  // com.ss.android.ugc.effectmanager.effect.listener.IFetchFavoriteList
    public void onSuccess(Object result) {
        if(this.emitter.isDisposed()) {
            return;
        }
        // A null result becomes an IllegalArgumentException, not an empty completion.
        if(result == null) {
            this.emitter.onError(new IllegalArgumentException("favorite list fetching failed"));
            return;
        }
        ValueEmitter valueEmitter = this.emitter;
        valueEmitter.onNext(result);
        valueEmitter.onComplete();
    }
}
