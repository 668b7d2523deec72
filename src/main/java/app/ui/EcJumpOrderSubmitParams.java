package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface EcJumpOrderSubmitParams extends XBaseParamModel {

    /**
     * Only btm is optional; key, scene, storageData and schema are declared required.
     */
    @BridgeField(isGetter = true, keyPath = "key", required = true)
    String getKey();

    @BridgeField(isGetter = true, keyPath = "scene", required = true)
    String getScene();

    @BridgeField(isGetter = true, keyPath = "storageData", required = true)
    String getStorageData();

    @BridgeField(isGetter = true, keyPath = "schema", required = true)
    String getSchema();

    @BridgeField(isGetter = true, keyPath = "btm", required = false)
    String getBtm();
}
