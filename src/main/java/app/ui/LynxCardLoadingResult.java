/*
 * Result model whose required enum field code, limited to 1, 0, -1 or -2, is read and written
 * through the annotated getter and setter pair.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface LynxCardLoadingResult extends XBaseResultModel {
   @BridgeField(
      isEnum = true,
      isGetter = true,
      keyPath = "code",
      required = true
   )
   @BridgeEnumOptions(
      option = {1, 0, -1, -2}
   )
   Number getCode();

   @BridgeEnumOptions(
      option = {1, 0, -1, -2}
   )
   @BridgeField(
      isEnum = true,
      isGetter = false,
      keyPath = "code",
      required = true
   )
   void setCode(Number code);
}
