/*
 * Declares the nested result of a state edit as a bridge model: an error record, a rebuilt root
 * flow and a new state id. Each has a getter and a setter that share one key path, and every key
 * is marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface EditStateResult4 extends XBaseModel {
    @ModelProperty(isGetter = true, keyPath = "error", nestedClassType = ErrorModel.class, required = true)
    ErrorModel getError();

    @ModelProperty(isGetter = true, keyPath = "syeNewRootFlow", nestedClassType = RootFlowModel.class, required = true)
    RootFlowModel getSyeNewRootFlow();

    /**
     * ModifyStateMethod sets this to the constant 0 when it builds a success result.
     */
    @ModelProperty(isGetter = true, keyPath = "syeNewStateId", required = true)
    Number getSyeNewStateId();

    @ModelProperty(isGetter = false, keyPath = "error", nestedClassType = ErrorModel.class, required = true)
    void setError(ErrorModel errorModel);

    @ModelProperty(isGetter = false, keyPath = "syeNewRootFlow", nestedClassType = RootFlowModel.class, required = true)
    void setSyeNewRootFlow(RootFlowModel rootFlowModel);

    @ModelProperty(isGetter = false, keyPath = "syeNewStateId", required = true)
    void setSyeNewStateId(Number number);
}
