/*
 * Startup step for the OEC SDK: when the stored reinstall check result is 2 it hands off to
 * GecSec.handleReinstall, otherwise it runs the delayed init if still pending.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class OecSdkInitTask implements Runnable {
    public static final OecSdkInitTask INSTANCE = new OecSdkInitTask();

    @Override
    public final void run() {
        TraceLogger.begin("GecSec@68cf.initOecSdk$1");
        try {
            // A missing key reads as -1, so only a stored 2 takes the reinstall branch.
            if (Keva.getRepo("plugin_repo").getInt("reinstall_check_result", -1) == 2) {
                GecSec.handleReinstall();
            } else {
                if (GecSec.delayInitPending) {
                    GecSec.delayInitPending = false;
                    GecSec.runDelayedInit();
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("GecSec@68cf.initOecSdk$1");
    }
}
