/*
 * Consent callback that defers a push permission request until device consent is approved. On
 * APPROVE it requests permission using a context derived from the activity plus the stored scene,
 * flag and callback. It then reports event "b8170" and unregisters itself from the PNS device
 * consent service. Any other status does nothing and leaves the listener registered.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.refactor.integration.interceptors.NUJPushExpHelperService;
import com.ss.android.ugc.awemepushapi.IPushPermissionApi;

public final class PushPermissionConsentListener extends ComplianceCallbackBase {
    
    public final Activity activity;
    public final PushRequestCallback callback;
    public final NUJPushExpHelperService pushExpHelper;
    public final IPushPermissionApi pushApi;
    public final String scene;
    public final boolean flag;

    public PushPermissionConsentListener(IPushPermissionApi iPushPermissionApi, NUJPushExpHelperService nUJPushExpHelperService, Activity activity, String str, boolean z, PushRequestCallback pushRequestCallback) {
        this.pushApi = iPushPermissionApi;
        this.pushExpHelper = nUJPushExpHelperService;
        this.activity = activity;
        this.scene = str;
        this.flag = z;
        this.callback = pushRequestCallback;
    }

    @Override
    public final void onResult(ConsentStatus consentStatus) {
        if (ConsentStatus.APPROVE == consentStatus) {
            int level = AppState.level;
            // The third argument is always false, while the fourth is the flag given to the
            // constructor.
            this.pushApi.requestPushPermission(NUJPushExpHelperService.getPermissionContext(this.activity), this.scene, false, this.flag, this.callback);
            ViewClickUtils.reportEvent("b8170", null);
            ComplianceServiceProvider.getPNSDeviceConsentService().unregisterListener(this);
        }
    }
}
