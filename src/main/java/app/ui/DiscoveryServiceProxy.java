/*
 * Process-wide IDiscoveryService that forwards every call to a delegate chosen once, when INSTANCE
 * is created. The constructor prefers a service already held by ServiceRegistry; otherwise it
 * lazily creates one DiscoveryServiceImpl, stored in ServiceRegistry.discoveryServiceImpl and
 * shared from then on.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.discover.IDiscoveryService;
import com.ss.android.ugc.aweme.discover.impl.DiscoveryServiceImpl;

public final class DiscoveryServiceProxy implements IDiscoveryService {
    public static final DiscoveryServiceProxy INSTANCE = new DiscoveryServiceProxy();

    public final IDiscoveryService delegate;

    public DiscoveryServiceProxy() {
        IDiscoveryService existing = (IDiscoveryService) ServiceRegistry.getService(IDiscoveryService.class, false);
        if (existing != null) {
            this.delegate = existing;
            return;
        }
        if (ServiceRegistry.discoveryServiceImpl == null) {
            // The second null check inside the lock stops two threads that both saw null outside
            // it from each creating a DiscoveryServiceImpl.
            synchronized (IDiscoveryService.class) {
                if (ServiceRegistry.discoveryServiceImpl == null) {
                    ServiceRegistry.discoveryServiceImpl = new DiscoveryServiceImpl();
                }
            }
        }
        // Reached only when no registered service was found; takes whichever instance the locked
        // block left in the registry.
        this.delegate = ServiceRegistry.discoveryServiceImpl;
    }

    @Override
    public final Class<? extends Fragment> getFragmentClass() {
        return delegate.getFragmentClass();
    }

    @Override
    public final DiscoveryFragmentProvider getFragmentProvider() {
        return delegate.getFragmentProvider();
    }

    @Override
    public final Fragment getFragment() {
        return delegate.getFragment();
    }
}
