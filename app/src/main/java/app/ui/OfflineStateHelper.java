/*
 * Reports whether the offline feature applies: the host context must say it is offline, and the
 * offlineFeature setting must also be true.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class OfflineStateHelper {
    public static final int defaultValue = 0;

    public static boolean isOfflineFeatureEnabled() {
        return ServiceManager.get().getService(IHostAppContext.class).isOffline() && SettingsHolder9.offlineFeature.get().booleanValue();
    }
}
