/*
 * Result model for x.getCurrentLocation. Latitude and longitude are each declared as a getter and
 * setter pair on the same key path, and both are marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Result model for the "x.getCurrentLocation" bridge method.
 *
 * @see CurrentLocationMethod
 */
@ResultModelMarker
public interface CurrentLocationResult extends XBaseResultModel {

    @BridgeFieldInfo(keyPath = "latitude", required = true, isGetter = true)
    Number getLatitude();

    @BridgeFieldInfo(keyPath = "longitude", required = true, isGetter = true)
    Number getLongitude();

    @BridgeFieldInfo(keyPath = "latitude", required = true, isGetter = false)
    void setLatitude(Number latitude);

    @BridgeFieldInfo(keyPath = "longitude", required = true, isGetter = false)
    void setLongitude(Number longitude);
}
