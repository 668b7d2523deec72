/*
 * Parameter model for the order-submit call: key, scene, storageData and schema are marked
 * required, while btm is optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface EcJumpOrderSubmitParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "key", required = true)
    String getKey();

    @BridgeProperty(isGetter = true, keyPath = "scene", required = true)
    String getScene();

    @BridgeProperty(isGetter = true, keyPath = "storageData", required = true)
    String getStorageData();

    @BridgeProperty(isGetter = true, keyPath = "schema", required = true)
    String getSchema();

    /**
     * Not required, so getBtm can return null when the caller omits it.
     */
    @BridgeProperty(isGetter = true, keyPath = "btm", required = false)
    String getBtm();
}
