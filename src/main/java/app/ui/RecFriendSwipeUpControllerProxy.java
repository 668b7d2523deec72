/*
 * Singleton that resolves an IRecFriendDialogNUJSwipeUpController once, when INSTANCE is created,
 * and forwards update, isActive and isReady to it. A service registered with ServiceRegistry2
 * takes precedence; otherwise a shared RecFriendDialogNUJSwipeUpControllerImpl stored on
 * ServiceRegistry2 is used.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ui.RecFriendDialogNUJSwipeUpControllerImpl;
import com.ss.android.ugc.aweme.relation.feed.IRecFriendDialogNUJSwipeUpController;

public final class RecFriendSwipeUpControllerProxy implements IRecFriendDialogNUJSwipeUpController {
    public static final RecFriendSwipeUpControllerProxy INSTANCE = new RecFriendSwipeUpControllerProxy();
    public final IRecFriendDialogNUJSwipeUpController controller;

    public RecFriendSwipeUpControllerProxy() {
        Object service = ServiceRegistry2.getService(IRecFriendDialogNUJSwipeUpController.class, false);
        IRecFriendDialogNUJSwipeUpController resolved;
        if (service != null) {
            resolved = (IRecFriendDialogNUJSwipeUpController) service;
        } else {
            // No registered service: fall back to a lazily created default implementation.
            if (ServiceRegistry2.recFriendDialogNUJSwipeUpControllerImpl == null) {
                synchronized (IRecFriendDialogNUJSwipeUpController.class) {
                    if (ServiceRegistry2.recFriendDialogNUJSwipeUpControllerImpl == null) {
                        ServiceRegistry2.recFriendDialogNUJSwipeUpControllerImpl = new RecFriendDialogNUJSwipeUpControllerImpl();
                    }
                }
            }
            resolved = ServiceRegistry2.recFriendDialogNUJSwipeUpControllerImpl;
        }
        // Fixed for the life of the proxy, so a service registered after construction is not
        // picked up.
        this.controller = resolved;
    }

    @Override // com.ss.android.ugc.aweme.relation.feed.IRecFriendDialogNUJSwipeUpController
    public final void update(boolean z) {
        this.controller.update(z);
    }

    @Override // com.ss.android.ugc.aweme.relation.feed.IRecFriendDialogNUJSwipeUpController
    public final boolean isActive() {
        return this.controller.isActive();
    }

    @Override // com.ss.android.ugc.aweme.relation.feed.IRecFriendDialogNUJSwipeUpController
    public final boolean isReady() {
        return this.controller.isReady();
    }
}
