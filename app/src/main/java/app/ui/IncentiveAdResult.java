/*
 * Bridge result model with one optional string, reqId, read and written through the same "reqId"
 * key path by its getter and setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface IncentiveAdResult extends XBaseResultModel {

   @BridgeProperty(
      isGetter = true,
      keyPath = "reqId",
      required = false
   )
   String getReqId();

   @BridgeProperty(
      isGetter = false,
      keyPath = "reqId",
      required = false
   )
   void setReqId(String reqId);
}
