/*
 * Read-only state description used by ParallelStateParam, with the same keys as StateData but
 * typed to TaskStateInfo and ParallelStateInfo for its optional payloads.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateParam extends XBaseModel {

    @BridgeProperty(keyPath = "id", isGetter = true, required = true)
    Number getId();

    @BridgeProperty(keyPath = "stateType", isGetter = true, required = true)
    String getStateType();

    @BridgeProperty(isGetter = true, keyPath = "taskStateData", nestedClassType = TaskStateInfo.class, required = false)
    TaskStateInfo getTaskStateData();

    @BridgeProperty(isGetter = true, keyPath = "parallelStateData", nestedClassType = ParallelStateInfo.class, required = false)
    ParallelStateInfo getParallelStateData();
}
