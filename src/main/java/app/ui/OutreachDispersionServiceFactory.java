/*
 * Function object that returns the registered OutreachDispersionService, or a shared
 * DispersionServiceImpl when the registry has none. The default is created under a lock on the
 * interface class and stored in a static field of ServiceRegistry2, so later calls that find
 * nothing registered reuse it. The registry is asked first on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.impl.DispersionServiceImpl;
import com.ss.android.ugc.aweme.outreach.dispersion.spi.OutreachDispersionService;

import kotlin.jvm.functions.Function0;

public final class OutreachDispersionServiceFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Object service = ServiceRegistry2.getService(OutreachDispersionService.class, false);
        if (service == null) {
            // Lazily create a shared default instance (double-checked locking).
            if (ServiceRegistry2.outreachDispersionService == null) {
                // The second null check inside the lock stops a thread that waited for the lock
                // from replacing an instance another thread just created.
                synchronized (OutreachDispersionService.class) {
                    if (ServiceRegistry2.outreachDispersionService == null) {
                        ServiceRegistry2.outreachDispersionService = new DispersionServiceImpl();
                    }
                }
            }
            service = ServiceRegistry2.outreachDispersionService;
        }
        return service;
    }

    public OutreachDispersionServiceFactory() {
        super(0);
    }
}
