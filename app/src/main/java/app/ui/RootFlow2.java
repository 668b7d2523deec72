/*
 * Root flow tree used by EditBranchResult2: a starting flow id, a minimum app version, FlowRange2
 * ranges and StateModel states, every key required with a getter and setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface RootFlow2 extends XBaseModel{

    @BridgeProperty(keyPath = "startAtFlowId", isGetter = true, required = true)
    Number getStartAtFlowId();

    @BridgeProperty(keyPath = "startAtFlowId", isGetter = false, required = true)
    void setStartAtFlowId(Number value);

    @BridgeProperty(keyPath = "minAppVersion", isGetter = true, required = true)
    Number getMinAppVersion();

    @BridgeProperty(keyPath = "minAppVersion", isGetter = false, required = true)
    void setMinAppVersion(Number value);

    /**
     * Same key paths as EditRootFlow, but the element types differ, FlowRange2 instead of
     * FlowRangeModel and StateModel instead of EditState9, so the two trees are not
     * interchangeable.
     */
    @BridgeProperty(isGetter = true, keyPath = "flows", nestedClassType = FlowRange2.class, required = true)
    List<FlowRange2> getFlows();

    @BridgeProperty(isGetter = false, keyPath = "flows", nestedClassType = FlowRange2.class, required = true)
    void setFlows(List<? extends FlowRange2> value);

    @BridgeProperty(isGetter = true, keyPath = "states", nestedClassType = StateModel.class, required = true)
    List<StateModel> getStates();

    @BridgeProperty(isGetter = false, keyPath = "states", nestedClassType = StateModel.class, required = true)
    void setStates(List<? extends StateModel> value);

}
