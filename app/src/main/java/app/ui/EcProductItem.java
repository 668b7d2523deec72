/*
 * One entry in the items list of ec_product_save_more_action. The title, icon and click-event
 * parameters are required strings, and a dark-mode icon is optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/*
 * 功能：表示商品列表中的一项，包含标题、图标和点击事件参数
 * 实现：基于XBaseModel接口定义商品项的数据结构
 */
public interface EcProductItem extends XBaseModel {
   @BridgeProperty(
      keyPath = "title",
      isGetter = true,
      required = true
   )
   String getTitle();

   @BridgeProperty(
      keyPath = "click_event_params",
      isGetter = true,
      required = true
   )
   String getClickEventParams();

   @BridgeProperty(
      keyPath = "icon",
      isGetter = true,
      required = true
   )
   String getIcon();

   /**
    * Marked not required, unlike the other three keys of an item.
    */
   @BridgeProperty(
      keyPath = "dark_icon",
      isGetter = true,
      required = false
   )
   String getDarkIcon();
}
