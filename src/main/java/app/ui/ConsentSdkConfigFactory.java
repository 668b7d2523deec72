/*
 * Asks ServiceManager for the registered IPNSConsentSDKConfigService on every invoke and returns
 * that service's current config, so nothing is cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentSDKConfigService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class ConsentSdkConfigFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IPNSConsentSDKConfigService.class).getConfig();
    }

    public ConsentSdkConfigFactory() {
        super(0);
    }
}
