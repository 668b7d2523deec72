/*
 * Result-side counterpart of StateEditor with the same keys, nesting TaskStateModel3 and
 * ParallelStateModel2 in place of the editor types. NewTaskStateHandler builds one per successful
 * call and sets id and stateType from the source state. It sets each payload either to a filled
 * model or to null when the source lacks that part.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateModel3 extends XBaseModel {

    @BridgeProperty(isGetter = true, keyPath = "id", required = true)
    java.lang.Number getId();

    @BridgeProperty(isGetter = true, keyPath = "parallelStateData", required = false, nestedClassType = app.ui.ParallelStateModel2.class)
    app.ui.ParallelStateModel2 getParallelStateData();

    @BridgeProperty(isGetter = true, keyPath = "stateType", required = true)
    java.lang.String getStateType();

    @BridgeProperty(isGetter = true, keyPath = "taskStateData", required = false, nestedClassType = app.ui.TaskStateModel3.class)
    app.ui.TaskStateModel3 getTaskStateData();

    @BridgeProperty(isGetter = false, keyPath = "id", required = true)
    void setId(java.lang.Number value);

    /**
     * Both payload setters are called with null when the source state has no such part, so readers
     * must null-check taskStateData and parallelStateData.
     */
    @BridgeProperty(isGetter = false, keyPath = "parallelStateData", required = false, nestedClassType = app.ui.ParallelStateModel2.class)
    void setParallelStateData(app.ui.ParallelStateModel2 value);

    @BridgeProperty(isGetter = false, keyPath = "stateType", required = true)
    void setStateType(java.lang.String value);

    @BridgeProperty(isGetter = false, keyPath = "taskStateData", required = false, nestedClassType = app.ui.TaskStateModel3.class)
    void setTaskStateData(app.ui.TaskStateModel3 value);
}
