/*
 * Request model for the appendState bridge call, carrying the target flow id and the state to
 * append; both keys are marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1

public interface AppendStateParam extends XBaseParamModel{

    @BridgeProperty(keyPath = "flowId", isGetter = true, required = true)
    Number getFlowId();

    @BridgeProperty(isGetter = true, keyPath = "state", nestedClassType = StateData.class, required = true)
    StateData getState();
}
