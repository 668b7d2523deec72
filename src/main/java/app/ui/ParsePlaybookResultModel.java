/*
 * Result of parsePlaybookParameter holding one required uiConfig entry typed as UiConfigModel. The
 * getter and setter share the key, so a handler sets what the caller reads.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@XBridgeResultModel
public interface ParsePlaybookResultModel extends XBaseResultModel {
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "uiConfig",
      required = true,
      nestedClassType = UiConfigModel.class
   )
   UiConfigModel getUiConfig();

   @BridgeFieldAnnotation(
      isGetter = false,
      keyPath = "uiConfig",
      required = true,
      nestedClassType = UiConfigModel.class
   )
   void setUiConfig(UiConfigModel uiConfig);
}
