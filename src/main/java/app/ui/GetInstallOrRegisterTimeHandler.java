/*
 * Answers get_install_or_register_time with one number. When the user is logged in, that is the
 * current user's register time times 1000, so 5 becomes 5000. Otherwise it is ColdStartChecker's
 * default time. The result model is created under the bridge context's container ID when a context
 * exists.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class GetInstallOrRegisterTimeHandler extends GetInstallOrRegisterTimeMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeType type) {
        BridgeSdkContext bridgeContext = IBridgeSdkContext;
        // A missing bridge context yields a null container ID rather than an error.
        String containerID = bridgeContext != null ? bridgeContext.getContainerID() : null;
        InstallOrRegisterTimeResult installOrRegisterTimeResult = (InstallOrRegisterTimeResult) ModelFactory.createModel(InstallOrRegisterTimeResult.class, containerID);
        // logged-in users report their registration time in milliseconds
        installOrRegisterTimeResult.setInstallOrRegisterTime(((AccountUserServiceImpl) UserServiceLocator.getService()).isLogin()
                ? ((AccountUserServiceImpl) UserServiceLocator.getService()).getCurUser().getRegisterTime() * 1000 : ColdStartChecker.getDefaultTime());
        block.onSuccess(installOrRegisterTimeResult, "");
    }
}
