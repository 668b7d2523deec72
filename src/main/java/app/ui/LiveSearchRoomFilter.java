/*
 * LiveEntranceAnimator subclass that decides whether a user in search results may show a live
 * entrance. On release it applies layout 0 and then calls start().
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class LiveSearchRoomFilter extends LiveEntranceAnimator {
    @Override
    public final void release() {
        applyLayout(0);
        start();
    }

    public LiveSearchRoomFilter(AnimStyle animStyle, LiveAvatarView2 liveAvatarView, LiveAvatarView2 liveTintAvatarView, LiveCircleView liveCircleView) {
        super(animStyle, liveAvatarView, liveTintAvatarView, liveCircleView);
    }

    public LiveSearchRoomFilter(LiveAvatarView2 liveAvatarView, LiveAvatarView2 liveTintAvatarView, LiveCircleView liveCircleView) {
        super(true, liveAvatarView, liveTintAvatarView, liveCircleView);
    }

    @Override
    public final boolean canShowLive(User user) {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        // A disable_search_live_tag value of 1 turns the tag off before any other check.
        if (settings.getIntSetting(31744, 0, "disable_search_live_tag", true) == 1) {
            return false;
        }
        if (!LiveServiceHelper.isLiveEnabled()) {
            return false;
        }
        // A null user falls back to the inherited defaultResult instead of false.
        if (user == null) {
            return this.defaultResult;
        }
        // Ad awemes pass before the isLive() check, so the user's live flag does not matter for
        // them.
        if (AdUtils2.isAdAweme(this.aweme)) {
            return true;
        }
        if (!user.isLive()) {
            return false;
        }
        // A secret account the viewer can't see still passes if its uid matches the stored user's
        // uid. With no stored user, it fails.
        if (user.isSecret() && !UserUtils.canViewSecret(user)) {
            User currentUser = this.user;
            if (currentUser == null) {
                return false;
            }
            if (!currentUser.getUid().equals(user.getUid())) {
                return false;
            }
        }
        if (!LiveEnabledChecker.isEnabled() || user.isBlock()) {
            return false;
        }
        return true;
    }
}
