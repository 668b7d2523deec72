/*
 * Result model for a bridge call that returns one optional string, click_event_params. The
 * annotated getter and setter both bind to that same key, so whatever the setter stores is what
 * the getter reads back.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/*
 * 功能：表示XBridge桥接点击事件的返回结果模型接口
 * 实现：继承自XBaseResultModel，定义 click_event_params 返回字段
 */
@EmptyMarkerAnnotation2
public interface ClickEventResult extends XBaseResultModel {
   @BridgeProperty(
      keyPath = "click_event_params",
      isGetter = true,
      required = false
   )
   String getClickEventParams();

   @BridgeProperty(
      keyPath = "click_event_params",
      isGetter = false,
      required = false
   )
   void setClickEventParams(String value);
}
