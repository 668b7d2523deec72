/*
 * Bridge model for the result of a state edit. It carries an error object, a replacement root flow
 * schema under syeNewRootFlow and a new state id, and all three are required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface EditStateResult extends XBaseModel {

    @BridgeProperty(isGetter = true, keyPath = "error", required = true, nestedClassType = app.ui.StateError.class)
    app.ui.StateError getError();

    @BridgeProperty(isGetter = true, keyPath = "syeNewRootFlow", required = true, nestedClassType = app.ui.FlowSchemaEditor.class)
    app.ui.FlowSchemaEditor getSyeNewRootFlow();

    @BridgeProperty(isGetter = true, keyPath = "syeNewStateId", required = true)
    java.lang.Number getSyeNewStateId();

    /**
     * Each setter repeats its getter's keyPath and nested type, so both annotations must change
     * together, or reads and writes would use different keys.
     */
    @BridgeProperty(isGetter = false, keyPath = "error", required = true, nestedClassType = app.ui.StateError.class)
    void setError(app.ui.StateError value);

    @BridgeProperty(isGetter = false, keyPath = "syeNewRootFlow", required = true, nestedClassType = app.ui.FlowSchemaEditor.class)
    void setSyeNewRootFlow(app.ui.FlowSchemaEditor value);

    @BridgeProperty(isGetter = false, keyPath = "syeNewStateId", required = true)
    void setSyeNewStateId(java.lang.Number value);
}
