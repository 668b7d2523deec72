/*
 * Decides whether a relation button may be shown for a feed item's author.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class RelationButtonFilter {
    public static boolean shouldShowRelationButton(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        // The button is hidden when the item is filtered, blocked, already followed or a story
        // card; the checks stop at the first one that is true.
        return (AwemeFilter5.isFiltered(videoItemParams.getAweme()) || UserUtils.isBlockedAweme(videoItemParams.getAweme()) || UserUtils.isUserFollowed(videoItemParams.getAweme().getAuthor(), false) || StoryCardEligibility.isStoryCard(videoItemParams, authorInfoParams)) ? false : true;
    }
}
