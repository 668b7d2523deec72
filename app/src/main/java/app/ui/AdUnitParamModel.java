/*
 * Bridge parameter model with a single required getter bound to the adUnitId key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface AdUnitParamModel extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "adUnitId", required = true)
    String getAdUnitId();
}
