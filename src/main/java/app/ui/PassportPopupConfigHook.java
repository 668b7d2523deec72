/*
 * After-login step that asks IPopSuiteManagerService for the passport popup config, then reports
 * its time and continues the chain.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.IPopSuiteManagerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class PassportPopupConfigHook implements AfterLoginHook2 {
    public final Bundle args;

    public PassportPopupConfigHook(Bundle args) {
        this.args = args;
    }

    @Override
    public void execute(Bundle bundle) {
        // 1. Initialize
        final Bundle args = this.args;
        long startTime = System.currentTimeMillis();
        // The dispatcher's bundle takes precedence; the constructor bundle is used only when it is
        // null.
        final Bundle effectiveArgs = (bundle == null) ? args : bundle;

        // 2. Get IPopSuiteManagerService and call getPassportPopupConfig
        IPopSuiteManagerService iPopSuiteManagerService = (IPopSuiteManagerService)ServiceManager.get().getService(IPopSuiteManagerService.class);
        // The service is fetched without a null check, so it must be registered with
        // ServiceManager.
        iPopSuiteManagerService.getPassportPopupConfig();

        // 3. Report Timing (Action: "login")
        AccountAuthReporter.reportAuthAction(startTime, "PassportPopupConfigHook", "login");

        // 4. Chain Next
        AfterLoginHookDispatcher.dispatchNext(effectiveArgs);
    }
}
