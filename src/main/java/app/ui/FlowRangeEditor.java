package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * Element of FlowSchemaEditor.flows. id, startAt and endAt are all required numbers, and each
 * setter shares its getter's keyPath.
 */
public interface FlowRangeEditor extends XBaseModel {

    @BridgeField(isGetter = true, keyPath = "endAt", required = true)
    java.lang.Number getEndAt();

    @BridgeField(isGetter = true, keyPath = "id", required = true)
    java.lang.Number getId();

    @BridgeField(isGetter = true, keyPath = "startAt", required = true)
    java.lang.Number getStartAt();

    @BridgeField(isGetter = false, keyPath = "endAt", required = true)
    void setEndAt(java.lang.Number value);

    @BridgeField(isGetter = false, keyPath = "id", required = true)
    void setId(java.lang.Number value);

    @BridgeField(isGetter = false, keyPath = "startAt", required = true)
    void setStartAt(java.lang.Number value);
}
