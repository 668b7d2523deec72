/*
 * Bridge model for one state in an editable flow schema. It has a required id and stateType string
 * plus two optional payloads, taskStateData and parallelStateData. FlowSchemaEditor holds a list
 * of these states.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateEditor extends XBaseModel {

    @BridgeProperty(isGetter = true, keyPath = "id", required = true)
    java.lang.Number getId();

    /**
     * Both payloads are optional, so either may be null, and nothing in this interface ties which
     * one is present to the stateType value.
     */
    @BridgeProperty(isGetter = true, keyPath = "parallelStateData", required = false, nestedClassType = app.ui.ParallelStateEditor.class)
    app.ui.ParallelStateEditor getParallelStateData();

    @BridgeProperty(isGetter = true, keyPath = "stateType", required = true)
    java.lang.String getStateType();

    @BridgeProperty(isGetter = true, keyPath = "taskStateData", required = false, nestedClassType = app.ui.TaskStateEditor.class)
    app.ui.TaskStateEditor getTaskStateData();

    @BridgeProperty(isGetter = false, keyPath = "id", required = true)
    void setId(java.lang.Number value);

    @BridgeProperty(isGetter = false, keyPath = "parallelStateData", required = false, nestedClassType = app.ui.ParallelStateEditor.class)
    void setParallelStateData(app.ui.ParallelStateEditor value);

    @BridgeProperty(isGetter = false, keyPath = "stateType", required = true)
    void setStateType(java.lang.String value);

    @BridgeProperty(isGetter = false, keyPath = "taskStateData", required = false, nestedClassType = app.ui.TaskStateEditor.class)
    void setTaskStateData(app.ui.TaskStateEditor value);
}
