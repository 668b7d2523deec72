/*
 * Parameter model for minis.removeStorageItem, carrying one required key field read from the
 * bridge payload.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface MinisRemoveStorageItemParams extends XBaseParamModel {
    @BridgeKeyPath(
            keyPath = "key",
            isGetter = true,
            required = true
    )
    String getKey();
}
