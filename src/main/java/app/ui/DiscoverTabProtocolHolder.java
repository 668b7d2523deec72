/*
 * Tab factory for the DISCOVER tab type. It overrides only the bottom-tab protocol and the type,
 * and each createBottomTabProtocol call returns a fresh DiscoverCompassTabProtocol.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.ss.android.ugc.aweme.newfollow.ui.DiscoverCompassTabProtocol;

public final class DiscoverTabProtocolHolder extends BaseTabFactory {
    @Override
    public final BottomTabProtocol createBottomTabProtocol() {
        return new DiscoverCompassTabProtocol();
    }

    @Override
    public final TabType15 getTabType() {
        return TabType15.DISCOVER;
    }
}
