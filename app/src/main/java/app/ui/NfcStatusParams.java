/*
 * Request model for the NFC status query: three required strings read by key path, matching the
 * method base's declared keys; the handler uses only enterFrom.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface NfcStatusParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "merchantID", required = true)
    String getMerchantID();

    @BridgeProperty(isGetter = true, keyPath = "merchantUserID", required = true)
    String getMerchantUserID();

    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

}
