/*
 * One state in an edited root flow: a numeric id, a type string and two optional payloads, task
 * data and parallel data.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface EditState9 extends XBaseModel{

    @BridgeProperty(keyPath = "id", isGetter = true, required = true)
    Number getId();

    @BridgeProperty(keyPath = "id", isGetter = false, required = true)
    void setId(Number value);

    /**
     * stateType is copied as-is from the engine state by the append handler.
     */
    @BridgeProperty(keyPath = "stateType", isGetter = true, required = true)
    String getStateType();

    @BridgeProperty(keyPath = "stateType", isGetter = false, required = true)
    void setStateType(String value);

    /**
     * Both payloads are optional, and the append handler sets each to null when the engine state
     * lacks that data, so a state may carry one, both or neither.
     */
    @BridgeProperty(isGetter = true, keyPath = "taskStateData", nestedClassType = TaskStateInfo2.class, required = false)
    TaskStateInfo2 getTaskStateData();

    @BridgeProperty(isGetter = false, keyPath = "taskStateData", nestedClassType = TaskStateInfo2.class, required = false)
    void setTaskStateData(TaskStateInfo2 value);

    @BridgeProperty(isGetter = true, keyPath = "parallelStateData", nestedClassType = ParallelStateInfo2.class, required = false)
    ParallelStateInfo2 getParallelStateData();

    @BridgeProperty(isGetter = false, keyPath = "parallelStateData", nestedClassType = ParallelStateInfo2.class, required = false)
    void setParallelStateData(ParallelStateInfo2 value);
}
