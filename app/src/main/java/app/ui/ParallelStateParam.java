/*
 * Request model for a bridge call that targets a parallel state by id and supplies a StateParam
 * describing a state; both keys are required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1

public interface ParallelStateParam extends XBaseParamModel {

    @BridgeProperty(keyPath = "parallelStateId", isGetter = true, required = true)
    Number getParallelStateId();

    @BridgeProperty(isGetter = true, keyPath = "state", nestedClassType = StateParam.class, required = true)
    StateParam getState();
}
