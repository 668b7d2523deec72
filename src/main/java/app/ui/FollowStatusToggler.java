/*
 * Mirrors a follow or unfollow action into the cached follow status on a LinkPlayerInfo's user, in
 * place. It walks info, then its mUser, then that user's FollowInfo, and writes only when every
 * link is present and the current status is one of the two values the branch handles.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

public final class FollowStatusToggler {
    // Updates the cached follow status of the player's user after a follow (0 -> 1, 3 -> 2)
    // or an unfollow (1 -> 0, 2 -> 3).
    public static final void toggleFollowStatus(LinkPlayerInfo info, boolean isFollow) {
        User data;
        FollowInfo data2;
        Integer followStatus;
        if (isFollow) {
            // The status is read as a long and narrowed to int, and a null at any link in this
            // chain leaves everything unchanged.
            if (info != null && (data = info.mUser) != null && (data2 = data.getFollowInfo()) != null && (followStatus = Integer.valueOf((int) data2.getFollowStatus())) != null) {
                // The chain is read again before the write, with each link null-checked, so a null
                // found on this second read also leaves the status untouched.
                if (followStatus.intValue() == 0) {
                    if (info != null) {
                        User mUser = info.mUser;
                        if (mUser != null) {
                            FollowInfo followInfo = mUser.getFollowInfo();
                            if (followInfo != null) {
                                followInfo.setFollowStatus(1L);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else if (followStatus.intValue() == 3 && info != null) {
                    User mUser2 = info.mUser;
                    if (mUser2 != null) {
                        FollowInfo followInfo2 = mUser2.getFollowInfo();
                        if (followInfo2 != null) {
                            followInfo2.setFollowStatus(2L);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            return;
        }
        // The unfollow path uses the same chain and null handling; the status is read once here,
        // and each write path reads info.mUser again.
        User mUser3 = info != null ? info.mUser : null;
        if (mUser3 != null) {
            FollowInfo followInfo3 = mUser3.getFollowInfo();
            Integer follow = followInfo3 != null ? Integer.valueOf((int) followInfo3.getFollowStatus()) : null;
            if (follow != null) {
                if (follow.intValue() == 1) {
                    if (info != null) {
                        User mUser4 = info.mUser;
                        if (mUser4 != null) {
                            FollowInfo followInfo4 = mUser4.getFollowInfo();
                            if (followInfo4 != null) {
                                followInfo4.setFollowStatus(0L);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else if (follow.intValue() == 2 && info != null) {
                    User mUser5 = info.mUser;
                    if (mUser5 != null) {
                        FollowInfo followInfo5 = mUser5.getFollowInfo();
                        if (followInfo5 != null) {
                            followInfo5.setFollowStatus(3L);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            return;
        }
    }
}
