/*
 * A singleton INULocalNotifyApi that forwards scheduling and cancelling to a delegate picked once,
 * at construction. It uses the registry's INULocalNotifyApi if there is one; otherwise it uses one
 * shared NUGuideLocalNotifyService, created the first time it is needed.
 */
package app.ui;

import com.ss.android.ugc.localnotify.NUGuideLocalNotifyService;
import com.ss.android.ugc.localnotifyapi.INULocalNotifyApi;

public final class NuGuideLocalNotifyApi implements INULocalNotifyApi {
    public static final NuGuideLocalNotifyApi INSTANCE = new NuGuideLocalNotifyApi();
    public final INULocalNotifyApi delegate;

    public NuGuideLocalNotifyApi() {
        Object object = ServiceRegistry2.getService(INULocalNotifyApi.class, false);
        INULocalNotifyApi api;
        if (object != null) {
            api = (INULocalNotifyApi)object;
        } else {
            // The unlocked check skips the lock once the shared service exists, and the check
            // under the lock stops two threads from both creating it.
            if (ServiceRegistry2.nuGuideLocalNotifyService == null) {
                synchronized (INULocalNotifyApi.class) {
                    if (ServiceRegistry2.nuGuideLocalNotifyService == null) {
                        ServiceRegistry2.nuGuideLocalNotifyService = new NUGuideLocalNotifyService();
                    }
                }
            }
            api = ServiceRegistry2.nuGuideLocalNotifyService;
        }
        // The delegate never changes afterwards, so a service registered after INSTANCE is built
        // is never used.
        this.delegate = api;
    }

    @Override
    public final void scheduleNotify() {
        this.delegate.scheduleNotify();
    }

    @Override
    public final void cancelNotify() {
        this.delegate.cancelNotify();
    }
}
