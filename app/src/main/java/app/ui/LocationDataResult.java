/*
 * Result model for x.requestLocationData holding three strings: encLatitude and encLongitude are
 * required and encData is optional. Each key has a matching getter and setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface LocationDataResult extends XBaseResultModel {
    /**
     * These values are strings, unlike the Number fields of LocationAvailabilityResult.
     */
    @BridgeProperty(isGetter = true, keyPath = "encData", required = false)
    String getEncData();

    @BridgeProperty(isGetter = true, keyPath = "encLatitude", required = true)
    String getEncLatitude();

    @BridgeProperty(isGetter = true, keyPath = "encLongitude", required = true)
    String getEncLongitude();

    @BridgeProperty(isGetter = false, keyPath = "encData", required = false)
    void setEncData(String encData);

    @BridgeProperty(isGetter = false, keyPath = "encLatitude", required = true)
    void setEncLatitude(String encLatitude);

    @BridgeProperty(isGetter = false, keyPath = "encLongitude", required = true)
    void setEncLongitude(String encLongitude);
}
