/*
 * Bridge input model with five required string properties, each getter bound by keyPath to one
 * incoming key. SetAuthInfoMethod reads all five and passes them to IBNPLService.setAuthInfo. The
 * key names match the param list declared on SetAuthInfoMethodBase.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface AuthInfoParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "scene",
            required = true
    )
    String getScene();

    @BridgeProperty(
            isGetter = true,
            keyPath = "host",
            required = true
    )
    String getHost();

    @BridgeProperty(
            isGetter = true,
            keyPath = "merchantId",
            required = true
    )
    String getMerchantId();

    @BridgeProperty(
            isGetter = true,
            keyPath = "merchantUserId",
            required = true
    )
    String getMerchantUserId();

    @BridgeProperty(
            isGetter = true,
            keyPath = "sessionId",
            required = true
    )
    String getSessionId();
}
