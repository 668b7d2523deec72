/*
 * Runnable task that, for one user and one follow view, either hides and disables the follow
 * view's avatar when the user is excluded, or shows the follow button for that user in "normal"
 * mode.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;

public final class ClickUserTask extends AnimationListenerBase2 {
    public final User user;
    public final GuestBillboardFollow guestBillboardFollow;

    @Override
    public final void run() {
        // The exclusion check gets true as its second argument here, while GuestShowdownAdapter
        // passes false for the same check.
        if (app.ui.ExtraReportParams.isUserExcluded(user.getId(), true)) {
            View view = guestBillboardFollow.avatarView;
            if (view != null) {
                app.ui.ViewHider.hide(view);
                view.setEnabled(false);
            }
        } else {
            guestBillboardFollow.showFollowButton(user, "normal");
        }
    }

    public ClickUserTask(User user, GuestBillboardFollow guestBillboardFollow) {
        this.user = user;
        this.guestBillboardFollow = guestBillboardFollow;
    }
}
