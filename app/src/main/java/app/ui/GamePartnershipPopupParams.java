/*
 * Parameter model for the popup call. Only url is required; title, desc and the secure dataflow id
 * may be omitted.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface GamePartnershipPopupParams extends XBaseParamModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "desc",
      required = false
   )
   String getDesc();

   @BridgeProperty(
      isGetter = true,
      keyPath = "_jsb_secure_dataflow_id",
      required = false
   )
   String getJsbSecureDataflowId();

   @BridgeProperty(
      isGetter = true,
      keyPath = "title",
      required = false
   )
   String getTitle();

   /**
    * The only property here marked required.
    */
   @BridgeProperty(
      isGetter = true,
      keyPath = "url",
      required = true
   )
   String getUrl();
}
