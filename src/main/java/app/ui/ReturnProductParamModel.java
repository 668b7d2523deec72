/*
 * Parameter model for returnProductId; getProductId reads the required productId key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1()
public interface ReturnProductParamModel extends XBaseParamModel {
   @ParamField(isGetter = true, keyPath = "productId", required = true)
   String getProductId();
}
