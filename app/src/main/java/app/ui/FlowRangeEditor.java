/*
 * Bridge model for one flow range: a numeric id plus startAt and endAt bounds, all required. All
 * three are exposed as java.lang.Number, so callers must convert them with longValue() or a
 * similar call before doing arithmetic.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FlowRangeEditor extends XBaseModel {

    @BridgeProperty(isGetter = true, keyPath = "endAt", required = true)
    java.lang.Number getEndAt();

    @BridgeProperty(isGetter = true, keyPath = "id", required = true)
    java.lang.Number getId();

    @BridgeProperty(isGetter = true, keyPath = "startAt", required = true)
    java.lang.Number getStartAt();

    @BridgeProperty(isGetter = false, keyPath = "endAt", required = true)
    void setEndAt(java.lang.Number value);

    @BridgeProperty(isGetter = false, keyPath = "id", required = true)
    void setId(java.lang.Number value);

    @BridgeProperty(isGetter = false, keyPath = "startAt", required = true)
    void setStartAt(java.lang.Number value);
}
