/*
 * Defines the input model of openStoreSubscribePage, binding the optional "iap_id" and "to_uid"
 * keys; PlaySubscriptionMethod itself rejects a null or empty iap_id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public abstract interface PlaySubscriptionParams extends XBaseParamModel {
    @BridgeProperty(required = false, keyPath = "iap_id", isGetter = true)
    String getIapId();

    @BridgeProperty(required = false, keyPath = "to_uid", isGetter = true)
    String getToUid();
}
