/*
 * Declares the bridge parameter model: four string getters, each bound by BridgeProperty to the
 * key of the same name.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SyncDataWithDramaFeedParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "awemeList", required = false)
    String getAwemeList();

    @BridgeProperty(isGetter = true, keyPath = "collectionList", required = false)
    String getCollectionList();

    @BridgeProperty(isGetter = true, keyPath = "enableShortDrama", required = false)
    String getEnableShortDrama();

    /**
     * The only key marked required; the other three may be absent.
     */
    @BridgeProperty(isGetter = true, keyPath = "uniqueKey", required = true)
    String getUniqueKey();
}
