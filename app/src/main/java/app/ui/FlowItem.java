/*
 * Bridge model for one flow entry: an id plus startAt and endAt numbers, all required.
 * RootFlowData lists these under its flows key, and each getter and setter pair shares one key
 * path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FlowItem extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "endAt", required = true)
    Number getEndAt();

    @BridgeProperty(isGetter = true, keyPath = "id", required = true)
    Number getId();

    @BridgeProperty(isGetter = true, keyPath = "startAt", required = true)
    Number getStartAt();

    @BridgeProperty(isGetter = false, keyPath = "endAt", required = true)
    void setEndAt(Number endAt);

    @BridgeProperty(isGetter = false, keyPath = "id", required = true)
    void setId(Number id);

    @BridgeProperty(isGetter = false, keyPath = "startAt", required = true)
    void setStartAt(Number startAt);
}
