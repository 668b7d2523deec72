/*
 * Result model with a required enum code, limited to 1, 0, -1 or -2, and an optional msg string,
 * each exposed as an annotated getter and setter sharing one key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface PartnershipRegisterEventResult extends XBaseResultModel {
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

   /**
    * msg is not required, so the bridge accepts a result without it.
    */
   @BridgeField(
      isGetter = true,
      keyPath = "msg",
      required = false
   )
   String getMsg();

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

   @BridgeField(
      isGetter = false,
      keyPath = "msg",
      required = false
   )
   void setMsg(String msg);
}
