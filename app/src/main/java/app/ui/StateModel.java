/*
 * Declares a readable and writable state model: id and stateType are required, while
 * parallelStateData and taskStateData are optional nested models whose types are named by
 * nestedClassType.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateModel extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "id", required = true)
    Number getId();

    /**
     * A nested model here is itself an XBaseModel with its own key paths, so a state is read as a
     * two-level structure.
     */
    @BridgeProperty(isGetter = true, keyPath = "parallelStateData", nestedClassType = ParallelStateData3.class, required = false)
    ParallelStateData3 getParallelStateData();

    @BridgeProperty(isGetter = true, keyPath = "stateType", required = true)
    String getStateType();

    @BridgeProperty(isGetter = true, keyPath = "taskStateData", nestedClassType = TaskStateData4.class, required = false)
    TaskStateData4 getTaskStateData();

    @BridgeProperty(isGetter = false, keyPath = "id", required = true)
    void setId(Number id);

    @BridgeProperty(isGetter = false, keyPath = "parallelStateData", nestedClassType = ParallelStateData3.class, required = false)
    void setParallelStateData(ParallelStateData3 parallelStateData);

    @BridgeProperty(isGetter = false, keyPath = "stateType", required = true)
    void setStateType(String stateType);

    @BridgeProperty(isGetter = false, keyPath = "taskStateData", nestedClassType = TaskStateData4.class, required = false)
    void setTaskStateData(TaskStateData4 taskStateData);
}
