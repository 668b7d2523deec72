package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.utils.GsonProvider;

public final class GsonHelper3 {
    /**
     * Looks up the provider from ServiceManager on every call. Nothing is cached.
     */
    public static final GsonProvider getGson() {
        Object obj = ServiceManager.get().getService(GsonProvider.class);
        return (GsonProvider) obj;
    }
}
