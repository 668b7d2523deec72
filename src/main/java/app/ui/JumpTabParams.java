/*
 * Parameter model for JumpTabMethod, exposing a single required getter read from the tabClass key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface JumpTabParams extends XBaseParamModel {
    @BridgeGetterAnnotation(isGetter = true, keyPath = "tabClass", required = true)
    String getTabClass();
}
