/*
 * Tab factory for the PROFILE tab type that returns a new profile top icon and a new profile
 * bottom-tab protocol on each call.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.ui.profiletab.ProfileTabProtocol;

public final class ProfileTabFactory extends BaseTabFactory {
    @Override
    public final TabType getTabType() {
        return TabType.PROFILE;
    }

    @Override
    public final TopIconItem createTopIcon() {
        return new ProfileComponent();
    }

    @Override
    public final BottomTabProtocol createTabProtocol() {
        return new ProfileTabProtocol();
    }
}
