/*
 * Looks up the IDebugConfig service through ServiceManager and casts it to that interface.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.IDebugConfig;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class DebugConfigHelper {
    public static final IDebugConfig getDebugConfig() {
        Object serviceObj = ServiceManager.get().getService(IDebugConfig.class);
        return (IDebugConfig) serviceObj;
    }
}
