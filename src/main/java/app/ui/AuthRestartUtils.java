/*
 * Helpers that decide whether a restart after auth is skipped, and that sync the logged-in user
 * and report it.
 */
package app.ui;

import android.os.Bundle;

public final class AuthRestartUtils {
    public static Boolean isRestartSkipped(Bundle bundle) {
        boolean z;
        // Any one condition is enough: the explicit skip flag, a new user, or classification code
        // 0.
        if (bundle.getBoolean("need_skip_restart") || BindServiceProvider.getAccountService().isNewUser() || AuthFlowLauncher.classifyAuthType(bundle) == 0) {
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }

    public static void updateAndReport(boolean finish) {
        long startTime = System.currentTimeMillis();
        // Nothing is synced or reported when no account switch is recorded.
        if (AccountState.currentSwitch == null) {
            return;
        }
        
        ExperimentManager instance = ExperimentManager.INSTANCE;
        if (instance.getAccountService().isLoggedIn()) {
            instance.getAccountService().getLatestLoginUid();
            instance.getAccountService().syncUser();
        }
        
        String method = finish ? "switch_account" : "login";
        AccountAuthReporter.reportAuthAction(startTime, "SocialAuthKevaUpdateHook", method);
    }
}
