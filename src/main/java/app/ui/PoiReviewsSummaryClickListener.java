/*
 * Click handler for the reviews summary in the V3 POI header. When reviews are enabled or the
 * summary has a positive count, it logs a click-reviews-summary event and opens the review list
 * route. Initial-entry values are read through the header's PoiLogReporter ability and feed both
 * the log call and the route params. Header hierarchy data supplies the sheet-mode flag and the
 * review mob params. When the check fails, the click does nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderBaseAssemV3;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.poi.reviews.model.PoiReviewsMobParams;

public final class PoiReviewsSummaryClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final String enterFrom;
    public final String enterMethod;
    public final PoiDetailContentHeaderBaseAssemV3 header;
    public final String poiId;
    public final PoiListApi.PoiDetailResponse response;
    public final PoiReviewsApi.PoiReviewSummaryModel reviewSummary;

    public PoiReviewsSummaryClickListener(PoiReviewsApi.PoiReviewSummaryModel reviewSummary, PoiDetailContentHeaderBaseAssemV3 header, String enterFrom, String enterMethod, String poiId, PoiListApi.PoiDetailResponse response, ViewGroup container) {
        this.reviewSummary = reviewSummary;
        this.header = header;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.poiId = poiId;
        this.response = response;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // Goes ahead if the flag is on or toLongOrZero of the total count is above zero. For
        // example, with the flag off and a count of 0 or null, the click is ignored.
        if (ReviewFeatureFlags.isEnabled() || NullableNumbers.toLongOrZero(this.reviewSummary.getTotalCount()) > 0) {
            PoiDetailContentHeaderBaseAssemV3 headerAssem = this.header;
            KClassRef2 reporterClass = ReflectionFactoryHolder.createKClass(PoiLogReporter.class);
            String routeInitialPoiId = "";
            // If the header has no reporter ability, detailParams is null and every initial value
            // below becomes an empty string.
            PoiLogReporter logReporter = (PoiLogReporter) AssemAbilityFinder.find(headerAssem, reporterClass, null);
            PoiDetailParams2 detailParams = logReporter != null ? logReporter.getDetailParams() : null;
            String initialPoiId = detailParams != null ? detailParams.getInitialPoiId() : null;
            if (initialPoiId == null) {
                initialPoiId = "";
            }
            String initialEnterFrom = detailParams != null ? detailParams.getInitialEnterFrom() : null;
            if (initialEnterFrom == null) {
                initialEnterFrom = "";
            }
            String initialEnterMethod = detailParams != null ? detailParams.getInitialEnterMethod() : null;
            if (initialEnterMethod == null) {
                initialEnterMethod = "";
            }
            // The log call gets empty strings in place of nulls, but the route later passes these
            // raw fields as they are.
            String enterFromValue = this.enterFrom;
            if (enterFromValue == null) {
                enterFromValue = "";
            }
            String enterMethodValue = this.enterMethod;
            if (enterMethodValue == null) {
                enterMethodValue = "";
            }
            String poiIdValue = this.poiId;
            if (poiIdValue == null) {
                poiIdValue = "";
            }
            PoiListApi.PoiDetailResponse detailResponse = this.response;
            // Empty when there is no response or it has no collect info.
            String collectInfo = (detailResponse == null || (collectInfo = detailResponse.getCollectInfo()) == null) ? "" : collectInfo;
            Double score = this.reviewSummary.getScore();
            // The score is narrowed from double to float, and a missing score becomes 0. For
            // example, 4.5 becomes 4.5f.
            float scoreValue = score != null ? (float) score.doubleValue() : 0.0f;
            Long totalCount = this.reviewSummary.getTotalCount();
            // The long count is cast to int, so a value above Integer.MAX_VALUE keeps only its low
            // 32 bits. A null count becomes 0.
            int countValue = totalCount != null ? (int) totalCount.longValue() : 0;
            Integer source = this.reviewSummary.getSource();
            // The enter method argument comes before the enter from argument here. A missing
            // source falls back to the TikTok review source value.
            PoiReviewLogger.clickReviewsSummary(initialPoiId, initialEnterFrom, initialEnterMethod, enterMethodValue, enterFromValue, "click_reviews_summary", poiIdValue, collectInfo, scoreValue, countValue, source != null ? source.intValue() : PoiReviewSource.PoiReviewSource_TikTok.getValue(), AbilityRegistry.getScope(this.header), (PageFinder) this.header.pageFinderLazy.getValue());
            // The route uses a fixed enter_from of "poi_detail" and an enter_method of
            // "click_reviews_summary", whatever this listener holds.
            SmartRoute buildRoute = SmartRouter.buildRoute(this.header.getContext_2(), "//poi/review_list");
            // This is the raw poiId field, so a null id is passed as null, unlike the empty string
            // used in logging.
            buildRoute.withParam("poi_id", this.poiId);
            buildRoute.withParam("enter_from", "poi_detail");
            buildRoute.withParam("enter_method", "click_reviews_summary");
            PoiDetailContentHeaderHierarchyDataV3 hierarchyData = this.header.getHierarchyData();
            PoiDetailHeaderParams headerParams = hierarchyData != null ? hierarchyData.headerParams : null;
            // Passes inSheetMode unchanged, and null when there is no hierarchy data or header
            // params.
            buildRoute.withParam("poi_detail_in_sheet_mode", headerParams != null ? headerParams.inSheetMode : null);
            String fromGroupId = detailParams != null ? detailParams.getFromGroupId() : null;
            buildRoute.withParam("from_group_id", fromGroupId != null ? fromGroupId : "");
            String routeInitialEnterFrom = detailParams != null ? detailParams.getInitialEnterFrom() : null;
            buildRoute.withParam("initial_poi_enter_from", routeInitialEnterFrom != null ? routeInitialEnterFrom : "");
            String routeInitialEnterMethod = detailParams != null ? detailParams.getInitialEnterMethod() : null;
            buildRoute.withParam("initial_poi_enter_method", routeInitialEnterMethod != null ? routeInitialEnterMethod : "");
            String initialPoiFromGroupId = detailParams != null ? detailParams.getInitialPoiFromGroupId() : null;
            buildRoute.withParam("initial_poi_from_group_id", initialPoiFromGroupId != null ? initialPoiFromGroupId : "");
            // Recomputes the same initial POI id the log used, with an empty string when it is
            // absent.
            if (detailParams != null) {
                String detailInitialPoiId = detailParams.getInitialPoiId();
                if (detailInitialPoiId != null) {
                    routeInitialPoiId = detailInitialPoiId;
                }
            }
            buildRoute.withParam("initial_poi_id", routeInitialPoiId);
            // These two carry the stored entry values without the empty-string substitution, so
            // nulls can reach the route.
            buildRoute.withParam("poi_detail_enter_from", this.enterFrom);
            buildRoute.withParam("poi_detail_enter_method", this.enterMethod);
            PoiDetailContentHeaderHierarchyDataV3 hierarchyData2 = this.header.getHierarchyData();
            PoiDetailHeaderParams headerParams2 = hierarchyData2 != null ? hierarchyData2.headerParams : null;
            // Wraps the header's review mob params, or null when the header params are missing.
            buildRoute.withParam("poi_reviews_mob_params", new PoiReviewsMobParams(headerParams2 != null ? headerParams2.reviewMobParams : null));
            // The jump-source token is built from the page finder of the container view.
            buildRoute.withParam("source_btm_token", BtmTokenHelper.getJumpSourceToken("c74061.d0477", PageFinder.via(this.container), null));
            // The common mob params are attached only when the scope provides them.
            PoiCommonMobParams commonParams = PoiMobParamsUtils.getCommonParams(AbilityRegistry.getScope(this.header));
            if (commonParams != null) {
                buildRoute.withParam("poi_common_mob_params", commonParams);
            }
            // Opens the route only after all params are set. Any param added after this call would
            // not be carried.
            buildRoute.open();
        }
    }
}
