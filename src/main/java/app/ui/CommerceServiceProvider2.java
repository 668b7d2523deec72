/*
 * Zero-argument function that, on each invoke, looks up the commerce service through
 * ServiceManager and returns the AdBridgeService component of its land-page service.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;

import kotlin.jvm.functions.Function0;

public final class CommerceServiceProvider2 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(ICommerceService.class).getLandPageService().getComponent(AdBridgeService.class);
    }

    public CommerceServiceProvider2() {
        // Arity 0 matches Function0.
        super(0);
    }
}
