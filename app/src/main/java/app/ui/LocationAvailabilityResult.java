/*
 * Result model for x.requestLocationAvailability with four optional Number fields, each bound by a
 * getter and a setter to the same snake_case key. LocationAvailabilityMethod fills them from the
 * location service's status map.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface LocationAvailabilityResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "enable_location", required = false)
    Number getEnableLocation();

    @BridgeProperty(isGetter = true, keyPath = "inapp_is_precise", required = false)
    Number getInappIsPrecise();

    @BridgeProperty(isGetter = true, keyPath = "system_is_precise", required = false)
    Number getSystemIsPrecise();

    /**
     * This getter is named isLocationSystemPermission, unlike the others, yet it reads the same
     * key that setLocationSystemPermission writes.
     */
    @BridgeProperty(isGetter = true, keyPath = "is_location_system_permission", required = false)
    Number isLocationSystemPermission();

    @BridgeProperty(isGetter = false, keyPath = "enable_location", required = false)
    void setEnableLocation(Number number);

    @BridgeProperty(isGetter = false, keyPath = "inapp_is_precise", required = false)
    void setInappIsPrecise(Number number);

    @BridgeProperty(isGetter = false, keyPath = "is_location_system_permission", required = false)
    void setLocationSystemPermission(Number number);

    @BridgeProperty(isGetter = false, keyPath = "system_is_precise", required = false)
    void setSystemIsPrecise(Number number);
}
