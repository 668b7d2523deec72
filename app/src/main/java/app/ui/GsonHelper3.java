/*
 * Fetches the registered GsonHelper2 service from ServiceManager and returns it cast to that type.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class GsonHelper3 {
    public static final GsonHelper2 getGson() {
        Object obj = ServiceManager.get().getService(GsonHelper2.class);
        return (GsonHelper2) obj;
    }
}
