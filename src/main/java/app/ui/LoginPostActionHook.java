/*
 * After-login step that either passes the chain on or restarts the app for the new session. When
 * AuthRestartUtils says the restart was skipped, the next hook runs at once. Otherwise account
 * switches are logged, and some ModeGate4 modes stop here. Switches in modes 2 and 3 restart
 * immediately through ILoginUtilsService, and every other case posts LoginRestartRunnable 500 ms
 * later.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.IAccountSwitcherLogger;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.login.ILoginUtilsService;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LoginPostActionHook implements AfterLoginHook2 {
    public final Bundle args;
    public final boolean isSwitchAccount;

    public LoginPostActionHook(Bundle bundle, boolean switchAccount) {
        this.args = bundle;
        this.isSwitchAccount = switchAccount;
    }

    @Override
    public void execute(Bundle bundle) {
        // 1. Initialize
        final Bundle args = this.args;
        final boolean isSwitchAccount = this.isSwitchAccount;
        long startTime = System.currentTimeMillis();
        final Bundle effectiveArgs = (bundle == null) ? args : bundle;

        // 2. Check Restart Skipped
        boolean isSkipped = AuthRestartUtils.isRestartSkipped(effectiveArgs);

        // This is the only branch that calls dispatchNext; the restart branch leaves any pending
        // hooks undispatched.
        if (isSkipped) {
            // PATH A: Skipped -> Chain Next
            CopyOnWriteArrayList<LoginLifecycleListener> list = HookRegistry.activeHooks;
            AfterLoginHookDispatcher.dispatchNext(effectiveArgs);
        } else {
            // PATH B: Not Skipped

            // Switch Account Logic
            if (isSwitchAccount) {
                IAccountSwitcherLogger pluggedMtProtectorManager = (IAccountSwitcherLogger)PluggableExtentionKt.pluggableSpi(IAccountSwitcherLogger.class);
                // Without a logger plugin, the mode check below is skipped as well.
                if (pluggedMtProtectorManager != null) {

                    pluggedMtProtectorManager.logSwitchAccount();

                    // In these modes a switch ends with no restart and no timing report.
                    if (ModeGate4.isModeFourOrFive()) {
                        return; // Stop chain
                    }

                }
            }

            ILoginUtilsService pluggedLoginUtilsService = (ILoginUtilsService)PluggableExtentionKt.pluggableSpi(ILoginUtilsService.class);
            // With no login utils plugin, nothing further happens. Otherwise the delayed runnable
            // receives the same start time, so its report includes the 500 ms wait.
            if (pluggedLoginUtilsService != null) {

                // Immediate Execution for Switch Account Mode 2 or 3
                if (isSwitchAccount && (ModeGate4.getMode() == 2 || ModeGate4.getMode() == 3)) {

                    // Example: a switch in mode 2 restarts now through restartAfterSwitchAccount.
                    // A switch in mode 1, or any plain login, takes the delayed path below.
                    AccountAuthReporter.reportAuthAction(startTime, "LoginRestartHook", "switch_account");
                    pluggedLoginUtilsService.restartAfterSwitchAccount(effectiveArgs);
                    // Return here ends execution immediately
                    return;
                }

                // Regular Path: Post Delayed (500ms)
                ViewUtils5.postDelayed(500L, new BPEAHandler(), new LoginRestartRunnable(
                        isSwitchAccount,
                        startTime,
                        pluggedLoginUtilsService,
                        effectiveArgs
                ));
            }
        }
    }
}
