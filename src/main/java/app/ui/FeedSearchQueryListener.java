/*
 * Does the same job for an EcSearchVoucherCardHolder: on each event it receives, it sends the
 * search query from the card's config to getViewModel3().setSearchQuery, ignoring the event name
 * and data.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedSearchQueryListener implements EventListener15 {
    public final EcSearchVoucherCardHolder host;

    public FeedSearchQueryListener(EcSearchVoucherCardHolder host) {
        this.host = host;
    }

    @Override
    public final void onEvent(String eventName, String eventData) {
        // Re-read the search query from the card data and hand it to the view model
        AwemeProvider cardDataHolder = this.host.cardDataHolder;
        if (cardDataHolder == null) return;
        Aweme aweme = cardDataHolder.getAweme();
        if (aweme == null) return;

        AbsEcSearchFeedCard card = this.host;
        // The card data comes from FeedCardCacheRegistry.getOrCreate keyed by the aweme, not from
        // a field on the holder. A missing holder data or aweme returns early, while missing data
        // below sends a null query.
        FeedCardCache cache = FeedCardCacheRegistry.getOrCreate(aweme);
        FeedEcCardData cardData = cache.getCardData();
        String query = null;
        if (cardData != null) {
            FeedEcCardConfig config = cardData.config;
            if (config != null) {
                FeedEcCardConfig.SearchCardInfo info = config.searchCardInfo;
                if (info != null) {
                    query = info.getQuery();
                }
            }
        }
        card.getViewModel3().setSearchQuery(query);
    }
}
