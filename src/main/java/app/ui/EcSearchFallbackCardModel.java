/*
 * Adapts an EcSearchFallbackCardData into the FeedEcCardData shape that getCardData returns. The
 * constructor builds it once, from the fallback's background URL, clip id, tracking value, config,
 * style and its three promotion styles.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.feedcard.fallback.EcSearchFallbackCardData;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcSearchCardData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class EcSearchFallbackCardModel extends AwemeCardData {
    public volatile EcSearchFallbackCardData fallbackData;
    public final FeedEcCardData cardData;

    public EcSearchFallbackCardModel(EcSearchFallbackCardData fallbackData, Aweme aweme) {
        super(aweme);
        this.fallbackData = fallbackData;

        // fallbackData must be non-null, because its fields are read without checks. cardData is
        // final and built from this snapshot, so reassigning the volatile fallbackData later does
        // not rebuild what getCardData returns.
        EcSearchFallbackCardData data = this.fallbackData;

        FeedEcCardData feedData = new FeedEcCardData(null, null, data.cardBgmUrl, data.clipId, null, null, data.bcmStandardTrack);
        FeedEcCardConfig config = data.cardConfig;
        feedData.config = config;
        FeedEcCardStyle style = data.getCardStyle();
        feedData.style = style;
        FeedEcSearchCardData searchData = new FeedEcSearchCardData(null, 0, data.singleCardPromotionStyle, data.cardPromotionStyle, data.fullScreenCardPromotionStyle, data.feedCardPassthroughParams);
        feedData.searchData = searchData;

        this.cardData = feedData;
    }

    @Override
    public final FeedEcCardData getCardData() {
        return this.cardData;
    }

}
