/*
 * Describes the bridge input for showing an ad: one required string read from the "adId" key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface AdShowParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "adId", required = true)
    String getAdId();
}
