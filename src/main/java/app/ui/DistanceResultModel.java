package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Each key has one getter and one setter. Both keys are required in the result.
 */
@EmptyMarkerAnnotation2
public interface DistanceResultModel extends XBaseResultModel {

    @BridgeField(isGetter = true, keyPath = "distance", required = true)
    Number getDistance();

    @BridgeField(isGetter = true, keyPath = "is_bottom", required = true)
    Boolean is_bottom();

    @BridgeField(isGetter = false, keyPath = "distance", required = true)
    void setDistance(Number n);

    @BridgeField(isGetter = false, keyPath = "is_bottom", required = true)
    void set_bottom(Boolean bool);
}
