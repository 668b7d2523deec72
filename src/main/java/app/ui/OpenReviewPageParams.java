/*
 * Describes the input model for the bridge call, mapping each getter to a key path. Review count,
 * its string form and the rating are required; the other keys are optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeModel
public interface OpenReviewPageParams extends XBaseParamModel {

    /**
     * Counts, filter type and page source are typed as Number, so callers must choose the numeric
     * conversion they need.
     */
    @BridgeParamDef(isGetter = true, keyPath = "review_count", required = true)
    Number getReviewCount();

    @BridgeParamDef(isGetter = true, keyPath = "review_count_string", required = true)
    String getReviewCountString();

    @BridgeParamDef(isGetter = true, keyPath = "review_enter_from", required = false)
    String getReviewEnterFrom();

    @BridgeParamDef(isGetter = true, keyPath = "review_filter_id", required = false)
    String getReviewFilterId();

    @BridgeParamDef(isGetter = true, keyPath = "review_filter_type", required = false)
    Number getReviewFilterType();

    @BridgeParamDef(isGetter = true, keyPath = "review_id", required = false)
    String getReviewId();

    @BridgeParamDef(isGetter = true, keyPath = "review_page_source", required = false)
    Number getReviewPageSource();

    @BridgeParamDef(isGetter = true, keyPath = "review_rating", required = true)
    String getReviewRating();
}
