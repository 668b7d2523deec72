/*
 * Predicate over feed items. It is true for a card with impl type 2, on an item of type 105, whose
 * card type is not on the fallback white list. This is the complement of FallbackLynxCardFilter
 * within those cards.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.FeedLynxCardFallbackExperiment;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

import kotlin.jvm.functions.Function1;

public final class NonFallbackLynxCardFilter extends AbstractLambda implements Function1 {

    public NonFallbackLynxCardFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        AwemeFeedItem awemeFeedItem = (AwemeFeedItem) item;

        CardInsertInfo cardInsertInfo = awemeFeedItem.aweme.getCardInsertInfo();
        Integer valueOf = cardInsertInfo != null ? Integer.valueOf(cardInsertInfo.getCardType()) : null;

        boolean isCardTypeInWhiteList = FeedLynxCardFallbackExperiment.isCardTypeInWhiteList(valueOf);

        CardInsertInfo currentInsertInfo = awemeFeedItem.aweme.getCardInsertInfo();
        // An item without card info returns false, whatever the white-list check gave.
        return currentInsertInfo != null
                && currentInsertInfo.getCardImplType() == 2
                && awemeFeedItem.aweme.getAwemeType() == 105
                && !isCardTypeInWhiteList;
    }
}
