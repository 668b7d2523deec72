/*
 * After-login step that signals the after_login compliance scene and then fetches compliance data.
 * The chain continues from ComplianceLoginCallback when the fetch completes, not from this method.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ComplianceAfterLoginHook implements AfterLoginHook2 {
    public final Bundle args;
    public final boolean isSwitchAccount;

    public ComplianceAfterLoginHook(Bundle bundle, boolean switchAccount) {
        this.args = bundle;
        this.isSwitchAccount = switchAccount;
    }

    @Override
    public void execute(Bundle bundle) {
        // 1. Initialize
        final Bundle args = this.args;
        final boolean isSwitchAccount = this.isSwitchAccount;
        long startTime = System.currentTimeMillis();
        // A bundle passed by the dispatcher wins; the bundle given at construction is the fallback
        // only when it is null.
        final Bundle effectiveArgs = (bundle == null) ? args : bundle;

        // 2. Compliance Logic
        ComplianceServiceProvider.getSceneService().onScene("after_login");

        // The second argument is 1 for a new user and 0 otherwise, and the callback carries the
        // start time so the report covers the whole fetch.
        ComplianceServiceProvider.getComplianceFetchService().fetch(
                new ComplianceLoginCallback(startTime, effectiveArgs, isSwitchAccount),
                ServiceLocator31.getUserService().isNewUser() ? 1 : 0);
    }
}
