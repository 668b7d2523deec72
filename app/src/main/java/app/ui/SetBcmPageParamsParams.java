/*
 * Parameter model for setBcmPageParamsV2, made of a required bcm map and an optional
 * clear_old_value Boolean. SetBcmPageParamsHandler copies both into the argument map it sends to
 * the service.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

/*
 * 功能：设置BCM页面参数的JSB桥接方法的参数模型
 */
@EmptyMarkerAnnotation1
public interface SetBcmPageParamsParams extends XBaseParamModel {
   @BridgeProperty(
      keyPath = "bcm",
      isGetter = true,
      required = true
   )
   Map<String, Object> getBcm();

   @BridgeProperty(
      keyPath = "clear_old_value",
      isGetter = true,
      required = false
   )
   Boolean getClearOldValue();
}
