/*
 * Result model for the getSeriesDetail bridge call. It holds one required map under
 * collectionDetailModel, which CollectionDetailBridgeHandler fills with only the requested fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface SeriesDetailResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "collectionDetailModel", required = true)
    Map<String, Object> getCollectionDetailModel();

    @BridgeProperty(isGetter = false, keyPath = "collectionDetailModel", required = true)
    void setCollectionDetailModel(Map<String, ? extends Object> map);
}
