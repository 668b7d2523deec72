/*
 * Result payload of a state edit: the new state id, the updated root flow as an EditRootFlow and
 * an ErrorDetail3, each marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface EditStateResult2 extends XBaseModel{

    /**
     * The append-state handler sets this to 0 instead of reading an id from the engine's returned
     * flow.
     */
    @BridgeProperty(keyPath = "syeNewStateId", isGetter = true, required = true)
    Number getSyeNewStateId();

    @BridgeProperty(keyPath = "syeNewStateId", isGetter = false, required = true)
    void setSyeNewStateId(Number value);

    @BridgeProperty(keyPath = "syeNewRootFlow", isGetter = true, nestedClassType = EditRootFlow.class, required = true)
    EditRootFlow getSyeNewRootFlow();

    @BridgeProperty(keyPath = "syeNewRootFlow", isGetter = false, nestedClassType = EditRootFlow.class, required = true)
    void setSyeNewRootFlow(EditRootFlow value);

    @BridgeProperty(keyPath = "error", isGetter = true, nestedClassType = ErrorDetail3.class, required = true)
    ErrorDetail3 getError();

    @BridgeProperty(keyPath = "error", isGetter = false, nestedClassType = ErrorDetail3.class, required = true)
    void setError(ErrorDetail3 value);
}
