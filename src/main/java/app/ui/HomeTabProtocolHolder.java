/*
 * Tab factory for the HOME tab type. Only the bottom-tab protocol is overridden, and each call
 * returns a new HomeTabProtocol.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.bottom.hometab.HomeTabProtocol;

public final class HomeTabProtocolHolder extends BaseTabFactory {
    @Override
    public final BottomTabProtocol createBottomTabProtocol() {
        return new HomeTabProtocol();
    }

    @Override
    public final TabType15 getTabType() {
        return TabType15.HOME;
    }
}
