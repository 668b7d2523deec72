/*
 * Adds the review items for the Sea PDP list. ReviewListBuilder appends them into the same list
 * from the pack's review and shopReview, given a SpanItem and a false flag. When hideReviews is
 * true nothing is added.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

// ---------------------------------------------------------------------------
// ReviewModuleProvider – Provides review summary VOs (total rating + review list).
// Returns an empty list when hideReviews is true.
// ---------------------------------------------------------------------------

public final class ReviewModuleProvider
        extends app.ui.ModuleProviderBase {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        SeaPdpViewModel vm = (SeaPdpViewModel) viewModel;
        ListBodyParams bodyParams = (ListBodyParams) params;
        ArrayList<Object> list = new ArrayList<Object>();
        boolean bodyReady = vm.isBodyContentReady();
        boolean hideReviews = bodyParams.hideReviews;
        boolean forceReviews = bodyParams.forceReviews;
        // In effect only hideReviews decides. When it is false the outer test passes and the items
        // are built. When it is true the inner test fails, whatever bodyReady or forceReviews
        // hold.
        if (!bodyReady || !hideReviews || forceReviews) {
            if (!hideReviews) {
                ReviewListBuilder.buildReviewItems(list, new SpanItem(8.0f, false, R.attr.mn, 4, 0), bodyParams.packStruct.review, bodyParams.packStruct.shopReview, false);
            }
        }
        return list;
    }
}
