/*
 * Accepts a feed item whose aweme passes isEligibleStory and AwemeFilter5.accepts and is not
 * isSingleRevealPromo. The checks stop at the first one that fails, so later ones may not run.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import X._0mlQ;

public final class PhotoFeedItemFilter extends _0mlQ implements Function1<AwemeFeedItem, Boolean> {
    @Override
    public final Boolean invoke(AwemeFeedItem awemeFeedItem) {
        if (StoryFeedHelper.isEligibleStory(awemeFeedItem.aweme) && AwemeFilter5.accepts(awemeFeedItem.aweme) && !StoryFeedHelper.isSingleRevealPromo(awemeFeedItem.aweme)) {
            return true;
        }
        return false;
    }

    public PhotoFeedItemFilter() {
        super(1);
    }
}
