/*
 * Keeps per-user flags for the follow-visibility guides in a Keva repo named with the current user
 * id. shouldShowWeakGuide stays true while the stored count is at most 3. Storing 4 through
 * setWeakGuideCountToMax turns it false.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class FollowVisibilityGuideStore {

    public static final FollowVisibilityGuideStore INSTANCE = new FollowVisibilityGuideStore();

    public static void setWeakGuideCountToMax() {
        getRepo().storeInt("weak_guide_show_count", 4);
    }

    public static void markInlineNoticeSeen() {
        getRepo().storeBoolean("inline_notice_has_seen", true);
    }

    public static Keva getRepo() {
        String repoName = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("following_and_follower_visibility_guide_")
            .append(((AccountUserServiceImpl) ServiceLocator31.get()).getCurUserId()));
        return Keva.getRepo(repoName);
    }

    public static boolean shouldShowWeakGuide() {
        int count = getRepo().getInt("weak_guide_show_count", 0);
        // An unset count reads as 0, so a new user sees the guide.
        return count <= 3;
    }
}
