/*
 * Completion callback for the compliance fetch. It closes the fetch, reports the time since the
 * hook began under ComplianceHook, and hands the saved bundle to the next hook.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ComplianceLoginCallback implements ComplianceCallback {
    public final long startTime;
    public final Bundle extras;
    public final boolean isSwitchAccount;

    public ComplianceLoginCallback(long startTime, Bundle extras, boolean isSwitchAccount) {
        this.isSwitchAccount = isSwitchAccount;
        this.startTime = startTime;
        this.extras = extras;
    }

    /**
     * The success flag is not read, so the chain continues whether or not the fetch succeeded.
     */
    @Override
    public void onFetchComplete(boolean success) {
        // Cleanup
        ComplianceServiceProvider.getComplianceFetchService().onFetchFinished();

        // Reporting
        String actionName = isSwitchAccount ? "switch_account" : "login";
        // Account switches report as switch_account; every other flow reports as login.
        AccountAuthReporter.reportAuthAction(startTime, "ComplianceHook", actionName);

        // Chaining
        AfterLoginHookDispatcher.dispatchNext(extras);
    }
}
