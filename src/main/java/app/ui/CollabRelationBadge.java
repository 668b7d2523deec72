/*
 * Converts the follow relation between the current user and the given user into an int code from
 * RelationBadgeType. A null user and any relation not listed both give ELSE. Mutual follow gives
 * MUTUAL. The other three relations each split on FollowRelationUtils.isFriend, so each relation
 * gives one of two codes.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class CollabRelationBadge {
    public static int getRelationBadge(User user) {
        if (user == null) {
            return RelationBadgeType.ELSE.getValue();
        }
        switch (FollowRelationUtils.getRelation(user)) {
            case MUTUAL_FOLLOW:
                return RelationBadgeType.MUTUAL.getValue();
            case SINGLE_FOLLOW:
                return FollowRelationUtils.isFriend(user) ? RelationBadgeType.SINGLE_FOLLOWING_FRIEND.getValue() : RelationBadgeType.SINGLE_FOLLOWING_NO_FRIEND.getValue();
            case SINGLE_FOLLOWED:
                return FollowRelationUtils.isFriend(user) ? RelationBadgeType.SINGLE_FOLLOWED_FRIEND.getValue() : RelationBadgeType.SINGLE_FOLLOWED_NOT_FRIEND.getValue();
            case UNFOLLOW:
                return FollowRelationUtils.isFriend(user) ? RelationBadgeType.UNFOLLOW_FRIEND.getValue() : RelationBadgeType.UNFOLLOW_NOT_FRIEND.getValue();
            default:
                return RelationBadgeType.ELSE.getValue();
        }
    }
}
