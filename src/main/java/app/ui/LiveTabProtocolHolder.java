/*
 * Tab factory for the LIVE tab type, which supplies protocols for both tab bars.
 * createBottomTabProtocol returns a new LiveBottomTabProtocol and createTopTabProtocol a new
 * LiveTabProtocol, so each call produces an independent object.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.bottomtab.LiveBottomTabProtocol;
import com.ss.android.ugc.aweme.toptab.LiveTabProtocol;

public final class LiveTabProtocolHolder extends BaseTabFactory {
    @Override
    public final BottomTabProtocol createBottomTabProtocol() {
        return new LiveBottomTabProtocol();
    }

    @Override
    public final TabType15 getTabType() {
        return TabType15.LIVE;
    }

    @Override
    public final TopTabProtocol createTopTabProtocol() {
        return new LiveTabProtocol();
    }
}
