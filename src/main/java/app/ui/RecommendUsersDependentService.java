/*
 * Singleton that forwards isEnabled to a delegate chosen once in the constructor: the
 * IRecommendUsersDependentService registered in ServiceRegistry2 if there is one, otherwise a new
 * IRecommendUsersDependentServiceImpl.
 */
package app.ui;

import com.ss.android.ugc.aweme.recommend.users.IRecommendUsersDependentService;
import com.ss.android.ugc.aweme.recommend.users.IRecommendUsersDependentServiceImpl;

public final class RecommendUsersDependentService implements IRecommendUsersDependentService {
    public static final RecommendUsersDependentService INSTANCE = new RecommendUsersDependentService();
    public final IRecommendUsersDependentService delegate;

    @Override
    public final boolean isEnabled() {
        // The delegate is fixed when INSTANCE is built, so a service registered afterwards is
        // never consulted here.
        return this.delegate.isEnabled();
    }

    public RecommendUsersDependentService() {
        Object obj = ServiceRegistry2.getService(IRecommendUsersDependentService.class, false);
        // Fall back to the default implementation when no service is registered.
        this.delegate = obj != null ? (IRecommendUsersDependentService) obj : new IRecommendUsersDependentServiceImpl();
    }
}
