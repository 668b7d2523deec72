/*
 * Accepts a feed item only when its aweme passes isEligibleStory and the helper reports the user
 * feed enabled for the item's page parameters; the second check is skipped once the first fails.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import X._0mlQ;

public final class ImmersiveUserFeedFilter extends _0mlQ implements Function1<AwemeFeedItem, Boolean> {
    @Override
    public final Boolean invoke(AwemeFeedItem awemeFeedItem) {
        return Boolean.valueOf(StoryFeedHelper.isEligibleStory(awemeFeedItem.aweme) && StoryServiceDelegate.INSTANCE.getStoryCameraHelper().isUserFeedEnabled(awemeFeedItem.pageParams));
    }

    public ImmersiveUserFeedFilter() {
        super(1);
    }
}
