/*
 * Function object that yields a live version code. It asks ServiceRegistry2 for a registered
 * ILiveVersionCodeProvider, and when none is returned it creates a shared LiveVersionCodeProvider
 * kept in a static field of ServiceRegistry2 and reuses it on later calls. Each invoke repeats the
 * registry lookup, so a provider registered later takes precedence over the shared default.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.ILiveVersionCodeProvider;
import com.ss.android.ugc.aweme.live.LiveVersionCodeProvider;

import kotlin.jvm.functions.Function0;

public final class LiveVersionCodeProviderFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Object service = ServiceRegistry2.getService(ILiveVersionCodeProvider.class, false);
        ILiveVersionCodeProvider provider;
        if (service != null) {
            provider = (ILiveVersionCodeProvider) service;
        } else {
            // Lazily create a shared default instance (double-checked locking).
            if (ServiceRegistry2.liveVersionCodeProvider == null) {
                // Locking on the interface's class object, with the second null check inside,
                // keeps two threads that both passed the first check from each assigning a new
                // default.
                synchronized (ILiveVersionCodeProvider.class) {
                    if (ServiceRegistry2.liveVersionCodeProvider == null) {
                        ServiceRegistry2.liveVersionCodeProvider = new LiveVersionCodeProvider();
                    }
                }
            }
            provider = ServiceRegistry2.liveVersionCodeProvider;
        }
        // Returns the version code of whichever provider was chosen.
        return provider.getVersionCode();
    }

    public LiveVersionCodeProviderFactory() {
        super(0);
    }
}
