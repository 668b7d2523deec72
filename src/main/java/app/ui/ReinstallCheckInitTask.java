/*
 * Same branching as OecSdkInitTask under a different trace label: a stored reinstall result of 2
 * triggers GecSec.handleReinstall, and any other value, or none, runs the pending delayed init
 * after clearing its flag.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ReinstallCheckInitTask implements Runnable {
    public static final ReinstallCheckInitTask INSTANCE = new ReinstallCheckInitTask();

    @Override
    public final void run() {
        TraceLogger.begin("GecSec@68cf.init$1");
        try {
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
        TraceLogger.end("GecSec@68cf.init$1");
    }
}
