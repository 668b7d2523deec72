/*
 * Declares the setBcmPageParamsV2 bridge method, with parameters bcm and clear_old_value. getName
 * and getAccess return the fixed name and the PRIVATE access level from final fields.
 * SetBcmPageParamsHandler extends this class with the handling that forwards the parameters to the
 * BCM service.
 */
package app.ui;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;

/*
 * 功能：JSB桥接方法 - 设置BCM页面参数
 * 实现：扩展BaseBridgeMethod6基类，定义方法名 setBcmPageParamsV2 及其参数
 */
public abstract class SetBcmPageParamsAction extends BaseBridgeMethod6<SetBcmPageParamsParams, SetBcmPageParamsResult> {
   @BridgeMethodInfo(
      name = "setBcmPageParamsV2",
      params = {"bcm", "clear_old_value"}
   )
   public final String name = "setBcmPageParamsV2";
   public final AccessLevel access = AccessLevel.PRIVATE;
   public static final Map<String, Object> TICKET_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "31824"));

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
