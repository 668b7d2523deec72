/*
 * Parameter model for the showSearchRecommendReportPanel bridge call, used as the parameter type
 * of ShowRecommendReportPanelMethod. Each getter maps to a key in the incoming call. Keys marked
 * required must be present, and enter_group_id and report_type are the only optional ones.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface RecommendReportParams extends XBaseParamModel {
    @BridgeKeyPath(isGetter = true, keyPath = "enter_group_id", required = false)
    String getEnterGroupId();

    @BridgeKeyPath(isGetter = true, keyPath = "group_id", required = true)
    String getGroupId();

    @BridgeKeyPath(isGetter = true, keyPath = "impr_id", required = true)
    String getImprId();

    @BridgeKeyPath(isGetter = true, keyPath = "report_type", required = false)
    String getReportType();

    @BridgeKeyPath(isGetter = true, keyPath = "search_position", required = true)
    String getSearchPosition();

    @BridgeKeyPath(isGetter = true, keyPath = "words_content", required = true)
    String getWordsContent();

    /**
     * The only numeric field; every other key is read as a String.
     */
    @BridgeKeyPath(isGetter = true, keyPath = "words_position", required = true)
    Number getWordsPosition();

    @BridgeKeyPath(isGetter = true, keyPath = "words_source", required = true)
    String getWordsSource();
}
