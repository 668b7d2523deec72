/*
 * Param model for OpenMultiGuestApplyPanel with one required string, source, read from the keyPath
 * source.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation
public interface OpenMultiGuestApplyPanelParams extends XBaseParamModel {

    @BridgeProperty(keyPath = "source", required = true, isGetter = true)
    String getSource();

}
