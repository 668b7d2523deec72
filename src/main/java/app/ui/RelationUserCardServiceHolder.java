/*
 * Returns the relation user-card service, preferring the one registered in ServiceRegistry2.
 * Otherwise it creates a default RelationUserCardInternalService once and caches it in a shared
 * static field.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.usercard.IRelationUserCardInternalService;
import com.ss.android.ugc.aweme.relation.usercard.spi.RelationUserCardInternalService;

public final class RelationUserCardServiceHolder {
    public static final RelationUserCardServiceHolder INSTANCE = new RelationUserCardServiceHolder();

    public static IRelationUserCardInternalService getUserCardService() {
        IRelationUserCardInternalService service =
            (IRelationUserCardInternalService)
                ServiceRegistry2.getService(IRelationUserCardInternalService.class, false);
        if (service != null) {
            return service;
        }
        RelationUserCardInternalService cached =
            ServiceRegistry2.relationUserCardInternalService;
        // Double-checked creation: the field is read again under the class lock, so concurrent
        // callers create at most one default instance.
        if (cached == null) {
            synchronized (IRelationUserCardInternalService.class) {
                cached = ServiceRegistry2.relationUserCardInternalService;
                if (cached == null) {
                    cached = new RelationUserCardInternalService();
                    ServiceRegistry2.relationUserCardInternalService = cached;
                }
            }
        }
        // This cast relies on the default implementation being an
        // IRelationUserCardInternalService.
        return (IRelationUserCardInternalService) cached;
    }
}
