/*
 * Tab factory for the EXPLORE tab type, which supplies both a bottom-tab and a top-tab protocol.
 * Each create method returns a new instance, ExploreBottomTabProtocol or ExploreXTabProtocol, so
 * callers never share one protocol object.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.explore.entrance.ExploreBottomTabProtocol;
import com.ss.android.ugc.aweme.explore.entrance.ExploreXTabProtocol;

public final class ExploreTabProtocolHolder extends BaseTabFactory {
    @Override
    public final BottomTabProtocol createBottomTabProtocol() {
        return new ExploreBottomTabProtocol();
    }

    @Override
    public final TabType15 getTabType() {
        return TabType15.EXPLORE;
    }

    /**
     * The top-tab protocol is a separate class from the bottom one, so the same tab type can
     * appear in both places.
     */
    @Override
    public final TopTabProtocol createTopTabProtocol() {
        return new ExploreXTabProtocol();
    }
}
