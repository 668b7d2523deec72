/*
 * Feed-item predicate that accepts an item when StoryFeedHelper.isHotSecondStoryNotType45 holds
 * for it, passing whether its feed mode equals 1.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import X._0mlQ;

public final class CardVideoPairFilter extends _0mlQ implements Function1<AwemeFeedItem, Boolean> {
    @Override
    public final Boolean invoke(AwemeFeedItem awemeFeedItem) {
        return Boolean.valueOf(StoryFeedHelper.isHotSecondStoryNotType45(awemeFeedItem.aweme, awemeFeedItem.feedContext, awemeFeedItem.feedMode == 1));
    }

    public CardVideoPairFilter() {
        super(1);
    }
}
