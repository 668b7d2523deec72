/*
 * Bridge model for one flow range, with required numeric id, startAt and endAt keys exposed
 * through annotated getter and setter pairs. RecoverFlowSchema holds a list of these under its
 * flows key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FlowRange3 extends XBaseModel {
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
