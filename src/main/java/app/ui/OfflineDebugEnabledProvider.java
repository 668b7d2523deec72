/*
 * Supplier that reports whether remote debugging is enabled on the offline debug service. It boxes
 * the answer as a Boolean and gives false when no service exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService;

import kotlin.jvm.functions.Function0;

public final class OfflineDebugEnabledProvider extends LambdaBase implements Function0 {

    public OfflineDebugEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IMSaasHostOfflineDebugService.Companion.getClass();
        IMSaasHostOfflineDebugService debugService = OfflineDebugHelper.getService();
        return Boolean.valueOf(debugService != null ? debugService.isRemoteDebugEnabled() : false);
    }
}
