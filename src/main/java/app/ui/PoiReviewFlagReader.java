/*
 * Looks up a review flag keyed by the current user id, an underscore and the given string, such as
 * 42_abc; a missing entry reads as false.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel;

public final class PoiReviewFlagReader {
    public static boolean readFlag(String str) {
        Boolean bl = PoiReviewsListViewModel.reviewFlags.get(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(((UserService) ServiceLocator31.getService()).getCurUserId()).append('_').append(str)));
        return bl != null ? bl.booleanValue() : false;
    }
}
