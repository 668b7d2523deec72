package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.utils.GsonProvider;

public final class GsonHolder2 {
    /**
     * Looks up the GsonProvider service on every call; nothing is cached here.
     */
    public static GsonProvider getGson() {
        return ServiceManager.get().getService(GsonProvider.class);
    }
}
