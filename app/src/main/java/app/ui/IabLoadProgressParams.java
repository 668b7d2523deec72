/*
 * Declares bridge call parameters with one required string read from the progressType key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface IabLoadProgressParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "progressType", required = true)
    String getProgressType();
}
