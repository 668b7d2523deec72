/*
 * Parameter model for the getSeriesDetail bridge call. Both the collection id string and the list
 * of requested top-level field keys are marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@BridgeParamAnnotation
public interface SeriesDetailParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "collectionId", required = true)
    String getCollectionId();

    @BridgeProperty(isGetter = true, keyPath = "keys", primitiveClassType = String.class, required = true)
    List<String> getKeys();
}
