/*
 * Feed-item predicate that accepts an item when StoryFeedHelper.isHotFirstCardPromo holds for it,
 * passing whether its feed mode equals 1.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import X._0mlQ;

public final class CardPairFilter extends _0mlQ implements Function1<AwemeFeedItem, Boolean> {
    @Override
    public final Boolean invoke(AwemeFeedItem awemeFeedItem) {
        return Boolean.valueOf(StoryFeedHelper.isHotFirstCardPromo(awemeFeedItem.aweme, awemeFeedItem.feedContext, awemeFeedItem.feedMode == 1));
    }

    public CardPairFilter() {
        super(1);
    }
}
