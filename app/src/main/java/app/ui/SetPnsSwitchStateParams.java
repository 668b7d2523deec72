/*
 * Parameters for the switch-state call: a required consentKey, collectionFlow and numeric state,
 * plus an optional scenario. SetPnsSwitchStateHandler rejects an empty key, an empty flow, or a
 * state that matches no ConsentStatus code.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface SetPnsSwitchStateParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "collectionFlow", required = true)
    String getCollectionFlow();

    @BridgeProperty(isGetter = true, keyPath = "consentKey", required = true)
    String getConsentKey();

    @BridgeProperty(isGetter = true, keyPath = "scenario", required = false)
    String getScenario();

    @BridgeProperty(isGetter = true, keyPath = "state", required = true)
    Number getState();
}
