/*
 * Bridge data model for the outcome of a state edit: an error record, a rebuilt root flow and a
 * new state id. Each of the three keys is declared required and has a getter and a setter
 * annotated with the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface EditStateData extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "error", nestedClassType = ErrorInfo18.class, required = true)
    ErrorInfo18 getError();

    @BridgeProperty(isGetter = true, keyPath = "syeNewRootFlow", nestedClassType = RecoverFlowSchema.class, required = true)
    RecoverFlowSchema getSyeNewRootFlow();

    /**
     * Held as Number, so callers convert it themselves; the insert handler below writes the
     * literal 0 here on success.
     */
    @BridgeProperty(isGetter = true, keyPath = "syeNewStateId", required = true)
    Number getSyeNewStateId();

    @BridgeProperty(isGetter = false, keyPath = "error", nestedClassType = ErrorInfo18.class, required = true)
    void setError(ErrorInfo18 error);

    @BridgeProperty(isGetter = false, keyPath = "syeNewRootFlow", nestedClassType = RecoverFlowSchema.class, required = true)
    void setSyeNewRootFlow(RecoverFlowSchema syeNewRootFlow);

    @BridgeProperty(isGetter = false, keyPath = "syeNewStateId", required = true)
    void setSyeNewStateId(Number syeNewStateId);
}
