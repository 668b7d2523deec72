/*
 * Returns the IPushApi service from ServiceManager, or a new PushServiceMock when the lookup
 * returns null or throws, so callers never receive null.
 */
package app.ui;

import com.ss.android.di.push.PushServiceMock;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.awemepushapi.IPushApi;

public final class PushApiProvider {
    public static IPushApi getPushApi() {
        try {
            IPushApi pushApi = ServiceManager.get().getService(IPushApi.class);
            return pushApi != null ? pushApi : new PushServiceMock();
        } catch (Exception e) {
            return new PushServiceMock();
        }
    }
}
