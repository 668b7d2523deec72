/*
 * Builds a new User from a red-dot user by copying five fields: uid, unique id, nickname, avatar
 * thumbnail and affinity score. Every other User field keeps its default value.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.model.FriendsRedDotUser;
import com.ss.android.ugc.aweme.profile.model.User;

public final class FriendsRedDotUserConverter {
    public static final User toUser(FriendsRedDotUser friendsRedDotUser) {
        User user = new User();
        user.setUid(friendsRedDotUser.getUid());
        user.setUniqueId(friendsRedDotUser.getUniqueId());
        user.setNickname(friendsRedDotUser.getNickname());
        user.setAvatarThumb(friendsRedDotUser.getAvatarThumb());
        user.setAffinityScore(friendsRedDotUser.getAffinityScore());
        return user;
    }
}
