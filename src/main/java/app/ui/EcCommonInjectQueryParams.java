/*
 * Parameter model for ecCommonGetInjectQueryParams. A required url's host selects the stored
 * entry, and an optional type of 0, 1 or 2 selects how its keys are filtered.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface EcCommonInjectQueryParams extends XBaseParamModel {
   /**
    * 必须传String 类型值
    */
   @BridgeProperty(
         keyPath = "url",
         isGetter = true,
         required = true
   )
   String getUrl();

   /**
    * 必须为Number类型，可取值为0,1,2
    */
   @BridgeEnumOption(
      option = {0, 1, 2}
   )
   @BridgeProperty(
      isEnum = true,
      isGetter = true,
      keyPath = "type",
      required = false
   )
   Number getType();
}
