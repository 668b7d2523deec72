/*
 * Bridge parameter model exposing one required string, read from the adUnitId key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface AdUnitIdParamModel extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "adUnitId", required = true)
    String getAdUnitId();
}
