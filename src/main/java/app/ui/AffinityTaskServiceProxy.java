/*
 * Implements IAffinityTaskService by forwarding each call to a delegate that is chosen once, when
 * the shared instance is built. The constructor first asks ServiceRegistry for a registered
 * implementation. If none is registered, it falls back to an AffinityTaskServiceImpl that is
 * created lazily and kept in ServiceRegistry.affinityTaskServiceImpl, so later proxies reuse it.
 */
package app.ui;

import com.ss.android.ugc.aweme.affinity.service.AffinityTaskServiceImpl;
import com.ss.android.ugc.aweme.affinity.service.IAffinityTaskService;

import java.util.Map;

public final class AffinityTaskServiceProxy implements IAffinityTaskService {
    public static final AffinityTaskServiceProxy instance = new AffinityTaskServiceProxy();
    public final IAffinityTaskService delegate;

    public AffinityTaskServiceProxy() {
        // A null result here selects the shared fallback below.
        Object service = ServiceRegistry.getService(IAffinityTaskService.class, false);
        IAffinityTaskService affinityServiceImpl;
        if (service != null) {
            affinityServiceImpl = (IAffinityTaskService) service;
        } else {
            if (ServiceRegistry.affinityTaskServiceImpl == null) {
                synchronized (IAffinityTaskService.class) {
                    // The check is repeated under a lock on the interface class, so two threads
                    // that both saw null above do not each create a fallback.
                    if (ServiceRegistry.affinityTaskServiceImpl == null) {
                        ServiceRegistry.affinityTaskServiceImpl = new AffinityTaskServiceImpl();
                    }
                }
            }
            affinityServiceImpl = ServiceRegistry.affinityTaskServiceImpl;
        }
        this.delegate = affinityServiceImpl;
    }

    @Override
    public final BootTask createTask() {
        return this.delegate.createTask();
    }

    @Override
    public final void setParams(Map<?, ?> map) {
        this.delegate.setParams(map);
    }
}
