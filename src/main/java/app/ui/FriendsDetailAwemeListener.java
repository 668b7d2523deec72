/*
 * Keeps the friends-detail viewer entrance in step with the current Aweme. On each change it
 * stores the Aweme on the assembly, then shows the entrance view when AwemeFilter5 finds the Aweme
 * eligible and hides it otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.story.friends.detail.component.FriendsDetailViewerEntranceUIAssem;

public final class FriendsDetailAwemeListener implements AwemeChangeListener2 {
    public final FriendsDetailViewerEntranceUIAssem assembly;

    public FriendsDetailAwemeListener(FriendsDetailViewerEntranceUIAssem friendsDetailViewerEntranceUIAssem) {
        this.assembly = friendsDetailViewerEntranceUIAssem;
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        FriendsDetailViewerEntranceUIAssem friendsDetailViewerEntranceUIAssem = this.assembly;
        // Stored before the eligibility check, so currentAweme is updated even when the entrance
        // ends up hidden.
        friendsDetailViewerEntranceUIAssem.currentAweme = aweme;
        if (AwemeFilter5.isEligible(aweme)) {
            ViewVisibilityUtils.show(friendsDetailViewerEntranceUIAssem.getEntranceView());
        } else {
            ViewVisibilityUtils.hide(friendsDetailViewerEntranceUIAssem.getEntranceView());
        }
    }
}
