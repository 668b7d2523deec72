/*
 * Bridge model for one state in a FlowSchema, with a required id and stateType string plus
 * optional taskStateData and parallelStateData. RecoverFlowHandler sets each optional part only
 * when the engine state carries that data, and stores null otherwise.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateEntry extends XBaseModel {
   @BridgeProperty(isGetter = true,keyPath = "id",required = true)
   Number getId();
   @BridgeProperty(isGetter = true,keyPath = "parallelStateData",nestedClassType = ParallelStateEntry.class,required = false)
   ParallelStateEntry getParallelStateData();
   @BridgeProperty(isGetter = true,keyPath = "stateType",required = true)
   String getStateType();
   /**
    * Nested as TaskStateInfo3, the writable task model that the handler fills field by field.
    */
   @BridgeProperty(isGetter = true,keyPath = "taskStateData",nestedClassType = TaskStateInfo3.class,required = false)
   TaskStateInfo3 getTaskStateData();
   @BridgeProperty(isGetter = false,keyPath = "id",required = true)
   void setId(Number p0);
   @BridgeProperty(isGetter = false,keyPath = "parallelStateData",nestedClassType = ParallelStateEntry.class,required = false)
   void setParallelStateData(ParallelStateEntry p0);
   @BridgeProperty(isGetter = false,keyPath = "stateType",required = true)
   void setStateType(String p0);
   @BridgeProperty(isGetter = false,keyPath = "taskStateData",nestedClassType = TaskStateInfo3.class,required = false)
   void setTaskStateData(TaskStateInfo3 p0);
}
