package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/*
 * 功能：表示商品列表中的一项，包含标题、图标和点击事件参数
 * 实现：基于XBaseModel接口定义商品项的数据结构
 */
public interface EcProductItem extends XBaseModel {
   @BridgeField(
      keyPath = "title",
      isGetter = true,
      required = true
   )
   String getTitle();

   @BridgeField(
      keyPath = "click_event_params",
      isGetter = true,
      required = true
   )
   String getClickEventParams();

   @BridgeField(
      keyPath = "icon",
      isGetter = true,
      required = true
   )
   String getIcon();

   /**
    * dark_icon is the only optional field, so callers must handle null here.
    */
   @BridgeField(
      keyPath = "dark_icon",
      isGetter = true,
      required = false
   )
   String getDarkIcon();
}
