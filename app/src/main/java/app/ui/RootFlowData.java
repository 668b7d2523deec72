/*
 * Bridge model for a whole root flow: the list of flows, the id of the flow to start at, a minimum
 * app version and the list of states. All four keys are required. The two list keys name FlowItem
 * and StateData2 as their element types. RootFlowResult carries one of these under rootFlow.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface RootFlowData extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "flows", nestedClassType = FlowItem.class, required = true)
    List<FlowItem> getFlows();

    @BridgeProperty(isGetter = true, keyPath = "minAppVersion", required = true)
    Number getMinAppVersion();

    @BridgeProperty(isGetter = true, keyPath = "startAtFlowId", required = true)
    Number getStartAtFlowId();

    @BridgeProperty(isGetter = true, keyPath = "states", nestedClassType = StateData2.class, required = true)
    List<StateData2> getStates();

    @BridgeProperty(isGetter = false, keyPath = "flows", nestedClassType = FlowItem.class, required = true)
    void setFlows(List<? extends FlowItem> flows);

    @BridgeProperty(isGetter = false, keyPath = "minAppVersion", required = true)
    void setMinAppVersion(Number minAppVersion);

    @BridgeProperty(isGetter = false, keyPath = "startAtFlowId", required = true)
    void setStartAtFlowId(Number startAtFlowId);

    @BridgeProperty(isGetter = false, keyPath = "states", nestedClassType = StateData2.class, required = true)
    void setStates(List<? extends StateData2> states);
}
