/*
 * Uses the same ordered check chain as LiveSearchRoomFilter but without the settings gate, and
 * lets live awemes pass where that filter lets ads pass. On release it applies layout 0 and calls
 * start().
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class LiveUserFilter extends LiveEntranceAnimator {
    @Override
    public final void release() {
        applyLayout(0);
        start();
    }

    public LiveUserFilter(LiveAvatarView2 liveAvatarView, LiveAvatarView2 liveTintAvatarView, LiveCircleView liveCircleView) {
        super(true, liveAvatarView, liveTintAvatarView, liveCircleView);
    }

    @Override
    public final boolean canShowLive(User user) {
        if (!LiveServiceHelper.isLiveEnabled()) {
            return false;
        }
        if (user == null) {
            return this.defaultResult;
        }
        // Runs before user.isLive(), so an aweme judged live passes even if the user says
        // otherwise.
        if (LiveFriendsGate.INSTANCE.isLiveAweme(this.aweme)) {
            return true;
        }
        if (!user.isLive()) {
            return false;
        }
        // A secret user passes only if visible to the viewer or if its uid equals the stored
        // user's uid.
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
