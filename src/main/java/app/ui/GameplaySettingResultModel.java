/*
 * Result returned to the caller of openGameplaySettingPage. SettingPageCallback.onSuccess fills
 * paramsJsonString through the setter with the edited parameter JSON before completing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@XBridgeResultModel
public interface GameplaySettingResultModel extends XBaseResultModel {
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "paramsJsonString",
      required = false
   )
   String getParamsJsonString();

   @BridgeFieldAnnotation(
      isGetter = false,
      keyPath = "paramsJsonString",
      required = false
   )
   void setParamsJsonString(String paramsJsonString);
}
