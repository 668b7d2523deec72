/*
 * Decides whether offline debugging is on. Builds that are not internal must be on the local_test
 * channel to go further. Then the offline debug service, if present, must report it enabled; any
 * other path returns false.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService;

public final class DebugEnvUtils {

    public static boolean isOfflineDebugEnabled() {
        ServiceLocator15 locator = ServiceLocator15.INSTANCE;
        // The locator is initialized before the internal flag is read, and again before the
        // channel read.
        locator.ensureInitialized();
        boolean internal = AppContextProvider2.isInternal();
        boolean enabled = false;
        if (!internal) {
            locator.ensureInitialized();
            // outside internal builds only the local test channel may use offline debug
            if (!TextUtils.equals(AppContextProvider2.getChannel(), "local_test")) {
                // enabled is still false at this point.
                return enabled;
            }
        }
        IMSaasHostOfflineDebugService.Companion.getClass();
        IMSaasHostOfflineDebugService debugService = OfflineDebugHelper.getService();
        if (debugService != null && debugService.isOfflineDebugEnabled()) {
            enabled = true;
        }
        return enabled;
    }
}
