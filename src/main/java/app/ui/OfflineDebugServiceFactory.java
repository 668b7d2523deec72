/*
 * Zero-argument lambda whose invoke looks up the plugged-in offline debug service.
 * OfflineDebugHelper hands it to LazyFactory2, so the lookup waits until the service is first
 * read.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService;

import kotlin.jvm.functions.Function0;

public final class OfflineDebugServiceFactory extends LambdaBase implements Function0 {


    public OfflineDebugServiceFactory() {
        // The 0 is the lambda's arity, which matches Function0.
        super(0);
    }


    @Override
    public final Object invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IMSaasHostOfflineDebugService.class);
    }
}
