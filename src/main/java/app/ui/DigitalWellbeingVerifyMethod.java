/*
 * Hands creation of the popDigitalWellbeingVerifyView bridge method to the compliance protection
 * service, passing it the bridge context and the literal method name.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class DigitalWellbeingVerifyMethod extends DigitalWellbeingVerifyBase {

    @Override
    public final BridgeMethod2 create(BridgeContext bridgeContext) {
        return ComplianceServiceProvider.getProtectionService().createBridgeMethod(bridgeContext, "popDigitalWellbeingVerifyView");
    }
}
