/*
 * Friends tab provider that reports the FRIENDS mall scene, returns a fresh friend top-tab
 * protocol, and picks its bottom tab from a lazily read flag.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.friendstab.tab.FriendTopTabProtocol;

public final class FriendsTabProvider extends BaseStoryTab {
    @Override
    public final BottomTabProtocol getBottomTab() {
        // When the lazy flag is true, the A/B test manager supplies the bottom tab; otherwise the
        // app component's friends tab protocol is used.
        if (((Boolean) FriendsTabLazyHolder.enabledLazy.getValue()).booleanValue()) {
            return AbTestManager.instance.getBottomTabProtocol();
        }
        return AppComponentHolder.instance.getComponent().getFriendsTabProtocol();
    }

    @Override
    public final MallScene getScene() {
        return MallScene.FRIENDS;
    }

    @Override
    public final TopTabProtocol getTopTab() {
        return new FriendTopTabProtocol();
    }
}
