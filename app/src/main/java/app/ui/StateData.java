/*
 * Read-only request form of a state passed to appendState: id and type are required, while the
 * task and parallel payloads are optional and may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateData extends XBaseModel {

    @BridgeProperty(keyPath = "id", isGetter = true, required = true)
    Number getId();

    @BridgeProperty(keyPath = "stateType", isGetter = true, required = true)
    String getStateType();

    @BridgeProperty(isGetter = true, keyPath = "taskStateData", nestedClassType = TaskStateData5.class, required = false)
    TaskStateData5 getTaskStateData();

    @BridgeProperty(isGetter = true, keyPath = "parallelStateData", nestedClassType = ParallelStateData4.class, required = false)
    ParallelStateData4 getParallelStateData();
}
