/*
 * Reads the mute-their-posts setting and decides whether a user's posts may be muted. getModel
 * falls back to an all-false default when the provider returns null, and both enable checks read
 * through it.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.experiment.MuteTheirPostsModel;
import com.ss.android.ugc.aweme.profile.model.User;

public final class MuteTheirPostsHelper {
    public static final MuteTheirPostsModel DEFAULT_MODEL = new MuteTheirPostsModel(false, false, false);

    public static final boolean shouldMuteTheirPosts(User user) {
        if (user != null) {
            // Follow status 2 allows muting; status 1 allows it only when FriendsMuteExperiment is
            // enabled; any other value, or a null user or status, gives false.
            Integer followStatus = user.getFollowStatus();
            if (followStatus != null) {
                if (followStatus.intValue() == 2) {
                    return true;
                }
                if (followStatus.intValue() == 1) {
                    return FriendsMuteExperiment.isEnabled();
                }
            }
        }
        return false;
    }

    public static final boolean isEnabled() {
        return getModel().enable;
    }

    public static final boolean isEnabledOutsideFriendsFeed() {
        MuteTheirPostsModel model = getModel();
        // For example, enable true with onlyFriendsFeed true gives false here, while isEnabled
        // gives true.
        return model.enable && !model.onlyFriendsFeed;
    }

    public static final MuteTheirPostsModel getModel() {
        MuteTheirPostsModel muteTheirPostsModel = (MuteTheirPostsModel) SettingsManager2.getPrimaryProvider().getSetting(MuteTheirPostsModel.class, DEFAULT_MODEL, "tt_friends_mute_their_posts", false);
        // A null from the provider is replaced by the default, so callers of getModel never
        // receive null.
        if (muteTheirPostsModel == null) {
            return DEFAULT_MODEL;
        }
        return muteTheirPostsModel;
    }
}
