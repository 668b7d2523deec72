/*
 * Decides whether a user counts as followed. That is true when their follow status is FOLLOWING or
 * FOLLOW_EACH_OTHER.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;

public final class FollowedUserChecker
{
    public static final FollowedUserChecker INSTANCE = new FollowedUserChecker();
    public static final List<Integer> followedStatuses = ListUtils16.listOf(
            FollowStatus4.FOLLOWING.getStatus(),
            FollowStatus4.FOLLOW_EACH_OTHER.getStatus());

    public static boolean isFollowedOrMutual(IMUser imUser)
    {
        if (ListUtils17.contains(followedStatuses, imUser.getFollowStatus()))
        {
            return true;
        }
        // Failing the status check, the answer falls back to the user's isMAF flag.
        return imUser.isMAF();
    }
}
