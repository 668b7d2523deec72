/*
 * Resolves the charge function from the live wallet JSB service, reached through ServiceManager,
 * and passes along the request's weak context reference and bridge instead of building a function
 * locally.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class ChargeMethod extends ChargeBase {

    @Override
    public final BridgeJsbFunction create(BridgeRequest request) {
        return ServiceManager.get().getService(ILiveOuterService.class).getLiveJsbService().getWalletJsbService()
                .getLiveWalletJSBByName("charge", request.contextRef, request.bridge);
    }
}
