/*
 * Parameter model for ec_product_save_more_action with one required key, items. Each element is
 * typed as EcProductItem through the nestedClassType attribute.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

/*
 * 功能：定义 ec_product_save_more_action 桥接方法的参数模型，包含商品列表数据
 * 实现：基于XBaseParamModel接口实现桥接参数的标准结构
 */
@EmptyMarkerAnnotation1
public interface EcProductSaveMoreParams extends XBaseParamModel {
   @BridgeProperty(
      keyPath = "items",
      isGetter = true,
      nestedClassType = EcProductItem.class,
      required = true
   )
   List<EcProductItem> getItems();
}
