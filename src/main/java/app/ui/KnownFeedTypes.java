/*
 * Builds, while the class loads, a set of feed type labels from a fixed list,
 * FeedSceneConstants.feedTypes and the label keys of ComponentPriorityConfig.labelToTag.
 * isKnownFeedType answers membership in that set.
 */
package app.ui;

import java.util.Set;

public final class KnownFeedTypes {

    public static final Set<String> knownFeedTypes;

    static {
        Set feedTypes = SetFactory.setOf(
                new String[]{
                        "For You",
                        "Following",
                        "PROFILE",
                        "Stem",
                        "Nearby",
                        "Friends",
                        "Repost",
                        "NEARBY_FEED_DOUBLE_COLUMN",
                        "NEARBY_FEED_INNER",
                        "Series"
                });
        // addAll needs setOf to return a mutable set. Merging the labelToTag keys also adds labels
        // such as DETAIL and DETAIL_STORY that the literal list lacks.
        feedTypes.addAll(FeedSceneConstants.feedTypes);
        feedTypes.addAll(ComponentPriorityConfig.labelToTag.keySet());
        ListUtils.toSet(feedTypes);
        knownFeedTypes = feedTypes;
    }

    public static final boolean isKnownFeedType(String feedType) {
        return ListUtils.contains(knownFeedTypes, feedType);
    }
}
