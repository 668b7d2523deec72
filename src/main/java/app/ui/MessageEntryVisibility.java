/*
 * Decides whether to show a message entry for a video's author. It checks the viewer's privacy
 * level, then the author's follow status and allowed follow-status list, then whether the IM
 * service treats the author as a recommended friend.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class MessageEntryVisibility {
    public static boolean canShowMessageEntry(VideoItemParams param) {
        int privacyLevel = new PrivacySettingsDelegate().getPrivacyLevel();
        // Privacy level 3 returns false before the author is read.
        if (privacyLevel == 3) {
            return false;
        }

        User author = param.getAweme().getAuthor();
        boolean allowFollowerDM = true;
        List<Integer> allowStatusList = author.getCanMessageFollowStatusList();
        // A null list leaves allowFollowerDM true. Example: a mutual follow with list [1, 2] sets
        // it false, so the method returns true at the next check.
        if (allowStatusList != null) {
            allowFollowerDM = allowStatusList.contains(3);
        }

        boolean shouldShow = false;
        if (author.getFollowStatus() == FollowState.FOLLOW_MUTUAL.getValue() && !allowFollowerDM) {
            return true;
        }

        MatchedFriendStruct matchedFriend = author.getMatchedFriendStruct();
        // Reached only when the mutual-follow case did not apply. It needs a matched-friend record
        // with a non-null rec type before the IM service is asked.
        if (matchedFriend != null && matchedFriend.getRecType() != null
                && ServiceLocator.getIMService(false).getImMafService().isRecommendedFriend(author)) {
            return true;
        }

        return shouldShow;
    }
}
