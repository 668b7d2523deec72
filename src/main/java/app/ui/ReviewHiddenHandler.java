/*
 * Shows the banner only for video items whose review status is 4 or 5 and that
 * AwemeIdUtils.isAwemeEligible accepts. A null params or video item yields false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class ReviewHiddenHandler extends DefaultBannerViewProvider {

    public ReviewHiddenHandler(BannerViewModel context) {
        super(context);
    }

    @Override
    public final boolean shouldShow(VideoItemParams params) {
        if (params != null) {
            Aweme aweme = params.getAweme();
            Integer status = aweme != null ? AwemeExtKt.getReviewStatus(aweme) : null;
            // Status 4 goes straight to the eligibility check; otherwise the item is read again
            // and its status must be 5.
            if (status == null || status != 4) {
                Aweme aweme1 = params.getAweme();
                Integer status1 = aweme1 != null ? AwemeExtKt.getReviewStatus(aweme1) : null;
                if (status1 == null || status1 != 5) {
                    return false;
                }
            }
            // Example: an item with status 5 that is not eligible falls through to false.
            if (AwemeIdUtils.isAwemeEligible(params.getAweme())) {
                return true;
            }
        }
        return false;
    }

}
