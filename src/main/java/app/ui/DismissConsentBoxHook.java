/*
 * After-login step that clears stored device consent and reports its time. It passes the chain on
 * unless the current user is marked cancelled.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class DismissConsentBoxHook implements AfterLoginHook2 {
    public final Bundle args;

    public DismissConsentBoxHook(Bundle args) {
        this.args = args;
    }

    @Override
    public void execute(Bundle bundle) {
        final Bundle args = this.args;
        long startTime = System.currentTimeMillis();
        Bundle effectiveBundle = (bundle == null) ? args : bundle;

        // 1. Logic: Clear Consent Service
        IPNSDeviceConsentService consentService = (IPNSDeviceConsentService) ServiceManager.get().getService(IPNSDeviceConsentService.class);
        // The service is used without a null check, so it must be registered with ServiceManager
        // before this hook runs.
        consentService.clearConsent();

        // 2. Timing Report: "DismissConsentBoxHook" -> Action: "login"
        AccountAuthReporter.reportAuthAction(startTime, "DismissConsentBoxHook", "login");

        // 3. Blocking Logic: If user is NOT cancelled, proceed chain. Otherwise stop.
        boolean isCancelled = ServiceLocator31.getUserService().getCurUser().isUserCancelled();

        // Stopping here also means finishAll is not reached through this call.
        if (!isCancelled) {
            AfterLoginHookDispatcher.dispatchNext(effectiveBundle);
        }
    }
}
