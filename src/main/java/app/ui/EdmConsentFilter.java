/*
 * A push filter built on the EDM consent popup state. It returns an empty string when the
 * EdmConsentStatusCheck experiment reports disabled, or when the popup service says the consent
 * popup can still be shown. Otherwise it returns the reason code edm_consented.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.EdmConsentStatusCheck;
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService;

public final class EdmConsentFilter implements PushTokenProvider {
    @Override
    public final String getToken() {
        String result = null;
        UniAuthLog.logInfo("EdmConsentFilter");
        if (EdmConsentStatusCheck.INSTANCE.disable()) {
            result = "";
            UniAuthLog.logInfo("EdmConsentFilter");
            return result;
        }
        ServiceManager mgr = ServiceManager.get();
        IPopupInfoService popupService = mgr.getService(IPopupInfoService.class);
        boolean canShow = popupService.canShowEdmConsent();
        // A popup that can still be shown means consent has not been given yet, so this case
        // passes rather than being filtered.
        if (canShow) {
            result = "";
            UniAuthLog.logInfo("EdmConsentFilter");
            return result;
        }
        result = "edm_consented";
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filtered: ").append(result));
        UniAuthLog.logInfo("EdmConsentFilter");
        return result;
    }
}
