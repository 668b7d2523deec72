/*
 * Supplies the perf ET service. It returns the registry's registered implementation when there is
 * one, otherwise a single ICLAPerfETServiceImpl stored in ServiceRegistry and created on first
 * need.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.ICLAPerfETService;
import com.ss.android.ugc.aweme.service.perfetservice.ICLAPerfETServiceImpl;

import kotlin.jvm.functions.Function0;

public final class PerfETServiceProvider extends LambdaBase implements Function0 {

    public PerfETServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object service = ServiceRegistry.getService(ICLAPerfETService.class, false);
        if (service == null) {
            // Double-checked locking on the interface class: the outer check skips the lock once
            // the instance exists, and the inner recheck catches a thread that created it while
            // this one waited.
            if (ServiceRegistry.iclaPerfETServiceImpl == null) {
                synchronized (ICLAPerfETService.class) {
                    if (ServiceRegistry.iclaPerfETServiceImpl == null) {
                        ServiceRegistry.iclaPerfETServiceImpl = new ICLAPerfETServiceImpl();
                    }
                }
            }
            service = ServiceRegistry.iclaPerfETServiceImpl;
        }
        return service;
    }
}
