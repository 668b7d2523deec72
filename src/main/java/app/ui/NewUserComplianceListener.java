/*
 * Compliance callback that routes a kind-19 result to one of three outcomes, depending on the
 * status value and whether the current account user is new.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class NewUserComplianceListener implements ComplianceResultCallback {
    public final FreeTrialCallback freeTrialCallback;
    public final SimpleResultCallback resultCallback;

    @Override // app.ui.ComplianceResultCallback
    public final void onComplianceResult(int i, int i2) {
        Integer valueOf = Integer.valueOf(i2);
        // Results of any other kind are ignored entirely.
        if (i != 19) {
            return;
        }
        // Only status 1 continues; any other, e.g. (19, 0), calls onFail.
        if (valueOf == null || valueOf.intValue() != 1) {
            this.resultCallback.onFail();
        } else if (ServiceManager.get().getService(IAccountService.class).getCurUser().isNewUser()) {
            this.resultCallback.onSuccess();
        } else {
            FreeTrialCallback freeTrialCallback = this.freeTrialCallback;
            if (freeTrialCallback != null) {
                freeTrialCallback.run();
            }
            ComplianceServiceProvider.getProtectionService().getPrivateAccountService();
        }
    }

    public NewUserComplianceListener(FreeTrialCallback freeTrialCallback, ResultCallbackSource resultCallbackSource) {
        this.freeTrialCallback = freeTrialCallback;
        this.resultCallback = resultCallbackSource;
    }
}
