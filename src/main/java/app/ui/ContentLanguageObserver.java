/*
 * Handles responses to content-language requests, with $t choosing one of three variants and no
 * other state. Variant 0, on a zero status, marks the current user's content-language dialog as
 * shown and notifies ServiceLocator14. Variant 1 ends the content-language update on any response.
 * Variant 2, on a zero status, marks the dialog as shown and saves the user through
 * ContentLanguageRepository. It then ends the update whatever the status, and it also ends the
 * update on error. Subscribe and complete events are no-ops for all variants.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.contentlanguage.api.IContentLanguageService;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

public class ContentLanguageObserver implements Observer2 {
    // Selects which callback variant this instance runs.
    public final int $t;

    public ContentLanguageObserver(int i) {
        this.$t = i;
    }

    /**
     * Unlike variant 2, an error in variant 1 does not call finishContentLanguageUpdate, so in
     * this variant only onNext ends the update.
     */
    public static final void onError$1(ContentLanguageObserver rxfileserv, Throwable th) {
    }

    /**
     * Variant 2 ends the update on failure just as it does on success, so both onNext and onError
     * reach finishContentLanguageUpdate.
     */
    public static final void onError$2(ContentLanguageObserver rxfileserv, Throwable th) {
        ServiceManager.get().getService(IContentLanguageService.class).finishContentLanguageUpdate(null);
    }

    public static final void onError$0(ContentLanguageObserver rxfileserv, Throwable th) {
    }

    public static final void onSubscribe$1(ContentLanguageObserver rxfileserv, SubscriptionToken rxstructure) {
    }

    public static final void onSubscribe$2(ContentLanguageObserver rxfileserv, SubscriptionToken rxstructure) {
    }

    public static final void onSubscribe$0(ContentLanguageObserver rxfileserv, SubscriptionToken rxstructure) {
    }

    public static final void onComplete$1(ContentLanguageObserver rxfileserv) {
    }

    public static final void onComplete$2(ContentLanguageObserver rxfileserv) {
    }

    public static final void onComplete$0(ContentLanguageObserver rxfileserv) {
    }

    public static final void onNext$1(ContentLanguageObserver rxfileserv, Object obj) {
        ServiceManager.get().getService(IContentLanguageService.class).finishContentLanguageUpdate(null);
    }

    public static final void onNext$2(ContentLanguageObserver rxfileserv, Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        if (baseResponse.status_code == 0) {
            User currentUser = ServiceManager.get().getService(IUserService.class).getCurrentUser();
            currentUser.setContentLanguageDialogShown(true);
            ContentLanguageRepository.INSTANCE.updateUser(currentUser);
        }
        // Runs after the user update regardless of status_code, so a non-zero response still ends
        // the update.
        ServiceManager.get().getService(IContentLanguageService.class).finishContentLanguageUpdate(null);
    }

    public static final void onNext$0(ContentLanguageObserver rxfileserv, Object obj) {
        if (((BaseResponse) obj).status_code == 0) {
            User currentUser = ServiceManager.get().getService(IUserService.class).getCurrentUser();
            // A null current user skips the flag, but the ServiceLocator14 notification still
            // happens.
            if (currentUser != null) {
                currentUser.setContentLanguageDialogShown(true);
            }
            ServiceLocator14.getInstance().onContentLanguageDialogShown();
        }
    }

    @Override
    public final void onComplete() {
        // Values of $t other than 0 to 2 make every event a no-op.
        switch (this.$t) {
            case 0:
                onComplete$0(this);
                return;
            case 1:
                onComplete$1(this);
                return;
            case 2:
                onComplete$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.$t) {
            case 0:
                onError$0(this, th);
                return;
            case 1:
                onError$1(this, th);
                return;
            case 2:
                onError$2(this, th);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.$t) {
            case 0:
                onNext$0(this, obj);
                return;
            case 1:
                onNext$1(this, obj);
                return;
            case 2:
                onNext$2(this, obj);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSubscribe(SubscriptionToken disposable) {
        switch (this.$t) {
            case 0:
                onSubscribe$0(this, disposable);
                return;
            case 1:
                onSubscribe$1(this, disposable);
                return;
            case 2:
                onSubscribe$2(this, disposable);
                return;
            default:
                return;
        }
    }
}
