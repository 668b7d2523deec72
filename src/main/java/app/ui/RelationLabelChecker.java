/*
 * Allows the relation label only when three checks pass in order: the experiment is on, the author
 * is followed, and the author has a matched friend struct. The first failing check returns false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.profile.model.User;

public final class RelationLabelChecker {

    public static boolean canShowLabel(VideoItemParams params) {
        if (!ExperimentChecker.isEnabled()) return false;
        Aweme authorAweme = params.getAweme();
        // A null aweme passes a null author to UserUtils.isFollowing.
        if (!UserUtils.isFollowing(authorAweme != null ? authorAweme.getAuthor() : null)) return false;
        Aweme aweme = params.getAweme();
        if (aweme != null) {
            User author = aweme.getAuthor();
            if (author != null && author.getMatchedFriendStruct() != null) {
                return true;
            }
        }
        return false;
    }
}
