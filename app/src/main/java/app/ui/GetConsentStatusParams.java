/*
 * Parameters for the consent-status query: a required consentKey and an optional untyped extra,
 * which GetConsentStatusHandler forwards only when it is a Map.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface GetConsentStatusParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "consentKey", required = true)
    String getConsentKey();

    @BridgeProperty(isGetter = true, keyPath = "extra", required = false)
    Object getExtra();
}
