/*
 * Empty bridge parameter model, because ec_mall_has_shop_tab declares no input params.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ShopTabParamModel extends XBaseParamModel {
}
