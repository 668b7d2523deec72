/*
 * A feed-item predicate that is true only when the item's aweme carries card insert info whose
 * card type is 84. Missing card info gives false, not an error.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

import kotlin.jvm.functions.Function1;

public final class CardType84Predicate extends LambdaBase implements Function1<AwemeFeedItem, Boolean> {
    @Override
    public Boolean invoke(AwemeFeedItem awemeFeedItem) {
        CardInsertInfo cardInsertInfo = awemeFeedItem.aweme.getCardInsertInfo();
        if (cardInsertInfo != null && cardInsertInfo.getCardType() == 84) {
            return true;
        }
        return false;
    }

    public CardType84Predicate() {
        super(1);
    }
}
