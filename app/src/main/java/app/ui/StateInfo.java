/*
 * Getter-only state model nested in StateContext. It has a required id and stateType, optional
 * parallel data as ParallelStateInfo3, and optional task data as TaskStateReadOnly.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateInfo extends XBaseModel {
   @BridgeProperty(isGetter = true,keyPath = "id",required = true)
   Number getId();
   @BridgeProperty(isGetter = true,keyPath = "parallelStateData",nestedClassType = ParallelStateInfo3.class,required = false)
   ParallelStateInfo3 getParallelStateData();
   @BridgeProperty(isGetter = true,keyPath = "stateType",required = true)
   String getStateType();
   @BridgeProperty(isGetter = true,keyPath = "taskStateData",nestedClassType = TaskStateReadOnly.class,required = false)
   TaskStateReadOnly getTaskStateData();
}
