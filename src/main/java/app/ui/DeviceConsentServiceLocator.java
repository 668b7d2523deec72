/*
 * Zero-argument function that fetches the IPNSDeviceConsentService implementation from
 * ServiceManager each time it is invoked, returning it as a plain Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class DeviceConsentServiceLocator extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IPNSDeviceConsentService.class);
    }

    public DeviceConsentServiceLocator() {
        super(0);
    }
}
