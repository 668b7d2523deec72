/*
 * Supplies interest analytics parameters for a banner. The click, show and generic event params
 * all come from buildParams. That method builds a new three-key map from the view model's current
 * video item on each call, so later item changes show up in the next event.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.ContentModel;
import com.ss.android.ugc.aweme.feed.model.StandardBizInterest;
import com.ss.android.ugc.aweme.feed.model.StandardBusinessModel;

import java.util.Map;

import kotlin.Pair;

public final class InterestBannerParams extends BaseParamsProvider {
    public InterestBannerParams(BannerViewModel ctx) {
        super(ctx);
    }

    @Override
    public final Map<String, String> getClickEventParams() {
        return buildParams();
    }

    @Override
    public final Map<String, String> getShowEventParams() {
        return buildParams();
    }

    @Override
    public final Map<String, String> getEventParams() {
        return buildParams();
    }

    /**
     * Walks from the video item to the content model, then the business model, then the interest,
     * and stops at the first null; any missing link leaves biz null.
     */
    public final Map<String, String> buildParams() {
        Aweme aweme = feedContext.aweme;
        StandardBizInterest biz = null;

        if (aweme != null) {
            ContentModel contentModel = aweme.getContentModel();
            if (contentModel != null) {
                StandardBusinessModel model = contentModel.getStandardBusinessModel();
                if (model != null) biz = model.getInterest();
            }
        }

        // Each missing value becomes an empty string, so each of the three pairs always carries a
        // non-null value.
        String interestName = biz != null ? biz.getTriggerInterestName() : null;
        String requestId = aweme != null ? aweme.getRequestId() : null;

        // The interest id is turned into text with toString, so an id of 42 becomes "42".
        return MapUtilsKt.mapOfPairs(new Pair[]{
                new Pair("interest_id", biz == null || biz.getTriggerInterestId() == null ? "" : biz.getTriggerInterestId().toString()),
                new Pair("interest_name", interestName != null ? interestName : ""),
                new Pair("request_id", requestId != null ? requestId : "")
        });
    }
}
