/*
 * Parameter model for ec_popup: element_name and tips_msg are both required and are read through
 * getters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ElementPopupParams extends XBaseParamModel {
    @BridgeParam(isGetter = true, keyPath = "element_name", required = true)
    String getElementName();

    @BridgeParam(isGetter = true, keyPath = "tips_msg", required = true)
    String getTipsMsg();
}
