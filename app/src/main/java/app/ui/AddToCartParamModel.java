/*
 * Marker interface for the add-to-cart bridge's input; it adds nothing to XBaseParamModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface AddToCartParamModel extends XBaseParamModel {
}
