/*
 * Declares the ec_product_save_more_action bridge method, whose annotation lists items as the
 * parameter and click_event_params as the result. getName and getAccess return the fixed name and
 * the PRIVATE access level held in final fields. The parameter type EcProductSaveMoreParams and
 * the result type ClickEventResult are fixed by the generic arguments.
 */
package app.ui;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;

/*
 * 功能：桥接方法 ec_product_save_more_action 的定义
 * 实现：继承BaseBridgeMethod6基类，参数为商品列表，返回点击事件参数
 */
public abstract class EcProductSaveMoreAction extends BaseBridgeMethod6<EcProductSaveMoreParams, ClickEventResult> {
   @BridgeMethodInfo(
      name = "ec_product_save_more_action",
      params = {"items"},
      results = {"click_event_params"}
   )
   public final String name = "ec_product_save_more_action";
   public final AccessLevel access = AccessLevel.PRIVATE;
   public static final Map<String, Object> TICKET_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "20901"));

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
