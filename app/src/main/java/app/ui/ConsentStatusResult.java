/*
 * Result model holding one required consentStatus number. The getter and setter share one keyPath,
 * so they read and write the same JSON field.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface ConsentStatusResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "consentStatus", required = true)
    Number getConsentStatus();

    @BridgeProperty(isGetter = false, keyPath = "consentStatus", required = true)
    void setConsentStatus(Number number);
}
