/*
 * Handles the voucher claim success event that EcSearchFallbackCardViewHolder subscribes it to. It
 * re-reads the search query from the holder's card model and passes it to the view model's
 * setSearchQuery.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FallbackSearchQueryListener implements EventListener15 {
    public final EcSearchFallbackCardViewHolder viewHolder;

    public FallbackSearchQueryListener(EcSearchFallbackCardViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onEvent(String eventName, String eventData) {
        // eventName and eventData are ignored. It returns without updating when the holder has no
        // model or the model has no aweme; a missing cardData, config or searchCardInfo instead
        // sends a null query.
        EcSearchFallbackCardViewHolder holder = this.viewHolder;
        EcSearchFallbackCardModel cardModel = holder.cardModel;
        if (cardModel == null) return;

        Aweme aweme = cardModel.aweme;
        if (aweme == null) return;

        FeedEcCardData cardData = cardModel.cardData;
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
        ObservableListModel updatedModel = holder.getViewModel4();
        updatedModel.setSearchQuery(query);
    }
}
