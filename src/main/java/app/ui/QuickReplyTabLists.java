/*
 * Five fixed lists of feed-type strings taken from FeedType6 values and built once when the class
 * is initialised. Some values recur across lists: FOLLOW_FEED and TAB_FRIENDS sit in both
 * friendsTabs and followRecommendTabs, and RECOMMEND_FEED in three lists.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class QuickReplyTabLists {
    /**
     * Eight entries covering fans, following, suggestion, push settings, find friends and the
     * friends tab.
     */
    public static final List<String> friendsTabs = ListHelpers.listOf(new String[]{FeedType6.FANS.getValue(), FeedType6.OTHER_FANS.getValue(), FeedType6.FOLLOW_FEED.getValue(), FeedType6.OTHER_FOLLOWING.getValue(), FeedType6.SUGGESTED_LIST.getValue(), FeedType6.PUSH_SETTINGS.getValue(), FeedType6.FIND_FRIENDS.getValue(), FeedType6.TAB_FRIENDS.getValue()});
    /**
     * Three entries: follow feed, recommend feed and the friends tab.
     */
    public static final List<String> followRecommendTabs = ListHelpers.listOf(new String[]{FeedType6.FOLLOW_FEED.getValue(), FeedType6.RECOMMEND_FEED.getValue(), FeedType6.TAB_FRIENDS.getValue()});
    /**
     * Fifteen entries, eight personal tabs then seven others' tabs; the others' group has no
     * reposted entry.
     */
    public static final List<String> profileTabs = ListHelpers.listOf(new String[]{FeedType6.PERSONAL_PUBLIC_TAB.getValue(), FeedType6.PERSONAL_FAVORITE_TAB.getValue(), FeedType6.PERSONAL_PRIVATE_TAB.getValue(), FeedType6.PERSONAL_REPOSTED_TAB.getValue(), FeedType6.PERSONAL_MUSIC_TAB.getValue(), FeedType6.PERSONAL_EFFECT_TAB.getValue(), FeedType6.PERSONAL_CAMEO_TAB.getValue(), FeedType6.PERSONAL_COLLECTION_VIDEOS_TAB.getValue(), FeedType6.OTHERS_PUBLIC_TAB.getValue(), FeedType6.OTHERS_FAVORITE_TAB.getValue(), FeedType6.OTHERS_PRIVATE_TAB.getValue(), FeedType6.OTHERS_MUSIC_TAB.getValue(), FeedType6.OTHERS_EFFECT_TAB.getValue(), FeedType6.OTHERS_COLLECTION_VIDEOS_TAB.getValue(), FeedType6.OTHERS_CAMEO_TAB.getValue()});
    /**
     * Collections.singletonList gives an immutable one-element list, so adding to it throws.
     */
    public static final List<String> recommendTabs = Collections.singletonList(FeedType6.RECOMMEND_FEED.getValue());
    /**
     * Holds the same single RECOMMEND_FEED value as recommendTabs but is a separate list object.
     */
    public static final List<String> recommendTabsCopy = Collections.singletonList(FeedType6.RECOMMEND_FEED.getValue());
}
