/*
 * Mention-click listener for a repost description component: it resolves a router ability lazily
 * from the component and navigates to the clicked mention within the component's host context.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsV3RouterAbility;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc.FriendsV3RepostDescAssem;

public final class RepostDescRouteHandler implements MentionListener {
    public final FriendsV3RepostDescAssem assem;

    public RepostDescRouteHandler(FriendsV3RepostDescAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onMentionClick(String str) {
        Object value = this.assem.extraLazy.getValue();
        IFriendsV3RouterAbility iFriendsV3RouterAbility = (IFriendsV3RouterAbility) value;
        // When the lazy value yields no router, the click is ignored.
        if (iFriendsV3RouterAbility == null) {
            return;
        }
        iFriendsV3RouterAbility.navigate(this.assem.getHostContext(), str);
    }
}
