/*
 * Receives the result of installing the ship plugin for one MiniGameFragment. On success, with an
 * activity present, it checks that the plugin service actually has a plugin, installs and attaches
 * AppContextHolder8 to the activity, and loads the ship libraries. It then either starts the debug
 * server in the native-debug stage or posts a runnable to the UI thread. Outcomes go to
 * LaunchReporter.reportLoadShipSo, and failures end in reportError with ERROR_CANNOT_OPEN_MINIS:
 * code 1006 from the success callback and 1005 when the install fails.
 */
package app.ui;

import Y.ARunnableS114S0100000_29;

import android.app.Activity;

import appcontext.AppContextHolder8;

import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

/**
 * Callback for the ship plugin install. On success loads the ship libraries
 * and starts the game; the outcome is reported either way.
 */
public final class NativePluginInstallCallback implements DfLoadCallback {
    public final MiniGameFragment fragment;
    public final IPluginService mPluginService;

    public NativePluginInstallCallback(MiniGameFragment fragment, IPluginService pluginService) {
        this.fragment = fragment;
        this.mPluginService = pluginService;
    }

    @Override
    public void onPluginInstallSuccess(String str, boolean flag) {
        try {
            // With no activity, the callback ends without any report or error.
            Activity currentActivity = this.fragment.getCurrentActivity();
            if (currentActivity != null) {
                // A service without a plugin is treated as a load failure: it is reported with
                // false as the second flag and error 1006.
                if (this.mPluginService == null || this.mPluginService.getPlugin() == null) {
                    LaunchReporter.reportLoadShipSo(this.fragment.schemaData, true, false, "");
                    this.fragment.reportError(MinisErrorCode.ERROR_CANNOT_OPEN_MINIS, 1006, null);
                    return;
                }
                AppContextHolder8.install(currentActivity);
                AppContextHolder8.attach(currentActivity);
                // Runs only after the install and attach calls; a false result is reported and
                // fails the same way as a missing plugin.
                if (!this.fragment.loadShipLibs()) {
                    LaunchReporter.reportLoadShipSo(this.fragment.schemaData, true, false, "");
                    this.fragment.reportError(MinisErrorCode.ERROR_CANNOT_OPEN_MINIS, 1006, null);
                    return;
                }
                // The second flag is true only here, after loadShipLibs succeeded.
                LaunchReporter.reportLoadShipSo(this.fragment.schemaData, true, true, "");
                // Null schema data compares as non-debug and takes the normal path.
                if ((this.fragment.schemaData != null ? this.fragment.schemaData.minisStage : null) == MinisStage.MINIS_STAGE_NATIVE_DEBUG) {
                    this.fragment.logDebugToast("initServer");
                    this.fragment.startDebugServer();
                    return;
                }
                // The activity is fetched again; if it is gone by now, the success report above
                // stands and nothing else happens.
                Activity currentActivity2 = this.fragment.getCurrentActivity();
                if (currentActivity2 != null) {
                    currentActivity2.runOnUiThread(new ARunnableS114S0100000_29(this.fragment, 60));
                    return;
                }
                return;
            }
        } catch (Throwable th) {
            // The catch takes any Throwable from the steps above, errors as well as exceptions. A
            // null message becomes "" in the report.
            LaunchReporter.reportLoadShipSo(this.fragment.schemaData, true, false, th.getMessage() != null
                    ? th.getMessage()
                    : "");
            Logger2.log("minis-MiniGameFragment", StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder()
                            .append("ship plugin onPluginInstallSuccess callback failed")
                            .append(th.getMessage()))
            );
            this.fragment.logDebugToast(StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder()
                            .append("ship plugin onPluginInstallSuccess callback failed")
                            .append(th.getMessage()))
            );
            this.fragment.reportError(MinisErrorCode.ERROR_CANNOT_OPEN_MINIS, 1006, null);
        }
    }

    @Override
    public void onPluginInstallFailed(int i, String str, boolean flag) {
        // The flag is ignored, and the reason code enters only the messages; for example, i = 3
        // gives "reason:3".
        LaunchReporter.reportLoadShipSo(this.fragment.schemaData, false, false, StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("reason:").append(i))
        );
        this.fragment.logDebug(StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("ship plugin onPluginInstallFailed callback failed, reason:").append(i))
        );
        this.fragment.reportError(MinisErrorCode.ERROR_CANNOT_OPEN_MINIS, 1005, null);
    }
}
