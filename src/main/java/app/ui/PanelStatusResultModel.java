/*
 * Bridge result model with one required enum-valued number under "code". The annotations restrict
 * it to 1, 0, -1 or -2, and it has both a getter and a setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface PanelStatusResultModel extends XBaseResultModel {
   @BridgeEnumOptions(
      option = {1, 0, -1, -2}
   )
   @BridgeProperty(
      isEnum = true,
      isGetter = true,
      keyPath = "code",
      required = true
   )
   Number getCode();

   @BridgeEnumOptions(
      option = {1, 0, -1, -2}
   )
   @BridgeProperty(
      isEnum = true,
      isGetter = false,
      keyPath = "code",
      required = true
   )
   void setCode(Number code);
}
