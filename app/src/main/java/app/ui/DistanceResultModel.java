/*
 * Declares the result model for the distance bridge call: two required fields, distance and
 * is_bottom, each with a getter and a setter on the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface DistanceResultModel extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "distance", required = true)
    Number getDistance();

    @BridgeProperty(isGetter = true, keyPath = "is_bottom", required = true)
    Boolean is_bottom();

    /**
     * Setters carry isGetter false but reuse the getters' key paths, so setDistance and
     * getDistance read and write the same distance entry.
     */
    @BridgeProperty(isGetter = false, keyPath = "distance", required = true)
    void setDistance(Number n);

    @BridgeProperty(isGetter = false, keyPath = "is_bottom", required = true)
    void set_bottom(Boolean bool);
}
