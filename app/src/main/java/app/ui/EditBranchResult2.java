/*
 * Result payload for a branch edit, with a getter and setter per key: the new branch id, the new
 * state id, the updated root flow as a RootFlow2 tree and an ErrorInfo17 error object.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface EditBranchResult2 extends XBaseModel{

    @BridgeProperty(isGetter = true, keyPath = "syeNewBranchId", required = true)
    Number getSyeNewBranchId();

    @BridgeProperty(isGetter = false, keyPath = "syeNewBranchId", required = true)
    void setSyeNewBranchId(Number value);

    @BridgeProperty(isGetter = true, keyPath = "syeNewRootFlow", nestedClassType = RootFlow2.class, required = true)
    RootFlow2 getSyeNewRootFlow();

    @BridgeProperty(isGetter = false, keyPath = "syeNewRootFlow", nestedClassType = RootFlow2.class, required = true)
    void setSyeNewRootFlow(RootFlow2 value);

    @BridgeProperty(isGetter = true, keyPath = "syeNewStateId", required = true)
    Number getSyeNewStateId();

    @BridgeProperty(isGetter = false, keyPath = "syeNewStateId", required = true)
    void setSyeNewStateId(Number value);

    /**
     * The error object is required like the other keys, so a success result still carries one
     * instead of leaving the key out.
     */
    @BridgeProperty(isGetter = true, keyPath = "error", nestedClassType = ErrorInfo17.class, required = true)
    ErrorInfo17 getError();

    @BridgeProperty(isGetter = false, keyPath = "error", nestedClassType = ErrorInfo17.class, required = true)
    void setError(ErrorInfo17 value);

}
