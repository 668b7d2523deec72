/*
 * Zero-argument function that fetches the ICrossPlatformLegacyService from ServiceManager each
 * time it is invoked, keeping no cached instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ICrossPlatformLegacyService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class CrossPlatformLegacyServiceFactory extends LambdaBase implements Function0 {
    public CrossPlatformLegacyServiceFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(ICrossPlatformLegacyService.class);
    }
}
