/*
 * Parameters of the openGameplaySettingPage bridge call, all required. The handler uses stateId
 * and gameplayId to find the PlayRule, and params seeds the PlaybookTask.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@XBridgeParamModel
public interface GameplayParamModel extends XBaseParamModel {
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "gameplayId",
      required = true
   )
   String getGameplayId();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "params",
      required = true
   )
   String getParams();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "stateId",
      required = true
   )
   Number getStateId();
}
