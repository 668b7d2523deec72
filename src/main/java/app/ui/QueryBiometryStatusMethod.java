/*
 * Answers pipo.queryBiometryStatus by reporting whether the device can use biometrics and whether
 * any are enrolled. The result always reaches the caller through onSuccess; unsupported cases
 * differ only in their flags and message. It needs API level 28 and a context from the bridge SDK
 * context, which is read for both the context and the container id used to build the result model.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class QueryBiometryStatusMethod extends AbstractQueryBiometryStatusMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        QueryBiometryStatusParams queryBiometryStatusParams = (QueryBiometryStatusParams) xBaseParamModel;
        // The SDK context may be null, in which case both the context and the container id stay
        // null.
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        String containerID = null;
        Context context = bridgeSdkContext != null ? bridgeSdkContext.getContext() : null;
        BridgeSdkContext bridgeSdkContext2 = IBridgeSdkContext;
        if (bridgeSdkContext2 != null) {
            containerID = bridgeSdkContext2.getContainerID();
        }
        QueryBiometryStatusResult queryBiometryStatusResult = (QueryBiometryStatusResult) ModelFactory.create(QueryBiometryStatusResult.class, containerID);
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 28, both flags are false and the message is "Android 9 required".
        if (sdkInt >= 28) {
            Boolean boolVarOf = Boolean.FALSE;
            // A null context still counts as success, with both flags false and the message
            // "context null".
            if (context == null) {
                queryBiometryStatusResult.setDeviceReady(boolVarOf);
                queryBiometryStatusResult.setSettingReady(boolVarOf);
                completionBlock.onSuccess(queryBiometryStatusResult, "context null");
                return;
            }
            BiometricHelper biometricHelper = BiometricHelper.from(context);
            int status = biometricHelper.canAuthenticate();
            // 0: ready to authenticate, 11: hardware present but nothing enrolled
            boolean deviceReady = status == 0 || status == 11;
            queryBiometryStatusResult.setDeviceReady(Boolean.valueOf(deviceReady));
            queryBiometryStatusResult.setSettingReady(Boolean.valueOf(status == 0));
            // The optional type and data tag are filled only when the device is ready, so a status
            // such as 12 leaves them unset.
            if (deviceReady) {
                queryBiometryStatusResult.setBiometricType("general");
                // The tag comes from a key object derived from the wallet uid, tying it to that
                // wallet.
                queryBiometryStatusResult.setClientBiometryDataTag(KeyUtils.forWallet(queryBiometryStatusParams.getWalletUid()).getDataTag());
            }
            completionBlock.onSuccess(queryBiometryStatusResult, "");
            return;
        }
        Boolean boolVarOf2 = Boolean.FALSE;
        queryBiometryStatusResult.setDeviceReady(boolVarOf2);
        queryBiometryStatusResult.setSettingReady(boolVarOf2);
        completionBlock.onSuccess(queryBiometryStatusResult, "Android 9 required");
    }
}
