/*
 * Consent callback for the "interest_done" scene. Once the device consent result is APPROVE, it
 * shows the push permission dialog on the stored activity and then unregisters itself from the PNS
 * device consent service. As a result the dialog appears at most once per registration. Any other
 * status is ignored, and the listener stays registered.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.awemepushapi.IPushPermissionApi;

public final class InterestDonePushPermission extends ComplianceCallbackBase {
    public final IPushPermissionApi pushApi;
    public final Activity activity;
    public final String scene;

    public InterestDonePushPermission(IPushPermissionApi iPushPermissionApi, HostActivity hostActivity) {
        this.pushApi = iPushPermissionApi;
        this.activity = hostActivity;
        this.scene = "interest_done";
    }

    @Override
    public final void onResult(ConsentStatus consentStatus) {
        if (ConsentStatus.APPROVE == consentStatus) {
            int level = AppState.level;
            this.pushApi.showPushPermissionDialog(this.activity, this.scene, null);
            ComplianceServiceProvider.getPNSDeviceConsentService().unregisterListener(this);
        }
    }
}
