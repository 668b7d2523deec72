/*
 * Handles the bridge call of OpenReviewPageMethod by fetching the PdpViewModel and a View from the
 * bridge SDK context and asking the view model's reviewManager to open the review page. If either
 * lookup is null, the callback fails with "jsb state error"; otherwise the page is opened and
 * success is reported with an empty ReviewEntranceResult.
 */
package app.ui;

import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

public final class ReviewEntranceHandler extends OpenReviewPageMethod {
    @Override
    public final void handle(XBaseParamModel model, final CompletionBlock completionBlock, BridgeContext bridgeContext) {
        OpenReviewPageParams params = (OpenReviewPageParams) model;
        PdpViewModel pdpViewModel;
        View view;
        BridgeSdkContext bridgeSdkContext2 = this.IBridgeSdkContext;
        if (bridgeSdkContext2 != null) {
            pdpViewModel = (PdpViewModel) bridgeSdkContext2.get(PdpViewModel.class);
        } else {
            pdpViewModel = null;
        }
        BridgeSdkContext bridgeSdkContext22 = this.IBridgeSdkContext;
        if (bridgeSdkContext22 != null) {
            // Unlike PdpCheckoutHandler, the view comes from the context's typed lookup rather
            // than getView().
            view = (View) bridgeSdkContext22.get(View.class);
        } else {
            view = null;
        }
        if (pdpViewModel == null || view == null) {
            BridgeCallbacks.fail(completionBlock, 0, "jsb state error", null, 4);
            return;
        }
        String reviewId = params.getReviewId();
        // A null reviewId selects the all_customer_review target with no id; otherwise the review
        // target receives the id. Both calls pass the full params along.
        if (reviewId == null) {
            pdpViewModel.reviewManager.openReviewPage(view, "review_entrance", "all_customer_review", 1, null, pdpViewModel.bcmTracker.getPageTrackSource(), params);
        } else {
            pdpViewModel.reviewManager.openReviewPage(view, "review_entrance", "review", 1, params.getReviewId(), pdpViewModel.bcmTracker.getPageTrackSource(), params);
        }
        completionBlock.onSuccess((XBaseResultModel) ResultModelFactory.createXResultModel(ReviewEntranceResult.class, null), "");
    }
}
