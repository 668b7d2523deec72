/*
 * Bridge result model with one required field under the state key, typed as ParallelState, with
 * both a getter and a setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface NewParallelStateResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "state", nestedClassType = ParallelState.class, required = true)
    ParallelState getState();

    @BridgeProperty(isGetter = false, keyPath = "state", nestedClassType = ParallelState.class, required = true)
    void setState(ParallelState parallelState);
}
