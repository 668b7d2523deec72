/*
 * Bridge output model for refreshSlashSection that pairs a getter and a setter with each key:
 * business_data is required and attached_data_map is optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@EmptyMarkerAnnotation2
public interface RefreshSlashSectionResult extends XBaseResultModel {
    @BridgeParam(
            isGetter = true,
            keyPath = "business_data",
            required = true
    )
    String getBusinessData();

    /**
     * SlashSectionCallback always sets this, either from a PoiDetailLynxResponse or as JSON of any
     * other data.
     */
    @BridgeParam(
            isGetter = false,
            keyPath = "business_data",
            required = true
    )
    void setBusinessData(String businessData);


    @BridgeParam(
            isGetter = true,
            keyPath = "attached_data_map",
            required = false
    )
    Map<String, Object> getAttachedDataMap();

    /**
     * SlashSectionCallback passes null here for any response that is not a PoiDetailLynxResponse.
     */
    @BridgeParam(
            isGetter = false,
            keyPath = "attached_data_map",
            required = false
    )
    void setAttachedDataMap(Map<String, ? extends Object> attachedDataMap);
}
