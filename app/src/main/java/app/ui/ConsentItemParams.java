/*
 * Describes one consent entry read from a bridge payload, with each getter bound to the JSON key
 * in its keyPath. Only consentKey and status are marked required. SetConsentStatusParams carries a
 * list of these entries through its nestedClassType setting.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ConsentItemParams extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "collectionPointID", required = false)
    String getCollectionPointID();

    @BridgeProperty(isGetter = true, keyPath = "consentKey", required = true)
    String getConsentKey();

    @BridgeProperty(isGetter = true, keyPath = "extra", required = false)
    String getExtra();

    @BridgeProperty(isGetter = true, keyPath = "flow", required = false)
    String getFlow();

    @BridgeProperty(isGetter = true, keyPath = "forceSync", required = false)
    Boolean getForceSync();

    @BridgeProperty(isGetter = true, keyPath = "status", required = true)
    Number getStatus();
}
