/*
 * Declares the parameter model for the photo search bridge call. Each getter maps one key of the
 * incoming payload, and only enterMethod, rootEnterFromType and trafficSourceList are required.
 * The handler reads these getters to build its enter params.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamModel
public interface PhotoSearchParams extends XBaseParamModel {
    @BridgeParam(isGetter = true, keyPath = "attachProducts", required = false)
    String getAttachProducts();

    @BridgeParam(isGetter = true, keyPath = "enterFrom", required = false)
    String getEnterFrom();

    @BridgeParam(isGetter = true, keyPath = "enterFromSecond", required = false)
    String getEnterFromSecond();

    @BridgeParam(isGetter = true, keyPath = "enterMethod", required = true)
    String getEnterMethod();

    /**
     * The handler reads "btm", "bcm", "ecPageFeatureParams" and "ecSearchCommonParams" from this
     * map.
     */
    @BridgeParam(isGetter = true, keyPath = "extra", required = false)
    Map<String, Object> getExtra();

    /**
     * Optional; when null, the handler falls back to the "image_url" entry of photoProductInfo.
     */
    @BridgeParam(isGetter = true, keyPath = "imageUrl", required = false)
    String getImageUrl();

    @BridgeParam(isGetter = true, keyPath = "originIsMallTab", required = false)
    String getOriginIsMallTab();

    /**
     * Besides supplying the image URL fallback, the whole map is copied into the enter params.
     */
    @BridgeParam(isGetter = true, keyPath = "photoProductInfo", required = false)
    Map<String, Object> getPhotoProductInfo();

    /**
     * Its "product_id" entry feeds the PDP params, and the whole map is also copied into the enter
     * params.
     */
    @BridgeParam(isGetter = true, keyPath = "photoSearchExtra", required = false)
    Map<String, Object> getPhotoSearchExtra();

    @BridgeParam(isGetter = true, keyPath = "photoSearchModule", required = false)
    String getPhotoSearchModule();

    @BridgeParam(isGetter = true, keyPath = "photoSearchPreviousPage", required = false)
    String getPhotoSearchPreviousPage();

    @BridgeParam(isGetter = true, keyPath = "photoSearchPreviousSearchType", required = false)
    String getPhotoSearchPreviousSearchType();

    @BridgeParam(isGetter = true, keyPath = "photoSearchTypeDetail", required = false)
    String getPhotoSearchTypeDetail();

    @BridgeParam(isGetter = true, keyPath = "previousPage", required = false)
    String getPreviousPage();

    @BridgeParam(isGetter = true, keyPath = "rawPhotoSource", required = false)
    String getRawPhotoSource();

    /**
     * Required, and the handler unboxes it with intValue(), so a null value there would throw.
     */
    @BridgeParam(isGetter = true, keyPath = "rootEnterFromType", required = true)
    Number getRootEnterFromType();

    @BridgeParam(isGetter = true, keyPath = "searchEntrance", required = false)
    String getSearchEntrance();

    @BridgeParam(isGetter = true, keyPath = "sourcePageName", required = false)
    String getSourcePageName();

    @BridgeParam(isGetter = true, keyPath = "trackId", required = false)
    String getTrackId();

    @BridgeParam(isGetter = true, keyPath = "trafficSourceList", required = true)
    String getTrafficSourceList();
}
