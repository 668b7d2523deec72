/*
 * Parameter model with one optional string read from the key named key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface GetAdFrontendDataParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "key", required = false)
    String getKey();
}
