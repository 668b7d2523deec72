/*
 * Result of the bridge "dialog" call: one required "action" string, written through setAction and
 * read through getAction under the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface DialogResultModel extends XBaseResultModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "action",
      required = true
   )
   String getAction();

   @BridgeProperty(
      isGetter = false,
      keyPath = "action",
      required = true
   )
   void setAction(String action);
}
