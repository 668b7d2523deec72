/*
 * Writable flow graph model shaped like FlowSchema, with the same required flows, minAppVersion,
 * startAtFlowId and states keys. Its lists hold FlowRange3 and StateModel2 entries instead.
 * RecoverFlowHandler builds FlowSchema, not this type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface RecoverFlowSchema extends XBaseModel {
   @BridgeProperty(isGetter = true,keyPath = "flows",nestedClassType = FlowRange3.class,required = true)
   List<FlowRange3> getFlows();
   @BridgeProperty(isGetter = true,keyPath = "minAppVersion",required = true)
   Number getMinAppVersion();
   @BridgeProperty(isGetter = true,keyPath = "startAtFlowId",required = true)
   Number getStartAtFlowId();
   /**
    * Each StateModel2 nests ParallelStateModel and TaskStateModel2 for a state's optional parallel
    * and task data.
    */
   @BridgeProperty(isGetter = true,keyPath = "states",nestedClassType = StateModel2.class,required = true)
   List<StateModel2> getStates();
   @BridgeProperty(isGetter = false,keyPath = "flows",nestedClassType = FlowRange3.class,required = true)
   void setFlows(List<? extends FlowRange3> p0);
   @BridgeProperty(isGetter = false,keyPath = "minAppVersion",required = true)
   void setMinAppVersion(Number p0);
   @BridgeProperty(isGetter = false,keyPath = "startAtFlowId",required = true)
   void setStartAtFlowId(Number p0);
   @BridgeProperty(isGetter = false,keyPath = "states",nestedClassType = StateModel2.class,required = true)
   void setStates(List<? extends StateModel2> p0);
}
