/*
 * Holds a follow-status observer and, on cancel, detaches it from the relation LiveData obtained
 * through the relation service provider. When the provider returns no service, or the service
 * returns no LiveData, cancel does nothing.
 */
package app.ui;

import Y.FollowStatusObserver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.im.saas.host.api.friends.IMHostApiRelationService;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

public final class RelationObserverDisposable implements Disposable6 {
    public final Observer<FollowStatus> observer;

    public RelationObserverDisposable(FollowStatusObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void cancel() {
        // getClass throws NullPointerException if the default service field is null; its result is
        // not used.
        IMHostApiRelationService.defaultIMHostApiRelationService.getClass();
        IMHostApiRelationService relationService = IMHostApiRelationServiceProvider.getRelationService();
        if (relationService != null) {
            LiveData relationObservable = relationService.getRelationObservable();
            if (relationObservable != null) {
                // LiveData requires removeObserver to be called on the main thread, so cancel must
                // be called there.
                relationObservable.removeObserver(this.observer);
            }
        }
    }
}
