/*
 * Consent callback for the consent box ability. On APPROVE it tells the slogan consent manager,
 * ends the flow through the owner's end callback if one is set, and unregisters itself from the
 * consent service. When the manager still waits for the consent box and the status is
 * NOTDETERMINED, it launches a coroutine in the activity's lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService;

public final class ConsentResultListener extends ComplianceCallbackBase {
    public final ConsentBoxAbility owner;
    public final HostActivity activity;

    public ConsentResultListener(ConsentBoxAbility consentBoxAbility, HostActivity hostActivity) {
        this.owner = consentBoxAbility;
        this.activity = hostActivity;
    }

    @Override
    public final void onResult(ConsentStatus consentStatus) {
        if (ConsentStatus.APPROVE == consentStatus) {
            SloganConsentManager.INSTANCE.getClass();
            SloganConsentManager.onConsentApproved();
            FlowEndCallback flowEndCallback = this.owner.endCallback;
            if (flowEndCallback != null) {
                flowEndCallback.onEnd();
            }
            // The service comes from the owner's lazy value; if it is null, this listener stays
            // registered.
            IPNSDeviceConsentService iPNSDeviceConsentService = (IPNSDeviceConsentService) this.owner.lazyTarget.getValue();
            if (iPNSDeviceConsentService != null) {
                iPNSDeviceConsentService.unregisterListener(this);
            }
        }
        SloganConsentManager.INSTANCE.getClass();
        // This check runs for every status, not only after approval, and APPROVE never matches
        // NOTDETERMINED, so at most one branch acts per call.
        if (SloganConsentManager.shouldWaitForConsentBox() && ConsentStatus.NOTDETERMINED == consentStatus) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new ConsentRecordsUpdatedCoroutine(this.owner, this, null), 3);
        }
    }
}
