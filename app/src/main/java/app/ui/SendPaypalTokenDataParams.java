/*
 * Parameters for the sendPaypalTokenData bridge call: a required tokenizedData map, a required
 * numeric code and an optional dataflow id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface SendPaypalTokenDataParams extends XBaseParamModel {
    /**
     * SendPaypalTokenDataHandler reads its nonce and deviceCollectionToken entries.
     */
    @BridgeProperty(keyPath = "tokenizedData", isGetter = true, required = true)
    Map<String, Object> getTokenizedData();

    @BridgeProperty(keyPath = "code", isGetter = true, required = true)
    Number getCode();

    @BridgeProperty(keyPath = "_jsb_secure_dataflow_id", isGetter = true, required = false)
    String getJsbSecureDataflowId();
}
