/*
 * After a successful feature load, installs splits into the application context when the plugin
 * service offers a feature install helper. It then runs the optional onInstalled callback.
 * Failures are ignored.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import splitinstall.SplitInstaller;

public final class PluginInstallCallback implements DfLoadCallback {
    public final Runnable onInstalled;

    public PluginInstallCallback(Runnable runnable) {
        this.onInstalled = runnable;
    }

    @Override
    public final void onFailure(int i, String str, boolean z) {
    }

    @Override
    public final void onSuccess(String str, boolean z) {
        IPluginService iPluginService = ServiceManager.get().getService(IPluginService.class);
        // Without a registered plugin service, neither the install nor onInstalled runs.
        if (iPluginService != null) {
            if (iPluginService.getFeatureInstallHelper() != null) {
                AppContextHolder.INSTANCE.getClass();
                Context context = AppContextHolder.getContext();
                iPluginService.getFeatureInstallHelper().getClass();
                // The split install uses the application-wide context from AppContextHolder, not a
                // caller-supplied one.
                SplitInstaller.install(context);
            }
            // Runs even when no feature install helper exists, as long as the plugin service is
            // present.
            Runnable runnable = this.onInstalled;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
