/*
 * Describes the input of the ecEnterSearchInnerFlow bridge call as getters, each bound by its
 * annotation to the parameter named in keyPath. Nine are marked required: scene, keyword,
 * searchId, enterMethod, enterFrom, videoFrom, logExtra, innerFlowContext and awemeStruct; the
 * other ten are optional. Nested data such as the aweme structure, log extras and page data comes
 * through as string-keyed maps, and the rest are strings apart from one Boolean.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface SearchInnerFlowParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "keyword", required = true)
    String getKeyword();

    @BridgeProperty(isGetter = true, keyPath = "logExtra", required = true)
    Map<String, Object> getLogExtra();

    @BridgeProperty(isGetter = true, keyPath = "scene", required = true)
    String getScene();

    @BridgeProperty(isGetter = true, keyPath = "trafficSourceList", required = false)
    String getTrafficSourceList();

    @BridgeProperty(isGetter = true, keyPath = "extra", required = false)
    Map<String, Object> getExtra();

    @BridgeProperty(isGetter = true, keyPath = "videoFrom", required = true)
    String getVideoFrom();

    /**
     * Declared as a boxed Boolean, so callers must allow for null as well as true and false.
     */
    @BridgeProperty(isGetter = true, keyPath = "autoOpenBag", required = false)
    Boolean getAutoOpenBag();

    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @BridgeProperty(isGetter = true, keyPath = "searchChannel", required = false)
    String getSearchChannel();

    @BridgeProperty(isGetter = true, keyPath = "autoRouteSchema", required = false)
    String getAutoRouteSchema();

    @BridgeProperty(isGetter = true, keyPath = "innerFlowContext", required = true)
    Map<String, Object> getInnerFlowContext();

    @BridgeProperty(isGetter = true, keyPath = "enterMethod", required = true)
    String getEnterMethod();

    @BridgeProperty(isGetter = true, keyPath = "searchId", required = true)
    String getSearchId();

    @BridgeProperty(isGetter = true, keyPath = "bagPageParams", required = false)
    String getBagPageParams();

    @BridgeProperty(isGetter = true, keyPath = "extraQueryParams", required = false)
    Map<String, Object> getExtraQueryParams();

    @BridgeProperty(isGetter = true, keyPath = "pageData", required = false)
    Map<String, Object> getPageData();

    @BridgeProperty(isGetter = true, keyPath = "playerSessionId", required = false)
    String getPlayerSessionId();

    @BridgeProperty(isGetter = true, keyPath = "tracker", required = false)
    String getTracker();

    /**
     * Marked required yet typed as a map, so the whole item structure arrives as nested key-value
     * data rather than as a typed object.
     */
    @BridgeProperty(isGetter = true, keyPath = "awemeStruct", required = true)
    Map<String, Object> getAwemeStruct();
}
