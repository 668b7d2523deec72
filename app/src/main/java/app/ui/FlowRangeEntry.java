/*
 * Bridge model with the same three required numeric keys, id, startAt and endAt.
 * RecoverFlowHandler creates one for each flow range in the engine result, and FlowSchema holds
 * them as its flows list.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FlowRangeEntry extends XBaseModel {
   @BridgeProperty(isGetter = true,keyPath = "endAt",required = true)
   Number getEndAt();
   @BridgeProperty(isGetter = true,keyPath = "id",required = true)
   Number getId();
   @BridgeProperty(isGetter = true,keyPath = "startAt",required = true)
   Number getStartAt();
   @BridgeProperty(isGetter = false,keyPath = "endAt",required = true)
   void setEndAt(Number p0);
   @BridgeProperty(isGetter = false,keyPath = "id",required = true)
   void setId(Number p0);
   @BridgeProperty(isGetter = false,keyPath = "startAt",required = true)
   void setStartAt(Number p0);
}
