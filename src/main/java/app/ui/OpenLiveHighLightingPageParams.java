/*
 * Param model for openLiveHighLightingPage: nine optional values read by keyPath, all strings
 * except media_type, which is a number.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation
public interface OpenLiveHighLightingPageParams extends XBaseParamModel {

    @BridgeProperty(keyPath = "enter_from", required = false, isGetter = true)
    String getEnterFrom();

    @BridgeProperty(keyPath = "content", required = false, isGetter = true)
    String getContent();

    /**
     * The handler treats an absent media_type as 1.
     */
    @BridgeProperty(keyPath = "media_type", required = false, isGetter = true)
    Number getMediaType();

    @BridgeProperty(keyPath = "media_content", required = false, isGetter = true)
    String getMediaContent();

    @BridgeProperty(keyPath = "enter_method", required = false, isGetter = true)
    String getEnterMethod();

    /**
     * This is a JSON object string, and the handler reads only its challenges and mentions arrays
     * from it.
     */
    @BridgeProperty(keyPath = "publish_page_params", required = false, isGetter = true)
    String getPublishPageParams();

    /**
     * The handler accepts this only when it is empty or when its URI has the one scheme and host
     * it checks; otherwise it posts nothing.
     */
    @BridgeProperty(keyPath = "back_schema", required = false, isGetter = true)
    String getBackSchema();

    @BridgeProperty(keyPath = "music_id", required = false, isGetter = true)
    String getMusicId();

    @BridgeProperty(keyPath = "milestone_id", required = false, isGetter = true)
    String getMilestoneId();
}
