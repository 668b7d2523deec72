/*
 * Bridge view of a whole root flow returned by a state edit: the starting flow id, a minimum app
 * version, the list of flow ranges and the list of states.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface EditRootFlow extends XBaseModel{

    @BridgeProperty(keyPath = "startAtFlowId", isGetter = true, required = true)
    Number getStartAtFlowId();

    @BridgeProperty(keyPath = "startAtFlowId", isGetter = false, required = true)
    void setStartAtFlowId(Number value);

    @BridgeProperty(keyPath = "minAppVersion", isGetter = true, required = true)
    Number getMinAppVersion();

    @BridgeProperty(keyPath = "minAppVersion", isGetter = false, required = true)
    void setMinAppVersion(Number value);

    /**
     * flows holds FlowRangeModel entries; the append handler fills each one with id, startAt and
     * endAt from the engine's flow ranges.
     */
    @BridgeProperty(isGetter = true, keyPath = "flows", nestedClassType = FlowRangeModel.class, required = true)
    List<FlowRangeModel> getFlows();

    @BridgeProperty(isGetter = false, keyPath = "flows", nestedClassType = FlowRangeModel.class, required = true)
    void setFlows(List<? extends FlowRangeModel> value);

    /**
     * states holds EditState9 entries, one per engine state, in the order the handler iterates the
     * engine's states.
     */
    @BridgeProperty(isGetter = true, keyPath = "states", nestedClassType = EditState9.class, required = true)
    List<EditState9> getStates();

    @BridgeProperty(isGetter = false, keyPath = "states", nestedClassType = EditState9.class, required = true)
    void setStates(List<? extends EditState9> value);
}
