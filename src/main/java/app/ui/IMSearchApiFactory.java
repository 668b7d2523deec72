/*
 * Supplies the IMSearchApi. It prefers the service registered in ServiceRegistry2 and otherwise
 * creates one shared IMSearchImpl, kept in a static field.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.IMSearchImpl;
import com.ss.android.ugc.aweme.im.search.api.IMSearchApi;

import kotlin.jvm.functions.Function0;

public final class IMSearchApiFactory extends Lambda implements Function0 {

    public IMSearchApiFactory() {
        super(0);
    }

    // Falls back to a lazily created IMSearchImpl when no service is registered.
    @Override
    public final Object invoke() {
        Object iMSearchApi = ServiceRegistry2.getService(IMSearchApi.class, false);
        if (iMSearchApi == null) {
            if (ServiceRegistry2.imSearchImpl == null) {
                Object obj = IMSearchApi.class;
                // Double-checked locking on the IMSearchApi class object: the second check inside
                // the lock stops two threads from each creating an instance.
                synchronized (obj) {
                    if (ServiceRegistry2.imSearchImpl == null) {
                        ServiceRegistry2.imSearchImpl = new IMSearchImpl();
                    }
                }
            }
            iMSearchApi = ServiceRegistry2.imSearchImpl;
        }
        return iMSearchApi;
    }
}
