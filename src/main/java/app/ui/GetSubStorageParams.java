/*
 * Param model for getSubStorage: a required key and an optional defaultValue, each read as a
 * string from its keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation
public interface GetSubStorageParams extends XBaseParamModel {

    @BridgeProperty(keyPath = "key", required = true, isGetter = true)
    String getKey();

    @BridgeProperty(keyPath = "defaultValue", required = false, isGetter = true)
    String getDefaultValue();

}
