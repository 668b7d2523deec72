/*
 * Bridge model with the same three required keys as FlowItem (id, startAt and endAt), each read
 * and written through paired annotated accessors. Values are held as Number, so any numeric kind
 * can be stored.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FlowRangeModel extends XBaseModel {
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
