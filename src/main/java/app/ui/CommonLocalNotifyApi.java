/*
 * A singleton ILocalNotifyApi that forwards both calls to a delegate picked once, at construction.
 * It uses the registry's ILocalNotifyApi if there is one; otherwise it uses one shared
 * CommonLocalNotifyService, created the first time it is needed.
 */
package app.ui;

import com.ss.android.ugc.localnotify.CommonLocalNotifyService;
import com.ss.android.ugc.localnotifyapi.ILocalNotifyApi;

public final class CommonLocalNotifyApi
implements ILocalNotifyApi {
    public static final CommonLocalNotifyApi INSTANCE = new CommonLocalNotifyApi();
    public final ILocalNotifyApi delegate;

    public CommonLocalNotifyApi() {
        Object object = ServiceRegistry2.getService(ILocalNotifyApi.class, false);
        ILocalNotifyApi api;
        if (object != null) {
            api = (ILocalNotifyApi)object;
        } else {
            // The fallback is checked again under the lock on the interface class, so concurrent
            // first calls still end up sharing one service.
            if (ServiceRegistry2.commonLocalNotifyService == null) {
                synchronized (ILocalNotifyApi.class) {
                    if (ServiceRegistry2.commonLocalNotifyService == null) {
                        ServiceRegistry2.commonLocalNotifyService = new CommonLocalNotifyService();
                    }
                }
            }
            api = ServiceRegistry2.commonLocalNotifyService;
        }
        // The delegate is fixed for the life of the object, so a service registered after INSTANCE
        // is built is never used.
        this.delegate = api;
    }

    @Override
    public final boolean isNotifyEnabled() {
        return this.delegate.isNotifyEnabled();
    }

    @Override
    public final void scheduleNotify() {
        this.delegate.scheduleNotify();
    }
}
