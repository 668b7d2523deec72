/*
 * Maps a User to a celebration status for the avatar. If the user's story metadata has a badge
 * URL, the status carries that URL and the story celebration list. Otherwise it is a
 * no-celebration status, and any non-User input yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.model.UserAllStoryMetadata;

import java.util.List;

public final class CelebrationMapper implements StoryMapper<CelebrationStatus, EmptyVariant>, AvatarStateResolver {
    @Override
    public final StoryStateKey mapToState(Object model) {
        if (!(model instanceof User)) {
            return null;
        }
        // Stays null when the metadata is absent, and is passed through as is.
        List<Integer> celebrationList = null;
        User user = (User) model;
        UserAllStoryMetadata allStoryMetadata = user.getAllStoryMetadata();
        if (allStoryMetadata != null) {
            celebrationList = allStoryMetadata.getStoryCelebrationList();
        }
        UserAllStoryMetadata allStoryMetadata2 = user.getAllStoryMetadata();
        if (allStoryMetadata2 != null) {
            UrlModel storyBadgeUrl = allStoryMetadata2.getStoryBadgeUrl();
            // Only the badge URL decides the status, so a null celebration list still yields
            // HasStoryCelebrationStatus.
            if (storyBadgeUrl != null) {
                return new HasStoryCelebrationStatus(celebrationList, storyBadgeUrl);
            }
        }
        return new NoStoryCelebrationStatus();
    }
}
