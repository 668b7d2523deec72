/*
 * Singleton ILauncherExperimentsApi that forwards each call to one backing implementation chosen
 * at construction: the service registered in ServiceRegistry2 if present, else a shared
 * LauncherExperimentsImpl created on demand.
 */
package app.ui;

import com.ss.android.experiment.LauncherExperimentsImpl;
import com.ss.android.ugc.aweme.launcher.service.experiment.ILauncherExperimentsApi;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LauncherExperimentsDelegate implements ILauncherExperimentsApi {
    public static final LauncherExperimentsDelegate INSTANCE = new LauncherExperimentsDelegate();
    /**
     * Fixed once in the constructor; every interface method delegates here.
     */
    public final ILauncherExperimentsApi api;

    @Override
    public final boolean isEnabled() {
        return api.isEnabled();
    }

    @Override
    public final boolean isSecondaryEnabled() {
        return api.isSecondaryEnabled();
    }

    @Override
    public final AtomicBoolean isInitialized() {
        return api.isInitialized();
    }

    public LauncherExperimentsDelegate() {
        Object anyService = ServiceRegistry2.getService(ILauncherExperimentsApi.class, false);
        ILauncherExperimentsApi service;
        if (anyService != null) {
            service = (ILauncherExperimentsApi) anyService;
        } else {
            // Lazily create the default implementation when no service is registered
            if (ServiceRegistry2.launcherExperimentsImpl == null) {
                // Double-checked creation: the lock on the interface class and the second null
                // check stop two threads from each building an instance.
                synchronized (ILauncherExperimentsApi.class) {
                    if (ServiceRegistry2.launcherExperimentsImpl == null) {
                        ServiceRegistry2.launcherExperimentsImpl = new LauncherExperimentsImpl();
                    }
                }
            }
            // Whichever thread created it, every delegate without a registered service reads this
            // same static instance.
            service = ServiceRegistry2.launcherExperimentsImpl;
        }
        this.api = service;
    }
}
