/*
 * One flow range inside a RootFlow2: a flow id plus start and end numbers, each required and both
 * readable and writable through a getter and setter on the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FlowRange2 extends XBaseModel{

    @BridgeProperty(keyPath = "id", isGetter = true, required = true)
    Number getId();

    @BridgeProperty(keyPath = "id", isGetter = false, required = true)
    void setId(Number value);

    @BridgeProperty(keyPath = "startAt", isGetter = true, required = true)
    Number getStartAt();

    @BridgeProperty(keyPath = "startAt", isGetter = false, required = true)
    void setStartAt(Number value);

    @BridgeProperty(keyPath = "endAt", isGetter = true, required = true)
    Number getEndAt();

    @BridgeProperty(keyPath = "endAt", isGetter = false, required = true)
    void setEndAt(Number value);
}
