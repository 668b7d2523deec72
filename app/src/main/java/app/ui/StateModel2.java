/*
 * Writable state model used in RecoverFlowSchema's states list. It has the same four keys as
 * StateEntry: a required id and stateType, and optional parallelStateData and taskStateData. Only
 * its nested types differ: ParallelStateModel and TaskStateModel2.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateModel2 extends XBaseModel {
   @BridgeProperty(isGetter = true,keyPath = "id",required = true)
   Number getId();
   /**
    * required = false marks this nested model as optional, the same as taskStateData below.
    */
   @BridgeProperty(isGetter = true,keyPath = "parallelStateData",nestedClassType = ParallelStateModel.class,required = false)
   ParallelStateModel getParallelStateData();
   @BridgeProperty(isGetter = true,keyPath = "stateType",required = true)
   String getStateType();
   @BridgeProperty(isGetter = true,keyPath = "taskStateData",nestedClassType = TaskStateModel2.class,required = false)
   TaskStateModel2 getTaskStateData();
   @BridgeProperty(isGetter = false,keyPath = "id",required = true)
   void setId(Number p0);
   @BridgeProperty(isGetter = false,keyPath = "parallelStateData",nestedClassType = ParallelStateModel.class,required = false)
   void setParallelStateData(ParallelStateModel p0);
   @BridgeProperty(isGetter = false,keyPath = "stateType",required = true)
   void setStateType(String p0);
   @BridgeProperty(isGetter = false,keyPath = "taskStateData",nestedClassType = TaskStateModel2.class,required = false)
   void setTaskStateData(TaskStateModel2 p0);
}
