package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * Outcome of a state edit. error, syeNewRootFlow and syeNewStateId are all required, so error is
 * sent alongside the other two rather than in place of them.
 */
public interface EditStateResult extends XBaseModel {

    @BridgeField(isGetter = true, keyPath = "error", required = true, nestedClassType = app.ui.StateError.class)
    app.ui.StateError getError();

    @BridgeField(isGetter = true, keyPath = "syeNewRootFlow", required = true, nestedClassType = app.ui.FlowSchemaEditor.class)
    app.ui.FlowSchemaEditor getSyeNewRootFlow();

    @BridgeField(isGetter = true, keyPath = "syeNewStateId", required = true)
    java.lang.Number getSyeNewStateId();

    @BridgeField(isGetter = false, keyPath = "error", required = true, nestedClassType = app.ui.StateError.class)
    void setError(app.ui.StateError value);

    @BridgeField(isGetter = false, keyPath = "syeNewRootFlow", required = true, nestedClassType = app.ui.FlowSchemaEditor.class)
    void setSyeNewRootFlow(app.ui.FlowSchemaEditor value);

    @BridgeField(isGetter = false, keyPath = "syeNewStateId", required = true)
    void setSyeNewStateId(java.lang.Number value);
}
