/*
 * Bridge model for a whole flow graph returned by recoverFlow. RecoverFlowHandler fills in its
 * start flow id, minimum app version, flow ranges and states, then sets it as the result's
 * rootFlow. All four keys are marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface FlowSchema extends XBaseModel {
   /**
    * nestedClassType names FlowRangeEntry as the model type for each element of flows, matching
    * the list's element type, just as StateEntry does for states.
    */
   @BridgeProperty(isGetter = true,keyPath = "flows",nestedClassType = FlowRangeEntry.class,required = true)
   List<FlowRangeEntry> getFlows();
   @BridgeProperty(isGetter = true,keyPath = "minAppVersion",required = true)
   Number getMinAppVersion();
   @BridgeProperty(isGetter = true,keyPath = "startAtFlowId",required = true)
   Number getStartAtFlowId();
   @BridgeProperty(isGetter = true,keyPath = "states",nestedClassType = StateEntry.class,required = true)
   List<StateEntry> getStates();
   @BridgeProperty(isGetter = false,keyPath = "flows",nestedClassType = FlowRangeEntry.class,required = true)
   void setFlows(List<? extends FlowRangeEntry> p0);
   @BridgeProperty(isGetter = false,keyPath = "minAppVersion",required = true)
   void setMinAppVersion(Number p0);
   @BridgeProperty(isGetter = false,keyPath = "startAtFlowId",required = true)
   void setStartAtFlowId(Number p0);
   @BridgeProperty(isGetter = false,keyPath = "states",nestedClassType = StateEntry.class,required = true)
   void setStates(List<? extends StateEntry> p0);
}
