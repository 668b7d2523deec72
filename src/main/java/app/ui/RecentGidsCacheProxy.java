/*
 * Singleton front for IRecentGidsCacheService that picks the implementation once, when INSTANCE is
 * created, and passes getRecentGids, clear and both listener calls straight through. A service
 * registered with ServiceRegistry2 is preferred; without one, a RecentGidsCacheServiceImpl kept on
 * ServiceRegistry2 is created on first need and shared.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.service.IRecentGidsCacheService;
import com.ss.android.ugc.aweme.service.RecentGidsCacheServiceImpl;

import java.util.List;

public final class RecentGidsCacheProxy implements IRecentGidsCacheService {
    public static final RecentGidsCacheProxy INSTANCE = new RecentGidsCacheProxy();
    public final IRecentGidsCacheService service;

    public RecentGidsCacheProxy() {
        Object registered = ServiceRegistry2.getService(IRecentGidsCacheService.class, false);
        IRecentGidsCacheService resolved;
        if (registered != null) {
            resolved = (IRecentGidsCacheService) registered;
        } else {
            // No registered service: fall back to a lazily created default implementation.
            if (ServiceRegistry2.recentGidsCacheServiceImpl == null) {
                // Locks on the interface class and checks again, so concurrent first uses create a
                // single implementation.
                synchronized (IRecentGidsCacheService.class) {
                    if (ServiceRegistry2.recentGidsCacheServiceImpl == null) {
                        ServiceRegistry2.recentGidsCacheServiceImpl = new RecentGidsCacheServiceImpl();
                    }
                }
            }
            resolved = ServiceRegistry2.recentGidsCacheServiceImpl;
        }
        // Later registrations in ServiceRegistry2 do not replace this choice.
        this.service = resolved;
    }

    @Override // com.ss.android.ugc.aweme.friendstab.service.IRecentGidsCacheService
    public final List getRecentGids(long j, Integer num) {
        return this.service.getRecentGids(j, num);
    }

    @Override // com.ss.android.ugc.aweme.friendstab.service.IRecentGidsCacheService
    public final void clear() {
        this.service.clear();
    }

    @Override // com.ss.android.ugc.aweme.friendstab.service.IRecentGidsCacheService
    public final void unregisterListener(ResultUpdateLambda resultUpdateLambda) {
        this.service.unregisterListener(resultUpdateLambda);
    }

    @Override // com.ss.android.ugc.aweme.friendstab.service.IRecentGidsCacheService
    public final void registerListener(ResultUpdateLambda resultUpdateLambda) {
        this.service.registerListener(resultUpdateLambda);
    }
}
