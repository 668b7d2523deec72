/*
 * Parameter model for a bridge call, carrying one required "key" string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface CacheRemoveParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "key", required = true)
    String getKey();
}
