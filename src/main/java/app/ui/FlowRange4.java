/*
 * Bridge model for one flow range in a returned root flow, holding an id plus start and end
 * positions as numbers. ModifyStateMethod builds one per flow range in the service's edit result,
 * copying the flow id, start and end.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FlowRange4 extends XBaseModel {
    @ModelProperty(isGetter = true, keyPath = "endAt", required = true)
    Number getEndAt();

    @ModelProperty(isGetter = true, keyPath = "id", required = true)
    Number getId();

    @ModelProperty(isGetter = true, keyPath = "startAt", required = true)
    Number getStartAt();

    @ModelProperty(isGetter = false, keyPath = "endAt", required = true)
    void setEndAt(Number number);

    @ModelProperty(isGetter = false, keyPath = "id", required = true)
    void setId(Number number);

    @ModelProperty(isGetter = false, keyPath = "startAt", required = true)
    void setStartAt(Number number);
}
