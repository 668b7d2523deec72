/*
 * A push filter built on the EDM subscribe popup state. It returns an empty string when
 * EdmSubscribeStatusCheck reports disabled or when the subscribe popup can still be shown. It
 * returns edm_subscribed when the popup service says the popup cannot be shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.EdmSubscribeStatusCheck;
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService;

public final class EdmSubscribeFilter implements PushTokenProvider {
    @Override
    public final String getToken() {
        String reason;
        UniAuthLog.logInfo("EdmSubscribeFilter");
        if (EdmSubscribeStatusCheck.INSTANCE.disable()) {
            UniAuthLog.logInfo("EdmSubscribeFilter");
            return "";
        }
        ServiceManager mgr = ServiceManager.get();
        IPopupInfoService popupService = mgr.getService(IPopupInfoService.class);
        boolean canShow = popupService.canShowEdmSubscribe();
        // Only a popup that cannot be shown is filtered, so the reason code is produced in this
        // branch alone.
        if (!canShow) {
            reason = "edm_subscribed";
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filtered: ").append(reason));
            UniAuthLog.logInfo("EdmSubscribeFilter");
            return reason;
        }
        reason = "";
        UniAuthLog.logInfo("EdmSubscribeFilter");
        return reason;
    }
}
