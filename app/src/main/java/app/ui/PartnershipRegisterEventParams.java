/*
 * Bridge parameter model exposing the required string key eventName through its annotated getter
 * getEventName.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface PartnershipRegisterEventParams extends XBaseParamModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "eventName",
      required = true
   )
   String getEventName();
}
