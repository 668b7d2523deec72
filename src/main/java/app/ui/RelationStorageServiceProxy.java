/*
 * A singleton IRelationStorageService that forwards its three getters to a delegate chosen once at
 * construction. The delegate is a service found through ServiceLocator if there is one, otherwise
 * a shared RelationStorageServiceImpl created on first need.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.storage.IRelationStorageService;
import com.ss.android.ugc.aweme.relation.storage.RelationStorageServiceImpl;

public final class RelationStorageServiceProxy implements IRelationStorageService {
    public static final RelationStorageServiceProxy INSTANCE = new RelationStorageServiceProxy();
    public final IRelationStorageService delegate;

    public RelationStorageServiceProxy() {
        Object found = ServiceLocator.findService(IRelationStorageService.class, false);
        IRelationStorageService service;
        if (found != null) {
            service = (IRelationStorageService) found;
        } else {
            // Falls back to a lazily created default implementation.
            if (ServiceLocator.relationStorageService == null) {
                // Double-checked locking on the interface class: the outer check skips the lock
                // once the default exists, and the inner check stops two threads that both saw
                // null from creating two instances.
                synchronized (IRelationStorageService.class) {
                    if (ServiceLocator.relationStorageService == null) {
                        ServiceLocator.relationStorageService = new RelationStorageServiceImpl();
                    }
                }
            }
            service = ServiceLocator.relationStorageService;
        }
        // The delegate is fixed here, so a service registered after this proxy is built is never
        // used by it.
        this.delegate = service;
    }

    @Override
    public final RelationQueryApi getRelationQueryApi() {
        return this.delegate.getRelationQueryApi();
    }

    @Override
    public final RelationUserStore getRelationUserStore() {
        return this.delegate.getRelationUserStore();
    }

    @Override
    public final BootTask getBootTask() {
        return this.delegate.getBootTask();
    }
}
