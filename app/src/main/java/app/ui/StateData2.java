/*
 * Bridge model for one state in a root flow: a required id and stateType, plus optional task
 * detail and optional parallel detail nested as their own models.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateData2 extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "id", required = true)
    Number getId();

    /**
     * Optional, as is taskStateData; nothing in this model ties either part to stateType, so a
     * state may carry one, both or neither.
     */
    @BridgeProperty(isGetter = true, keyPath = "parallelStateData", nestedClassType = ParallelStateData5.class, required = false)
    ParallelStateData5 getParallelStateData();

    @BridgeProperty(isGetter = true, keyPath = "stateType", required = true)
    String getStateType();

    @BridgeProperty(isGetter = true, keyPath = "taskStateData", nestedClassType = TaskStateData6.class, required = false)
    TaskStateData6 getTaskStateData();

    @BridgeProperty(isGetter = false, keyPath = "id", required = true)
    void setId(Number id);

    @BridgeProperty(isGetter = false, keyPath = "parallelStateData", nestedClassType = ParallelStateData5.class, required = false)
    void setParallelStateData(ParallelStateData5 parallelStateData);

    @BridgeProperty(isGetter = false, keyPath = "stateType", required = true)
    void setStateType(String stateType);

    @BridgeProperty(isGetter = false, keyPath = "taskStateData", nestedClassType = TaskStateData6.class, required = false)
    void setTaskStateData(TaskStateData6 taskStateData);
}
