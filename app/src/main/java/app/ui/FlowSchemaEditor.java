/*
 * Bridge model of a whole editable flow schema: a list of FlowRangeEditor ranges, a list of
 * StateEditor states, the id of the starting flow and a minimum app version. EditStateResult nests
 * it as its syeNewRootFlow field.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FlowSchemaEditor extends XBaseModel {

    /**
     * The list element type is repeated in nestedClassType because Java erases the List's type
     * argument at runtime.
     */
    @BridgeProperty(isGetter = true, keyPath = "flows", required = true, nestedClassType = app.ui.FlowRangeEditor.class)
    java.util.List<app.ui.FlowRangeEditor> getFlows();

    @BridgeProperty(isGetter = true, keyPath = "minAppVersion", required = true)
    java.lang.Number getMinAppVersion();

    @BridgeProperty(isGetter = true, keyPath = "startAtFlowId", required = true)
    java.lang.Number getStartAtFlowId();

    @BridgeProperty(isGetter = true, keyPath = "states", required = true, nestedClassType = app.ui.StateEditor.class)
    java.util.List<app.ui.StateEditor> getStates();

    /**
     * List setters take List<? extends ...>, so a list of any subtype of the element model can be
     * passed.
     */
    @BridgeProperty(isGetter = false, keyPath = "flows", required = true, nestedClassType = app.ui.FlowRangeEditor.class)
    void setFlows(java.util.List<? extends app.ui.FlowRangeEditor> value);

    @BridgeProperty(isGetter = false, keyPath = "minAppVersion", required = true)
    void setMinAppVersion(java.lang.Number value);

    @BridgeProperty(isGetter = false, keyPath = "startAtFlowId", required = true)
    void setStartAtFlowId(java.lang.Number value);

    @BridgeProperty(isGetter = false, keyPath = "states", required = true, nestedClassType = app.ui.StateEditor.class)
    void setStates(java.util.List<? extends app.ui.StateEditor> value);
}
