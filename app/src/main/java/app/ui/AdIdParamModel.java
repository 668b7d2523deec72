/*
 * Defines bridge call parameters carrying one required string, read from the adId key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface AdIdParamModel extends XBaseParamModel {
    @BridgeProperty(keyPath = "adId", required = true, isGetter = true)
    String getAdId();
}
