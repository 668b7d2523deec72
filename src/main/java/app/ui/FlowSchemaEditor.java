package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * Whole flow schema. All four keys are required, including both lists.
 */
public interface FlowSchemaEditor extends XBaseModel {

    /**
     * flows and states hold nested models. nestedClassType names the element model because the
     * List generic is erased at runtime.
     */
    @BridgeField(isGetter = true, keyPath = "flows", required = true, nestedClassType = app.ui.FlowRangeEditor.class)
    java.util.List<app.ui.FlowRangeEditor> getFlows();

    @BridgeField(isGetter = true, keyPath = "minAppVersion", required = true)
    java.lang.Number getMinAppVersion();

    @BridgeField(isGetter = true, keyPath = "startAtFlowId", required = true)
    java.lang.Number getStartAtFlowId();

    @BridgeField(isGetter = true, keyPath = "states", required = true, nestedClassType = app.ui.StateEditor.class)
    java.util.List<app.ui.StateEditor> getStates();

    @BridgeField(isGetter = false, keyPath = "flows", required = true, nestedClassType = app.ui.FlowRangeEditor.class)
    void setFlows(java.util.List<? extends app.ui.FlowRangeEditor> value);

    @BridgeField(isGetter = false, keyPath = "minAppVersion", required = true)
    void setMinAppVersion(java.lang.Number value);

    @BridgeField(isGetter = false, keyPath = "startAtFlowId", required = true)
    void setStartAtFlowId(java.lang.Number value);

    @BridgeField(isGetter = false, keyPath = "states", required = true, nestedClassType = app.ui.StateEditor.class)
    void setStates(java.util.List<? extends app.ui.StateEditor> value);
}
