package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface IncentiveAdResult extends XBaseResultModel {

   @BridgeField(
      isGetter = true,
      keyPath = "reqId",
      required = false
   )
   String getReqId();

   /**
    * Shares the optional reqId key path with getReqId.
    */
   @BridgeField(
      isGetter = false,
      keyPath = "reqId",
      required = false
   )
   void setReqId(String reqId);
}
