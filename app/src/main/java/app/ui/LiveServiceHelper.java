/*
 * Fetches the live outer service from the ServiceManager and returns the result of its e4() check.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class LiveServiceHelper {
    public static boolean isLiveEnabled() {
        return ServiceManager.get().getService(ILiveOuterService.class).e4();
    }
}
