/*
 * Network client installed by PrivacyInit. request delegates to RequestHelper.send. intercept
 * wraps the observable in a monitor only when the compliance protection service reports enabled.
 * getSceneKey returns the current user id, which PrivacySettingsCache uses to key stored settings
 * per user.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import java.util.Map;

public final class PrivacyRequestInterceptor implements PrivacyNetworkClient {
    @Override // app.ui.PrivacyNetworkClient
    public final RechargeSubscription request(Observable4 observable4, String str, Map map) {
        return RequestHelper.send(observable4, str, map);
    }

    @Override // app.ui.PrivacyNetworkClient
    public final <T> Observable4<T> intercept(Observable4<T> observable4, final String str, Map<String, String> map) {
        if (ComplianceServiceProvider.getPrivacyService().getProtectionService()) {
            return Observable4.monitor(new MonitorSubscriber(observable4, str, map, 2));
        }
        return observable4;
    }

    @Override // app.ui.PrivacyNetworkClient
    public final String getSceneKey() {
        CurrentUserHolder2.INSTANCE.getClass();
        return CurrentUserHolder2.getUserId();
    }
}
