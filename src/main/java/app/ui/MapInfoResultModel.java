/*
 * A bridge result model carrying one optional string under the map_data key, with a matching
 * getter and setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface MapInfoResultModel extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "map_data", required = false)
    String getMapData();

    @BridgeProperty(isGetter = false, keyPath = "map_data", required = false)
    void setMapData(String str);
}
